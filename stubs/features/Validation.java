package features;

import sdk.RequestBatch;

/** Report SDK internals: argument checks. */
public final class Validation {
    public static void requireNotEmpty(RequestBatch batch) {
        if (batch.size() == 0) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty");
        }
    }
}
