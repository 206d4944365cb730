/*
 * Key-value contract; put returns the store so calls can chain.
 */
package app.params;

public interface ParamStore {
    Object get(String key);

    ParamStore put(Object value, String key);
}
