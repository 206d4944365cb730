package O5;

import android.util.Log;

import B5.G;
import B5.u_2;

/** HTTP stack stand-in: logging interceptor; kind 0 logs one line per request and per response. */
public final class b_2 implements u_2 {
    public b_2(int kind) {
    }

    @Override
    public G a(G5.g_2 chain) {
        long start = System.nanoTime();
        Log.d("OkHttp", "--> " + chain.f.b + " " + chain.f.d.j);
        G response = chain.b(chain.f);
        Log.d("OkHttp", "<-- " + response.d + " " + response.c + " " + chain.f.d.j + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
