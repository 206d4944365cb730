/*
 * Each built client records its OkHttpClient in the builder's z, so later clients from that
 * builder start from it.
 */
package B5;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** HTTP stack stand-in: the client. Runs a request through its interceptors, then sends it with OkHttp. */
public final class z_2 {
    private final OkHttpClient http;
    private final List<u_2> interceptors;

    public z_2(y_2 builder) {
        this.interceptors = new ArrayList<>(builder.c);
        OkHttpClient.Builder b = builder.z instanceof OkHttpClient ? ((OkHttpClient) builder.z).newBuilder() : new OkHttpClient.Builder();
        b.connectTimeout(builder.connectSeconds, TimeUnit.SECONDS)
                .readTimeout(builder.readSeconds, TimeUnit.SECONDS)
                .writeTimeout(builder.writeSeconds, TimeUnit.SECONDS);
        if (builder.k instanceof okhttp3.Dns) {
            b.dns((okhttp3.Dns) builder.k);
        }
        if (builder.socketFactory != null) {
            b.sslSocketFactory(builder.socketFactory, builder.trustManager);
        }
        this.http = b.build();
        builder.z = this.http;
    }

    /** Runs the whole chain; an I/O failure comes back as UncheckedIOException. */
    public G execute(B_2 request) {
        return new G5.g_2(this, interceptors, 0, request).b(request);
    }

    public G send(B_2 request) {
        Request.Builder rb = new Request.Builder().url(request.d.j).headers(request.e.h);
        rb.method(request.b, request.f == null ? null : request.f.a);
        try (Response response = http.newCall(rb.build()).execute()) {
            ResponseBody body = response.body();
            return new G(request, response.code(), response.message(), body == null ? new byte[0] : body.bytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
