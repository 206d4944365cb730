package androidx.work.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import sql.SqlQuery;

/** Stand-in for the work manager's database: a SQLite file with the work tag table. */
public class WorkDatabase_Impl {
    private final SQLiteOpenHelper helper;

    public WorkDatabase_Impl(Context context) {
        helper = new SQLiteOpenHelper(context, "androidx.work.workdb", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
    }

    /** Database work is not allowed on the main thread. */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Runs the query with its bound values (a null value is bound as SQL NULL). */
    public Cursor query(SqlQuery query) {
        Object[] args = query.args.clone();
        return helper.getReadableDatabase().rawQueryWithFactory((db, driver, editTable, q) -> {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) {
                    q.bindNull(i + 1);
                } else {
                    q.bindString(i + 1, args[i].toString());
                }
            }
            return new SQLiteCursor(driver, editTable, q);
        }, query.sql, null, null);
    }
}
