package tasks;

/** Options of a file copy confirmed by the user. */
public final class CopyRequest implements java.io.Serializable {
    public final String label;
    public final boolean overwrite;

    public CopyRequest(String label, boolean overwrite) {
        this.label = label;
        this.overwrite = overwrite;
    }
}
