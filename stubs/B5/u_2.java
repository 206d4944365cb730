package B5;

/** HTTP stack stand-in: an interceptor sees each request on its way out and returns the response. */
public interface u_2 {
    G a(G5.g_2 chain);
}
