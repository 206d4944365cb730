package calls;

import java.util.concurrent.Executor;

/** HTTP call stand-in: wraps a call so its callbacks run on the given executor. */
public final class ExecutorCall extends x6.n_2 {
    public ExecutorCall(Executor callbackExecutor, PendingCall delegate) {
        super(callbackExecutor, delegate);
    }
}
