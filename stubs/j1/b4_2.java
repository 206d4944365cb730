package j1;

import java.util.ArrayList;

import B5.z_2;

/** HTTP call stand-in: service builder: base URL, converters e, client c; b() builds. */
public final class b4_2 {
    public final ArrayList e = new ArrayList();
    public z_2 c;
    private String baseUrl;

    public void a(String baseUrl) {
        if (!okhttp3.HttpUrl.get(baseUrl).toString().endsWith("/")) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        this.baseUrl = baseUrl;
    }

    public U3_2 b() {
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        if (c == null) {
            c = new z_2(new B5.y_2());
        }
        y6.a_2 converter = null;
        for (Object factory : e) {
            if (factory instanceof y6.a_2) {
                converter = (y6.a_2) factory;
                break;
            }
        }
        // Unlike the service builder it imitates, which builds with only its built-in converters,
        // this stub throws without a y6.a_2 factory in e and uses only the first one.
        if (converter == null) {
            throw new IllegalStateException("A JSON converter is required.");
        }
        return new U3_2(baseUrl, c, converter);
    }
}
