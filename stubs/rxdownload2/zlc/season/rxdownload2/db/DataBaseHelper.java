/*
 * Stand-in for RxDownload 2.x (zlc.season.rxdownload2, not served by any registry): the download
 * records, one row per url in a small SQLite table.
 */
package zlc.season.rxdownload2.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "download_record";
    private static final String[] COLUMNS = {"url", "save_name", "save_path", "flag", "download_size", "total_size"};

    public DataBaseHelper(Context context) {
        super(context, "rxdownload2.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, save_name TEXT, save_path TEXT,"
                + " flag INTEGER, download_size INTEGER, total_size INTEGER, mission_id TEXT, extra1 TEXT,"
                + " date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Starts (or restarts) the record of a url. */
    public synchronized void insertOrReplace(String url, String saveName, String savePath, int flag,
                                             String missionId, String extra1) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("save_name", saveName);
        values.put("save_path", savePath);
        values.put("flag", flag);
        values.put("download_size", 0L);
        values.put("total_size", 0L);
        values.put("mission_id", missionId);
        values.put("extra1", extra1);
        values.put("date", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void update(String url, int flag, DownloadStatus status) {
        ContentValues values = new ContentValues();
        values.put("flag", flag);
        values.put("download_size", status.getDownloadSize());
        values.put("total_size", status.getTotalSize());
        getWritableDatabase().update(TABLE, values, "url = ?", new String[]{url});
    }

    public synchronized void delete(String url) {
        getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
    }

    /** The record of a url, or null. */
    public synchronized DownloadRecord read(String url) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "url = ?", new String[]{url},
                null, null, null)) {
            return cursor.moveToFirst() ? toRecord(cursor) : null;
        }
    }

    public synchronized List<DownloadRecord> readAll() {
        List<DownloadRecord> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "date")) {
            while (cursor.moveToNext()) {
                records.add(toRecord(cursor));
            }
        }
        return records;
    }

    private static DownloadRecord toRecord(Cursor cursor) {
        return new DownloadRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                cursor.getInt(3), new DownloadStatus(cursor.getLong(4), cursor.getLong(5)));
    }
}
