/*
 * Maps VideoRecord objects to rows of the VIDEO_RECORD table through greenDAO's AbstractDao, with
 * a Long primary key. Writes go through the two bindValues overloads. They fill statement
 * parameters in the same column order that createTable declares and Properties numbers. Reads go
 * through readKey and the readEntity pair, which take columns at the offset plus that same number.
 * After an insert, the new row id is passed to updateKeyAfterInsert, which stores it on the entity
 * so later getKey and hasKey calls see it.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.VideoRecord;

/**
 * DAO for table "VIDEO_RECORD".
 */
public class VideoRecordDao extends AbstractDao<VideoRecord, Long> {

    public static final String TABLENAME = "VIDEO_RECORD";

    /**
     * Properties of entity VideoRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The entity field id is stored in a column named _id, so raw SQL or cursor lookups by
         * name must use _id, not id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property VideoSdk = new Property(2, String.class, "videoSdk", false, "VIDEO_SDK");
        public final static Property LastPosition = new Property(3, int.class, "lastPosition", false, "LAST_POSITION");
    }


    public VideoRecordDao(DaoConfig config) {
        super(config);
    }

    public VideoRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VIDEO_RECORD"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. uid and videoSdk may be
        // NULL, while lastPosition is NOT NULL to match the entity's primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"VIDEO_SDK\" TEXT," + // 2: videoSdk
                "\"LAST_POSITION\" INTEGER NOT NULL );"); // 3: lastPosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoRecord entity) {
        // Compiled statements are reused, so clearing first makes a null uid or videoSdk go in as
        // NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then picks the next id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String videoSdk = entity.getVideoSdk();
        if (videoSdk != null) {
            stmt.bindString(3, videoSdk);
        }
        // Parameter indices are the Property ordinals plus one, e.g. lastPosition (ordinal 3) goes
        // to parameter 4.
        stmt.bindLong(4, entity.getLastPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoRecord entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String videoSdk = entity.getVideoSdk();
        if (videoSdk != null) {
            stmt.bindString(3, videoSdk);
        }
        stmt.bindLong(4, entity.getLastPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoRecord readEntity(Cursor cursor, int offset) {
        // Example: with offset 2 the columns read are 2 (id), 3 (uid), 4 (videoSdk) and 5
        // (lastPosition); lastPosition has no null check since its column is NOT NULL.
        VideoRecord entity = new VideoRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoSdk
            cursor.getInt(offset + 3) // lastPosition
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoRecord entity, int offset) {
        // Fills an existing instance in place instead of constructing a new one, using the same
        // column positions as the constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoSdk(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastPosition(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoRecord entity, long rowId) {
        // The row id returned by SQLite becomes the entity's id, e.g. an insert that gets row 42
        // leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoRecord entity) {
        // An entity with no id yet reports no key; greenDAO's save uses this to choose between
        // insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports the entity as updateable, matching the setters that
        // updateKeyAfterInsert and the in-place readEntity call.
        return true;
    }

}
