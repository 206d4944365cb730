/*
 * Serialises put, get and clone on the instance monitor, so a clone copies entries while no
 * synchronized put runs; the inherited getBoolean and getInt go through the synchronized get.
 */
package app.params;

public final class SyncParamMap extends ParamMap {
    private static final long serialVersionUID = 5387834869062660642L;

    @Override // app.params.ParamMap, app.params.ParamStore
    public final synchronized ParamStore put(Object value, String key) {
        super.put(value, key);
        return this;
    }

    @Override // app.params.ParamMap, app.params.ParamStore
    public final synchronized Object get(String key) {
        return this.values.get(key);
    }

    @Override // app.params.ParamMap, java.lang.Object
    public final synchronized Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
