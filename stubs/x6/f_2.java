package x6;

/** HTTP call stand-in: receives the outcome of a call: any HTTP response, or the failure to get one. */
public interface f_2<T> {
    void onResponse(c_2<T> call, Q_2<T> response);

    void onFailure(c_2<T> call, Throwable error);
}
