package lazyinit;

import functions.Provider;

/** Kotlin runtime synchronized lazy: builds the value on first use and keeps it. */
public final class LazyValue {
    private Provider initializer;
    private Object value;

    public LazyValue(Provider initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
