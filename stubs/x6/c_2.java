package x6;

/** HTTP call stand-in: one HTTP call of a service; enqueue sends it and reports to the callback (any f_2, whatever its body type). */
public interface c_2<T> extends calls.ApiCall {
    void enqueue(f_2 callback);
}
