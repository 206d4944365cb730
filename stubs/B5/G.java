package B5;

import java.nio.charset.StandardCharsets;

/** HTTP stack stand-in: a response: request a, message c, status code d, body bytes g. */
public final class G {
    public final B_2 a;
    public final String c;
    public final int d;
    public final byte[] g;

    public G(B_2 request, int code, String message, byte[] body) {
        this.a = request;
        this.d = code;
        this.c = message;
        this.g = body;
    }

    /** True for status codes 200 to 299. */
    public boolean c() {
        return d >= 200 && d < 300;
    }

    public boolean isSuccessful() {
        return c();
    }

    public int getCode() {
        return d;
    }

    public String bodyText() {
        return new String(g, StandardCharsets.UTF_8);
    }
}
