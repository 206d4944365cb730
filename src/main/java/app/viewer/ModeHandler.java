package app.viewer;

/** The native mode of a chooser dialog: the call is handled by the app itself. */
public final class ModeHandler {
    public final ChooserActivity dialog;
    public final PlayerMode mode = PlayerMode.NATIVE;

    public ModeHandler(ChooserActivity dialog) {
        this.dialog = dialog;
    }
}
