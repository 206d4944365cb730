package x6;

import app.net.MultiPurposeHolder;

/** HTTP call stand-in: delivers a response (kind 0) or a failure (kind 1) to the callback. */
public final class m_2 implements Runnable {
    private final MultiPurposeHolder holder;
    private final f_2 callback;
    private final Object payload;
    private final int kind;

    public m_2(MultiPurposeHolder holder, f_2 callback, Object payload, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        c_2 call = (c_2) holder.target;
        if (kind == 0) {
            // Unlike Retrofit, a canceled call still gets onResponse here, not an IOException
            // failure.
            callback.onResponse(call, (Q_2) payload);
        } else {
            callback.onFailure(call, (Throwable) payload);
        }
    }
}
