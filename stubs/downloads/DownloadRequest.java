package downloads;

import java.util.LinkedHashMap;
import java.util.Map;

/** A file to fetch from url into file; the id is derived from both. */
public class DownloadRequest {
    public final String url;
    public final String file;
    public final int id;
    public int group;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public DownloadRequest(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = (url + file).hashCode();
    }

    public DownloadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
