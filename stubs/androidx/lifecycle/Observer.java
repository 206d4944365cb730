package androidx.lifecycle;

/** Stand-in for androidx Observer: receives LiveData values. */
public interface Observer<T> {
    void onChanged(T value);
}
