/*
 * Typed reads over ParamStore.get: a missing (null) value returns the given default, and a stored
 * value of another type throws ClassCastException.
 */
package app.params;

public abstract class AbstractParams implements ParamStore {
    public AbstractParams() {}

    public AbstractParams(int i) {}

    public final boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value == null) {
            return defaultValue;
        }
        return ((Boolean) value).booleanValue();
    }

    public final int getInt(int defaultValue, String key) {
        Object value = get(key);
        if (value == null) {
            return defaultValue;
        }
        return ((Integer) value).intValue();
    }
}
