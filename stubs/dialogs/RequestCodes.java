package dialogs;

/** Stand-in for the share SDK's request-code offsets: each dialog kind answers under 0xface + offset. */
public enum RequestCodes {
    Message;

    public int code() {
        return 0xface + ordinal();
    }
}
