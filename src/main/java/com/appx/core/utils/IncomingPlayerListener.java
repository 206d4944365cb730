/*
 * Only onPlayerError is overridden: it writes an error-level log under the tag IncomingPlayer with
 * the stack trace, and every other callback keeps its empty default.
 */
package com.appx.core.utils;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/** Logs playback errors of incoming chat media. */
public class IncomingPlayerListener implements Player.Listener {
    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e("IncomingPlayer", "playback failed", error);
    }
}
