package B5;

/** HTTP stack stand-in: a request URL; j is the full URL text. */
public final class t_2 {
    public final String j;

    public t_2(String url) {
        this.j = okhttp3.HttpUrl.get(url).toString();
    }
}
