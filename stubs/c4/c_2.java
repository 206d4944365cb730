package c4;

import B5.B_2;
import B5.E_2;
import B5.q_2;
import B5.r_2;
import B5.t_2;

/** HTTP stack stand-in: a request builder (url a, method b, headers c, body d). */
public final class c_2 {
    public t_2 a;
    public String b = "GET";
    public q_2 c = new q_2(okhttp3.Headers.of());
    public E_2 d;

    public c_2(B_2 request) {
        this.a = request.d;
        this.b = request.b;
        this.c = new q_2(request.e.h);
        this.d = request.f;
    }

    /** Sets method and body; GET and HEAD take no body, POST and PUT need one. */
    public void k(String method, E_2 body) {
        boolean needsBody = method.equals("POST") || method.equals("PUT") || method.equals("PATCH");
        if (body == null && needsBody) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        this.b = method;
        this.d = body;
    }

    public void a(String name, String value) {
        c.h.add(name, value);
    }

    public B_2 f() {
        if (a == null) {
            throw new IllegalStateException("url == null");
        }
        return new B_2(b, a, new r_2(c.h.build()), d);
    }
}
