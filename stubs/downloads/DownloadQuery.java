package downloads;

/** Selects stored downloads by group and status; -1 matches any. */
public class DownloadQuery {
    public final int group;
    public final int status;

    public DownloadQuery(int group, int status) {
        this.group = group;
        this.status = status;
    }

    public boolean matches(DownloadItem item) {
        return (group == -1 || item.group == group) && (status == -1 || item.status == status);
    }
}
