package y6;

import java.lang.reflect.Type;

import com.google.gson.Gson;

/** HTTP call stand-in: converts JSON response bodies with Gson. */
public final class a_2 {
    private final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    public static a_2 c(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new a_2(gson);
    }

    public Object fromBody(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
