package app.viewer;

/** The native mode of a chooser dialog: the call is handled by the app itself. */
public final class ModeHandler {
    public ModeHandler(ChooserActivity dialog) {
    }
}
