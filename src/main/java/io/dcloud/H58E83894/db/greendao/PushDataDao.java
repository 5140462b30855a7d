/*
 * Maps PushData objects to the PUSH_DATA table: MID as the auto-numbered key, six optional text
 * columns, and STATUS as a required integer. AbstractDao drives the calls: bindValues before each
 * write, readEntity when turning a cursor row into an object, and updateKeyAfterInsert after
 * inserts. The two bindValues overloads serve greenDAO's wrapped statement and the Android
 * SQLiteStatement, and both must keep the same indices.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.jpush.PushData;

/**
 * DAO for table "PUSH_DATA".
 */
public class PushDataDao extends AbstractDao<PushData, Long> {

    public static final String TABLENAME = "PUSH_DATA";

    /**
     * Properties of entity PushData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named MID rather than _id, and Properties.Mid is how queries reach it;
         * position 0 means offset+0 in cursors and index 1 in binds.
         */
        public final static Property Mid = new Property(0, Long.class, "mid", true, "MID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property News = new Property(3, String.class, "news", false, "NEWS");
        public final static Property InformType = new Property(4, String.class, "informType", false, "INFORM_TYPE");
        public final static Property Contentid = new Property(5, String.class, "contentid", false, "CONTENTID");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
    }


    public PushDataDao(DaoConfig config) {
        super(config);
    }

    public PushDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATUS is the only NOT NULL column, matching the int field that is bound on every write;
        // all the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_DATA\" (" + //
                "\"MID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mid
                "\"TITLE\" TEXT," + // 1: title
                "\"MESSAGE\" TEXT," + // 2: message
                "\"NEWS\" TEXT," + // 3: news
                "\"INFORM_TYPE\" TEXT," + // 4: informType
                "\"CONTENTID\" TEXT," + // 5: contentid
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"STATUS\" INTEGER NOT NULL );"); // 7: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushData entity) {
        // Cleared first because skipped null fields would otherwise reuse values left from the
        // previous entity written with this statement.
        stmt.clearBindings();

        Long mid = entity.getMid();
        if (mid != null) {
            // With mid null, MID is left NULL and SQLite assigns the next key, which
            // updateKeyAfterInsert then writes back.
            stmt.bindLong(1, mid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        String news = entity.getNews();
        if (news != null) {
            stmt.bindString(4, news);
        }

        String informType = entity.getInformType();
        if (informType != null) {
            stmt.bindString(5, informType);
        }

        String contentid = entity.getContentid();
        if (contentid != null) {
            stmt.bindString(6, contentid);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
        // Status goes in at index 8 as a long, with no null check because it is an int.
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushData entity) {
        // Same bindings as the DatabaseStatement overload above, on the raw Android statement; an
        // edit to one belongs in both.
        stmt.clearBindings();

        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        String news = entity.getNews();
        if (news != null) {
            stmt.bindString(4, news);
        }

        String informType = entity.getInformType();
        if (informType != null) {
            stmt.bindString(5, informType);
        }

        String contentid = entity.getContentid();
        if (contentid != null) {
            stmt.bindString(6, contentid);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset+0 is read, so an identity-scope lookup can find a cached entity
        // without building the whole object.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushData readEntity(Cursor cursor, int offset) {
        // The arguments follow the entity constructor's order, which must match the column
        // positions; a NULL text column becomes null, while status is read straight as an int.
        PushData entity = new PushData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // news
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // informType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // contentid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.getInt(offset + 7) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushData entity, int offset) {
        // Refills an existing entity from the row instead of making a new one, as happens when an
        // entity is refreshed from the database.
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNews(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInformType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContentid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushData entity, long rowId) {
        // rowId is the MID SQLite gave the new row; storing it lets a later update or delete find
        // the same row.
        entity.setMid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushData entity) {
        return entity.getMid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on these entities.
        return true;
    }

}
