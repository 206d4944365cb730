// Stand-in for the Firebase Realtime Database client (data snapshots delivered to value listeners).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Firebase Realtime Database stand-in: the data at one location, a JSON-like tree of maps,
 * lists and plain values.
 */
public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.value = value;
    }

    /** The child nodes in key order, as the database gives them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : new TreeMap<>((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
            }
        }
        return children;
    }

    /** Converts the data into an object of the class, field by field. */
    public <T> T getValue(Class<T> type) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), type);
    }

    /** The data as the client returns it: a copy made of HashMaps, ArrayLists, Long/Double, Boolean and String. */
    public Object getValue() {
        return value == null ? null : plain(GSON.toJsonTree(value));
    }

    private static Object plain(JsonElement element) {
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(item -> list.add(plain(item)));
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive value = element.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        if (value.isNumber()) {
            double number = value.getAsDouble();
            return number == Math.rint(number) ? (Object) value.getAsLong() : (Object) number;
        }
        return value.getAsString();
    }
}
