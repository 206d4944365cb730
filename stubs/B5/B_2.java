package B5;

/** HTTP stack stand-in: an immutable request: method b, url d, headers e, body f. */
public final class B_2 {
    public final String b;
    public final t_2 d;
    public final r_2 e;
    public final E_2 f;

    public B_2(String method, t_2 url, r_2 headers, E_2 body) {
        this.b = method;
        this.d = url;
        this.e = headers;
        this.f = body;
    }

    /** A builder that starts from this request. */
    public c4.c_2 i() {
        return new c4.c_2(this);
    }
}
