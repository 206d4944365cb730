package u5;

/** Coroutines stand-in (minified Flow): the latest value of a stream. */
public interface g_2 {
    Object getValue();
}
