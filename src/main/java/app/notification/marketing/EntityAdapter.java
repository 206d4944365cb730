package app.notification.marketing;

import androidx.work.impl.WorkDatabase_Impl;

/** Insertion adapter of one entity table of the work database (kind picks the table). */
public final class EntityAdapter {
    public EntityAdapter(WorkDatabase_Impl database, int kind) {
    }
}
