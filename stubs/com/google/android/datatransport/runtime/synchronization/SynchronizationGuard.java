package com.google.android.datatransport.runtime.synchronization;

/** Firebase transport stand-in: runs a critical section under the event store's lock. */
public interface SynchronizationGuard {
    /** The work done under the lock; j() runs it. */
    interface CriticalSection {
        Object j();
    }
}
