package com.google.android.exoplayer2.util;

/** ExoPlayer stand-in: the callbacks a listener set runs per listener. */
public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void g(Object listener, FlagSet flags);
    }
}
