package app.auth.ui;

/** Told when a trusted web activity has been launched. */
public interface TwaLaunchCallback {
    void onLaunched();
}
