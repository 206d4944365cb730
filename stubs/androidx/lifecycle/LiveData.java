package androidx.lifecycle;

import java.util.ArrayList;

/** Stand-in for androidx LiveData: holds a value and hands each new one to its observers. */
public abstract class LiveData<T> {
    private final ArrayList<Observer<? super T>> mObservers = new ArrayList<>();
    private T mData;
    private boolean mSet;

    /** The owner is not tracked: the observer stays until removed. */
    public void observe(Object owner, Observer<? super T> observer) {
        mObservers.add(observer);
        if (mSet) {
            observer.onChanged(mData);
        }
    }

    public T getValue() {
        return mData;
    }

    protected void setValue(T value) {
        mData = value;
        mSet = true;
        for (Observer<? super T> o : new ArrayList<>(mObservers)) {
            o.onChanged(value);
        }
    }
}
