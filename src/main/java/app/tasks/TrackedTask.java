package app.tasks;

import java.util.concurrent.Future;

/** A running background job kept in the task map under its id, so it can be found or cancelled. */
public final class TrackedTask {
    public final int id;
    public final Future<?> future;

    public TrackedTask(int id, Future<?> future) {
        this.id = id;
        this.future = future;
    }
}
