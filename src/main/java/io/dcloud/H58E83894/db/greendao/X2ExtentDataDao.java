/*
 * Maps X2ExtentData objects to rows of the SQLite table x2_extend_data through greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the schema, the base
 * class calls bindValues to fill insert and update statements, and it calls readKey or readEntity
 * to turn a cursor row back into an object. All of them rely on one column order: id, extendId,
 * value. Property ordinal n is therefore bind index n+1 and cursor column offset+n. After an
 * insert, updateKeyAfterInsert copies SQLite's row id back into the entity.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2ExtentData;

/**
 * DAO for table "x2_extend_data".
 */
public class X2ExtentDataDao extends AbstractDao<X2ExtentData, Long> {

    public static final String TABLENAME = "x2_extend_data";

    /**
     * Properties of entity X2ExtentData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the CREATE TABLE order and the positions used in bindValues
         * and readEntity. Only Id is flagged as primary key, by its fourth argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ExtendId = new Property(1, int.class, "extendId", false, "extendId");
        public final static Property Value = new Property(2, String.class, "value", false, "value");
    }


    public X2ExtentDataDao(DaoConfig config) {
        super(config);
    }

    public X2ExtentDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table. Without it, creating a
        // table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"x2_extend_data\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"extendId\" INTEGER NOT NULL ," + // 1: extendId
                "\"value\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_extend_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2ExtentData entity) {
        // Clearing first drops values left from a previous entity on a reused statement. A null id
        // or value then stays unbound and is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the INTEGER PRIMARY KEY column NULL on insert, and SQLite then
            // assigns the next row id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getExtendId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2ExtentData entity) {
        // This overload takes Android's own statement type and must bind exactly the same indexes
        // as the DatabaseStatement overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getExtendId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2ExtentData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. With offset 3, id is read from column 3,
        // extendId from 4 and value from 5.
        X2ExtentData entity = new X2ExtentData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // extendId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2ExtentData entity, int offset) {
        // Overwrites every field of an existing object from the row instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExtendId(cursor.getInt(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2ExtentData entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the row id SQLite returns for the insert is the id
        // itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2ExtentData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2ExtentData entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
