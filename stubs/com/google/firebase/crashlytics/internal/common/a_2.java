package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.io.FilenameFilter;

/** Crash-report stand-in: report file filter; kind 9 picks shield reports, 10 error reports, others crash reports. */
public final class a_2 implements FilenameFilter {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        String prefix = kind == 9 ? "shield_log_" : kind == 10 ? "error_log_" : kind == 11 ? "anr_log_" : "crash_log_";
        return name.matches("^" + prefix + "[0-9]+\\.json$");
    }
}
