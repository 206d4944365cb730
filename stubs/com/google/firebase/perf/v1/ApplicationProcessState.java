package com.google.firebase.perf.v1;

/** Firebase Performance stand-in: app state when a metric was taken. */
public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
