package app.tasks;

/** A running background job kept in the task map under its id, so it can be found or cancelled. */
public final class TrackedTask {
}
