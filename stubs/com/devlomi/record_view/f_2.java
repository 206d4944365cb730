package com.devlomi.record_view;

/** Stand-in for the record button's listener (minified): recording started, cancelled (e), finished (j), shorter than a second (k). */
public interface f_2 {
    void onStart();

    void e();

    void j();

    void k();
}
