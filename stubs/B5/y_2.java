package B5;

import java.util.ArrayList;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTP stack stand-in: client builder. c holds the interceptors in call order, k the DNS
 * resolver, z the underlying OkHttp client shared by the clients built from this builder.
 */
public final class y_2 {
    public final ArrayList c = new ArrayList();
    public Object k;
    public Object z;
    long connectSeconds = 10;
    long readSeconds = 10;
    long writeSeconds = 10;
    SSLSocketFactory socketFactory;
    X509TrustManager trustManager;

    public void c(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
        if (!socketFactory.equals(this.socketFactory) || !trustManager.equals(this.trustManager)) {
            this.z = null;
        }
        this.socketFactory = socketFactory;
        this.trustManager = trustManager;
    }

    /** Connect timeout in seconds. */
    public void a(long seconds) {
        connectSeconds = seconds;
    }

    /** Read timeout in seconds. */
    public void d(long seconds) {
        readSeconds = seconds;
    }

    /** Write timeout in seconds. */
    public void b(long seconds) {
        writeSeconds = seconds;
    }
}
