package app.fetch;

import functions.Action;
import units.VoidValue;

/** Prepares the engine of a new controller: interrupted downloads are queued again and started. */
public final class InitAction implements Action {
    public final FetchController controller;

    public InitAction(FetchController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        ((FetchHandler) controller.fetchHandler).init();
        return VoidValue.INSTANCE;
    }
}
