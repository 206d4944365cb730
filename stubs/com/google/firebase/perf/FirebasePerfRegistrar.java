package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.perf.transport.TransportManager;

/** Firebase Performance stand-in: registers the performance component, here its transport. */
public final class FirebasePerfRegistrar {
    public static Object a(ComponentContainer container) {
        return TransportManager.getInstance();
    }
}
