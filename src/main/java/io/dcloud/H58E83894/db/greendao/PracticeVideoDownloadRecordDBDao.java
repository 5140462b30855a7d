/*
 * Maps PracticeVideoDownloadRecordDB objects to and from one SQLite table of four columns: an
 * auto-numbered _id key, CONTENT_ID, PRACTICE_TYPE and TPO_NAME. greenDAO's AbstractDao calls
 * bindValues when writing, readEntity and readKey when reading rows, and updateKeyAfterInsert
 * after an insert. Properties, the CREATE statement, the bind indices and the cursor offsets all
 * use the same column order, so a change to one needs the same change in all four.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.PracticeVideoDownloadRecordDB;

/**
 * DAO for table "PRACTICE_VIDEO_DOWNLOAD_RECORD_DB".
 */
public class PracticeVideoDownloadRecordDBDao extends AbstractDao<PracticeVideoDownloadRecordDB, Long> {

    public static final String TABLENAME = "PRACTICE_VIDEO_DOWNLOAD_RECORD_DB";

    /**
     * Properties of entity PracticeVideoDownloadRecordDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: position n is bound at index n+1 and read
         * at offset+n, so ContentId at 1 binds to index 2 and reads from offset+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContentId = new Property(1, String.class, "contentId", false, "CONTENT_ID");
        public final static Property PracticeType = new Property(2, int.class, "practiceType", false, "PRACTICE_TYPE");
        public final static Property TpoName = new Property(3, String.class, "tpoName", false, "TPO_NAME");
    }


    public PracticeVideoDownloadRecordDBDao(DaoConfig config) {
        super(config);
    }

    public PracticeVideoDownloadRecordDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets createTable run without error on a file that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRACTICE_VIDEO_DOWNLOAD_RECORD_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT_ID\" TEXT," + // 1: contentId
                "\"PRACTICE_TYPE\" INTEGER NOT NULL ," + // 2: practiceType
                "\"TPO_NAME\" TEXT);"); // 3: tpoName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRACTICE_VIDEO_DOWNLOAD_RECORD_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PracticeVideoDownloadRecordDB entity) {
        // The statement is reused across entities, and null fields are skipped below, so without
        // clearing they would keep the previous entity's values instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite picks the next AUTOINCREMENT value on
            // insert.
            stmt.bindLong(1, id);
        }

        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
        // practiceType is a primitive and is bound on every write, which keeps the NOT NULL column
        // filled.
        stmt.bindLong(3, entity.getPracticeType());

        String tpoName = entity.getTpoName();
        if (tpoName != null) {
            stmt.bindString(4, tpoName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PracticeVideoDownloadRecordDB entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
        stmt.bindLong(3, entity.getPracticeType());

        String tpoName = entity.getTpoName();
        if (tpoName != null) {
            stmt.bindString(4, tpoName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code reads a plain
        // query at offset 0 or one block of columns in a wider joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PracticeVideoDownloadRecordDB readEntity(Cursor cursor, int offset) {
        PracticeVideoDownloadRecordDB entity = new PracticeVideoDownloadRecordDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contentId
            cursor.getInt(offset + 2), // practiceType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // tpoName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PracticeVideoDownloadRecordDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPracticeType(cursor.getInt(offset + 2));
        entity.setTpoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PracticeVideoDownloadRecordDB entity, long rowId) {
        // Copies the row id SQLite assigned back onto the entity, so an entity inserted with a
        // null id now holds its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PracticeVideoDownloadRecordDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PracticeVideoDownloadRecordDB entity) {
        // Used by save(): an entity with an id is updated, one without is inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
