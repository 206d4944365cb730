package app.fetch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Prepares the engine of a new controller: interrupted downloads are queued again and started. */
public final class InitAction implements Function0 {
    public final FetchController controller;

    public InitAction(FetchController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        ((FetchHandler) controller.fetchHandler).init();
        return Unit.INSTANCE;
    }
}
