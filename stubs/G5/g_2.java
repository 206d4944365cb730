package G5;

import B5.B_2;
import B5.G;
import B5.u_2;
import B5.z_2;

import java.util.List;

/** HTTP stack stand-in: the interceptor chain; f is the request at this point of the chain. */
public final class g_2 {
    public final B_2 f;
    private final z_2 client;
    private final List<u_2> interceptors;
    private final int index;

    public g_2(z_2 client, List<u_2> interceptors, int index, B_2 request) {
        this.client = client;
        this.interceptors = interceptors;
        this.index = index;
        this.f = request;
    }

    public G b(B_2 request) {
        if (index < interceptors.size()) {
            return interceptors.get(index).a(new g_2(client, interceptors, index + 1, request));
        }
        return client.send(request);
    }
}
