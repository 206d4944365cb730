package x6;

import java.util.concurrent.Executor;

import app.net.MultiPurposeHolder;

/** HTTP call stand-in: a call whose callbacks run on executor a (the main thread). */
public class n_2<T> implements c_2<T> {
    public final Executor a;
    public final c_2<T> b;

    public n_2(Executor callbackExecutor, c_2<T> delegate) {
        this.a = callbackExecutor;
        this.b = delegate;
    }

    @Override
    public void enqueue(f_2 callback) {
        b.enqueue(new MultiPurposeHolder(8, this, callback));
    }
}
