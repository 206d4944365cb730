package B5;

/** HTTP stack stand-in: a request body (content type and bytes). */
public final class E_2 {
    public final okhttp3.RequestBody a;

    public E_2(okhttp3.RequestBody body) {
        this.a = body;
    }
}
