package j1;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

import B5.z_2;
import x6.n_2;
import x6.w_2;

/**
 * HTTP call stand-in: b(service) makes an implementation of a service interface whose methods
 * return calls; their callbacks run on the main thread.
 */
public final class U3_2 {
    private final String baseUrl;
    private final z_2 client;
    private final y6.a_2 converter;
    private final Executor mainThread;

    U3_2(String baseUrl, z_2 client, y6.a_2 converter) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converter = converter;
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThread = handler::post;
    }

    public Object b(Class service) {
        return Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return new n_2(mainThread, new w_2(baseUrl, client, converter, method, args == null ? new Object[0] : args));
        });
    }
}
