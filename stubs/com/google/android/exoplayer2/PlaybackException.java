package com.google.android.exoplayer2;

/** ExoPlayer stand-in: a playback failure with its error code. */
public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
    }
}
