package com.google.android.datatransport.runtime.firebase.transport;

/** Firebase transport stand-in: why events were dropped. */
public final class LogEventDropped {
    /** Drop reasons (names as the transport spells them). */
    public enum Reason {
        INVALID_PAYLOD
    }
}
