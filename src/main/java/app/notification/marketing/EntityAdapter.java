package app.notification.marketing;

import androidx.work.impl.WorkDatabase_Impl;

/** Insertion adapter of one entity table of the work database (kind picks the table). */
public final class EntityAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public EntityAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
