package x6;

import B5.G;

/** HTTP call stand-in: a response: raw response a, converted body b (null unless successful), error body text c. */
public final class Q_2<T> implements calls.ApiResponse {
    public final G a;
    public final T b;
    public final String c;

    public Q_2(G raw, T body, String errorBody) {
        this.a = raw;
        this.b = body;
        this.c = errorBody;
    }

    @Override
    public G getRaw() {
        return a;
    }

    @Override
    public Object getBody() {
        return b;
    }

    @Override
    public Object getErrorBody() {
        return c;
    }
}
