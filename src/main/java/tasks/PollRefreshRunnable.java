package tasks;

import android.os.Handler;

import app.prinovex.PrinoVexController;

/** Reloads the vote counts of the open poll and runs again after the poll's update interval. */
public final class PollRefreshRunnable implements Runnable {
    private final PrinoVexController controller;

    public PollRefreshRunnable(PrinoVexController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.getViewModel().getPollVoteCounts(controller, controller.getPollId());
        Handler handler = controller.getHandler();
        // Only the task currently registered keeps itself going, so stopPolling ends the chain.
        if (handler != null && controller.getRefreshTask() == this) {
            handler.postDelayed(this, controller.getVoteUpdateDuration());
        }
    }
}
