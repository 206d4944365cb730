package app.notification.marketing;

import androidx.work.impl.WorkDatabase_Impl;

/** A reusable SQL statement of the work database (kind picks the statement). */
public final class SharedStatement {
    public SharedStatement(WorkDatabase_Impl database, int kind) {
    }
}
