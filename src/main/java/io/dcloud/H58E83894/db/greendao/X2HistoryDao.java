/*
 * Stores X2History records in the x2_tf_test_history table through greenDAO's AbstractDao, with a
 * nullable Long id as key. Ten columns in a fixed order are shared by the schema in createTable,
 * the Properties ordinals, the bind indexes of both bindValues overloads and the cursor reads in
 * readEntity. Only the id and the two text columns, testType and source, can be NULL; every other
 * field is a primitive and is always written. The base class calls bindValues on writes and
 * readKey or readEntity on loads. It calls updateKeyAfterInsert to hand the new row id back to the
 * object.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2History;

/**
 * DAO for table "x2_tf_test_history".
 */
public class X2HistoryDao extends AbstractDao<X2History, Long> {

    public static final String TABLENAME = "x2_tf_test_history";

    /**
     * Properties of entity X2History.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are zero-based column positions. EndTime at 9 is bind index 10 and cursor
         * column offset+9, so adding or moving a column means changing all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "userId");
        public final static Property TestId = new Property(2, int.class, "testId", false, "testId");
        public final static Property TestType = new Property(3, String.class, "testType", false, "testType");
        public final static Property Source = new Property(4, String.class, "source", false, "source");
        public final static Property RecordType = new Property(5, int.class, "recordType", false, "recordType");
        public final static Property IsBreak = new Property(6, int.class, "isBreak", false, "isBreak");
        public final static Property Achieve = new Property(7, int.class, "achieve", false, "achieve");
        /**
         * StartTime and EndTime are the only long properties, so they hold 64-bit values. The
         * other numeric fields are int.
         */
        public final static Property StartTime = new Property(8, long.class, "startTime", false, "startTime");
        public final static Property EndTime = new Property(9, long.class, "endTime", false, "endTime");
    }


    public X2HistoryDao(DaoConfig config) {
        super(config);
    }

    public X2HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix makes the call harmless on an existing table. An empty prefix makes a second
        // create fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"x2_tf_test_history\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"userId\" INTEGER NOT NULL ," + // 1: userId
                "\"testId\" INTEGER NOT NULL ," + // 2: testId
                "\"testType\" TEXT," + // 3: testType
                "\"source\" TEXT," + // 4: source
                "\"recordType\" INTEGER NOT NULL ," + // 5: recordType
                "\"isBreak\" INTEGER NOT NULL ," + // 6: isBreak
                "\"achieve\" INTEGER NOT NULL ," + // 7: achieve
                "\"startTime\" INTEGER NOT NULL ," + // 8: startTime
                "\"endTime\" INTEGER NOT NULL );"); // 9: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_tf_test_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2History entity) {
        // Clearing first prevents a reused statement from keeping the last entity's testType or
        // source when this entity's value is null. Those columns then insert as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so SQLite picks the id on insert.
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these columns are always bound and their NOT
        // NULL constraints hold.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTestId());

        String testType = entity.getTestType();
        // testType and source are bound only when present. Their indexes 4 and 5 otherwise stay
        // empty.
        if (testType != null) {
            stmt.bindString(4, testType);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        stmt.bindLong(6, entity.getRecordType());
        stmt.bindLong(7, entity.getIsBreak());
        stmt.bindLong(8, entity.getAchieve());
        // startTime and endTime go through bindLong at indexes 9 and 10 without narrowing.
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getEndTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2History entity) {
        // Same bindings for Android's SQLiteStatement. Both overloads must keep identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTestId());

        String testType = entity.getTestType();
        if (testType != null) {
            stmt.bindString(4, testType);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        stmt.bindLong(6, entity.getRecordType());
        stmt.bindLong(7, entity.getIsBreak());
        stmt.bindLong(8, entity.getAchieve());
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read, and NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2History readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the columns. startTime comes from
        // offset+8 and endTime from offset+9 through getLong, so the 64-bit values are kept.
        X2History entity = new X2History( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // testId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // testType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // source
            cursor.getInt(offset + 5), // recordType
            cursor.getInt(offset + 6), // isBreak
            cursor.getInt(offset + 7), // achieve
            cursor.getLong(offset + 8), // startTime
            cursor.getLong(offset + 9) // endTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2History entity, int offset) {
        // Refreshes an existing object in place, field by field, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTestId(cursor.getInt(offset + 2));
        entity.setTestType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecordType(cursor.getInt(offset + 5));
        entity.setIsBreak(cursor.getInt(offset + 6));
        entity.setAchieve(cursor.getInt(offset + 7));
        entity.setStartTime(cursor.getLong(offset + 8));
        entity.setEndTime(cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2History entity, long rowId) {
        // rowId is the id SQLite assigned, and it is both stored in the entity and returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2History entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2History entity) {
        // Requires a non-null entity. A null id means the record has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that objects of this type may be changed in place.
        return true;
    }

}
