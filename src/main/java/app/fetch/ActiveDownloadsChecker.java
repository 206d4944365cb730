package app.fetch;

import fetchcore.FetchLogger;

/** Periodic check of the controller form: starts queued downloads left without a worker, then runs again later. */
public final class ActiveDownloadsChecker implements Runnable {
    private final FetchController controller;

    public ActiveDownloadsChecker(FetchController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        int running = ((FetchHandler) controller.fetchHandler).startQueued();
        ((FetchLogger) controller.logger).debug("Active downloads: " + running);
        controller.scheduleDelayed();
    }
}
