package j$.util.concurrent;

/** Desugared-library ConcurrentHashMap: the platform map under the desugared name. */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
