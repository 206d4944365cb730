package x6;

import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import B5.B_2;
import B5.E_2;
import B5.G;
import B5.r_2;
import B5.t_2;
import B5.z_2;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

/**
 * HTTP call stand-in: the call made for one service method invocation. The method's GET/POST
 * path and its Query/Field arguments give the request; the client sends it on a worker thread.
 */
public final class w_2<T> implements c_2<T> {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "http-call");
        thread.setDaemon(true);
        return thread;
    });
    private final z_2 client;
    private final y6.a_2 converter;
    private final B_2 request;
    private final Type bodyType;

    public w_2(String baseUrl, z_2 client, y6.a_2 converter, Method method, Object[] args) {
        this.client = client;
        this.converter = converter;
        Type returnType = method.getGenericReturnType();
        // Unlike Retrofit, which rejects a raw return type, a non-generic one decodes as Object.
        this.bodyType = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        if (get == null && post == null) {
            throw new IllegalArgumentException("HTTP method annotation is required on " + method.getName());
        }
        HttpUrl.Builder url = HttpUrl.get(baseUrl).resolve(get != null ? get.value() : post.value()).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (args[i] == null) {
                    continue;
                }
                if (annotation instanceof Query) {
                    url.addQueryParameter(((Query) annotation).value(), String.valueOf(args[i]));
                } else if (annotation instanceof Field) {
                    form.add(((Field) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        // Unlike Retrofit, which rejects Field without FormUrlEncoded, fields need no such mark
        // here and are silently dropped on a GET.
        E_2 body = post != null ? new E_2(form.build()) : null;
        this.request = new B_2(post != null ? "POST" : "GET", new t_2(url.build().toString()), new r_2(okhttp3.Headers.of()), body);
    }

    Q_2<T> run() {
        G raw = client.execute(request);
        if (!raw.c()) {
            return new Q_2<>(raw, null, raw.bodyText());
        }
        T body = (T) converter.fromBody(raw.bodyText(), bodyType);
        return new Q_2<>(raw, body, null);
    }

    /**
     * Unlike Retrofit, which throws IllegalStateException on a second enqueue, this call may be
     * enqueued repeatedly.
     */
    @Override
    public void enqueue(f_2 callback) {
        WORKERS.execute(() -> {
            Q_2<T> response;
            try {
                response = run();
            } catch (UncheckedIOException e) {
                callback.onFailure(this, e.getCause());
                return;
            } catch (RuntimeException e) {
                callback.onFailure(this, e);
                return;
            }
            callback.onResponse(this, response);
        });
    }
}
