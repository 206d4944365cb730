package app.params;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keys are Strings; a null value removes the key instead of storing it.
 */
public class ParamMap extends AbstractParams implements Serializable, Cloneable {
    private static final long serialVersionUID = -7086398485908701455L;
    public ConcurrentHashMap values = new ConcurrentHashMap();

    public ParamMap() {
        super(0);
    }

    @Override // app.params.ParamStore
    public ParamStore put(Object value, String key) {
        // A null key is ignored, because the backing map rejects null keys.
        if (key != null) {
            ConcurrentHashMap concurrentHashMap = this.values;
            // A null value means "remove", since the backing map cannot hold nulls.
            if (value == null) {
                concurrentHashMap.remove(key);
                return this;
            }
            concurrentHashMap.put(key, value);
        }
        return this;
    }

    @Override // app.params.ParamStore
    public Object get(String key) {
        return this.values.get(key);
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // super.clone would share the values map, so the clone gets its own map and the entries
        // are copied into it; changes to the clone leave the original as it was.
        ParamMap paramMap = (ParamMap) super.clone();
        paramMap.values = new ConcurrentHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            paramMap.put(entry.getValue(), (String) entry.getKey());
        }
        return paramMap;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "[parameters=" + this.values + "]";
    }
}
