package B5;

/** HTTP stack stand-in: request headers. */
public final class r_2 {
    public final okhttp3.Headers h;

    public r_2(okhttp3.Headers headers) {
        this.h = headers;
    }

    /** The last value of the named header, or null. */
    public String a(String name) {
        return h.get(name);
    }
}
