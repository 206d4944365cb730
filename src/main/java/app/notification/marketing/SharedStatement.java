package app.notification.marketing;

import androidx.work.impl.WorkDatabase_Impl;

/** A reusable SQL statement of the work database (kind picks the statement). */
public final class SharedStatement {
    public final WorkDatabase_Impl database;
    public final int kind;

    public SharedStatement(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
