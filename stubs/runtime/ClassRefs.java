package runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Kotlin runtime class references: one shared reference per Java class. */
public final class ClassRefs {
    public static final Map<Class<?>, String> factory = new ConcurrentHashMap<>();

    public static String of(Class<?> type) {
        return factory.computeIfAbsent(type, Class::getName);
    }
}
