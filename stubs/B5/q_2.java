package B5;

/** HTTP stack stand-in: a headers builder. */
public final class q_2 {
    public final okhttp3.Headers.Builder h;

    public q_2(okhttp3.Headers headers) {
        this.h = headers.newBuilder();
    }

    public void i(String name) {
        h.removeAll(name);
    }
}
