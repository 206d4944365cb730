package tasks;

/** Options of a file copy confirmed by the user. */
public final class CopyRequest implements java.io.Serializable {
    public final boolean overwrite;

    public CopyRequest(String label, boolean overwrite) {
        this.overwrite = overwrite;
    }
}
