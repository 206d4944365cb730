package downloads;

import java.util.LinkedHashMap;
import java.util.Map;

/** One stored download and its current state. */
public class DownloadItem {
    public static final int QUEUED = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int CANCELLED = 5;
    public static final int FAILED = 6;
    public static final int REMOVED = 7;
    public static final int DELETED = 8;

    public int id;
    public String namespace;
    public String url;
    public String file;
    public int group;
    public int status = QUEUED;
    public long downloaded;
    public long total = -1;
    public String error;
    public long created;
    public Map<String, String> headers = new LinkedHashMap<>();

    /**
     * Progress is not capped here, so more downloaded bytes than the total give over 100, while
     * the download engine caps its progress at 100.
     */
    public int getProgress() {
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    public DownloadItem copy() {
        DownloadItem item = new DownloadItem();
        item.id = id;
        item.namespace = namespace;
        item.url = url;
        item.file = file;
        item.group = group;
        item.status = status;
        item.downloaded = downloaded;
        item.total = total;
        item.error = error;
        item.created = created;
        item.headers = new LinkedHashMap<>(headers);
        return item;
    }

    @Override
    public String toString() {
        return "Download(id=" + id + ", url=" + url + ", file=" + file + ", group=" + group + ", status=" + status
                + ", downloaded=" + downloaded + ", total=" + total + ")";
    }
}
