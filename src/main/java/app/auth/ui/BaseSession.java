package app.auth.ui;

/** Base of the lazily built login session holders. */
public abstract class BaseSession {
}
