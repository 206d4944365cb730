package streams

/** A cold stream: handleResult emits its values into the collector. */
interface Stream {
    suspend fun handleResult(collector: StreamCollector)
}

/** Receives the values of a stream. */
interface StreamCollector {
    suspend fun emit(value: Any?)
}

object StreamErrors {
    /** Collects upstream into collector and returns what it threw, or null when it completed. */
    @JvmStatic
    suspend fun catchErrors(upstream: Stream, collector: StreamCollector): Throwable? =
        try {
            upstream.handleResult(collector)
            null
        } catch (e: Throwable) {
            e
        }
}
