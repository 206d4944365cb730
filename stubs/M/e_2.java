package M;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.net.AppComponent;

/** Support stand-in: an executor; kind 3 runs tasks on the handler held by its AppComponent (secondary). */
public final class e_2 implements Executor {
    private final Object owner;

    public e_2(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) ((AppComponent) owner).secondary).post(command);
    }
}
