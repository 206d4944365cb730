package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import downloads.DownloadItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** SQLite store of the downloads of one namespace. */
public class DownloadDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "downloads";
    private final String namespace;

    public DownloadDatabase(Context context, String namespace) {
        super(context, "fetch_" + namespace + ".db", null, 1);
        this.namespace = namespace;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY, namespace TEXT, url TEXT, file TEXT, grp INTEGER,"
                + " status INTEGER, downloaded INTEGER, total INTEGER, error TEXT, created INTEGER, headers TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the download, replacing a stored row with the same id. */
    public void save(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("namespace", namespace);
        values.put("url", item.url);
        values.put("file", item.file);
        values.put("grp", item.group);
        values.put("status", item.status);
        values.put("downloaded", item.downloaded);
        values.put("total", item.total);
        values.put("error", item.error);
        values.put("created", item.created);
        values.put("headers", new JSONObject(item.headers).toString());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(DownloadItem item) {
        getWritableDatabase().delete(TABLE, "id = ? AND namespace = ?", new String[]{String.valueOf(item.id), namespace});
    }

    public DownloadItem get(int id) {
        List<DownloadItem> items = query("id = ? AND namespace = ?", String.valueOf(id), namespace);
        return items.isEmpty() ? null : items.get(0);
    }

    public List<DownloadItem> getByIds(List<Integer> ids) {
        List<DownloadItem> result = new ArrayList<>();
        for (Integer id : ids) {
            DownloadItem item = get(id);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    public List<DownloadItem> getByGroup(int group) {
        return query("grp = ? AND namespace = ?", String.valueOf(group), namespace);
    }

    public List<DownloadItem> getByStatus(int status) {
        return query("status = ? AND namespace = ?", String.valueOf(status), namespace);
    }

    public List<DownloadItem> getAll() {
        return query("namespace = ?", namespace);
    }

    private List<DownloadItem> query(String selection, String... args) {
        List<DownloadItem> result = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "created ASC")) {
            while (c.moveToNext()) {
                DownloadItem item = new DownloadItem();
                item.id = c.getInt(c.getColumnIndexOrThrow("id"));
                item.namespace = c.getString(c.getColumnIndexOrThrow("namespace"));
                item.url = c.getString(c.getColumnIndexOrThrow("url"));
                item.file = c.getString(c.getColumnIndexOrThrow("file"));
                item.group = c.getInt(c.getColumnIndexOrThrow("grp"));
                item.status = c.getInt(c.getColumnIndexOrThrow("status"));
                item.downloaded = c.getLong(c.getColumnIndexOrThrow("downloaded"));
                item.total = c.getLong(c.getColumnIndexOrThrow("total"));
                item.error = c.getString(c.getColumnIndexOrThrow("error"));
                item.created = c.getLong(c.getColumnIndexOrThrow("created"));
                try {
                    JSONObject headers = new JSONObject(c.getString(c.getColumnIndexOrThrow("headers")));
                    for (Iterator<String> it = headers.keys(); it.hasNext(); ) {
                        String name = it.next();
                        item.headers.put(name, headers.getString(name));
                    }
                } catch (JSONException e) {
                    item.headers.clear();
                }
                result.add(item);
            }
        }
        return result;
    }
}
