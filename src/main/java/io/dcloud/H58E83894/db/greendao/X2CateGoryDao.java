/*
 * Persists X2CateGory objects in the x2_category table through greenDAO's AbstractDao. Each object
 * has a Long id, an int pid, a nullable name and an int sort. Writes flow through bindValues,
 * which fills parameters 1 to 4 in column order. Reads go through readKey and readEntity, which
 * take the same columns starting at a caller-given cursor offset. updateKeyAfterInsert writes the
 * row id of a fresh insert back onto the entity, and getKey and hasKey read that id.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2CateGory;

/**
 * DAO for table "x2_category".
 */
public class X2CateGoryDao extends AbstractDao<X2CateGory, Long> {

    public static final String TABLENAME = "x2_category";

    /**
     * Properties of entity X2CateGory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * pid is a plain int column and is not declared as a foreign key, so the table itself does
         * not check it against other rows.
         */
        public final static Property Pid = new Property(1, int.class, "pid", false, "pid");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Sort = new Property(3, int.class, "sort", false, "sort");
    }


    public X2CateGoryDao(DaoConfig config) {
        super(config);
    }

    public X2CateGoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, since bindValues and readEntity
        // address columns by position only.
        db.execSQL("CREATE TABLE " + constraint + "\"x2_category\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"pid\" INTEGER NOT NULL ," + // 1: pid
                "\"name\" TEXT," + // 2: name
                "\"sort\" INTEGER NOT NULL );"); // 3: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_category\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2CateGory entity) {
        // Resetting bindings keeps a null name from inheriting the previous entity's bound string.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // pid and sort are primitives and are bound unconditionally, so they can never be NULL in
        // the row.
        stmt.bindLong(2, entity.getPid());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2CateGory entity) {
        // Same parameter layout as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPid());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2CateGory readEntity(Cursor cursor, int offset) {
        // Example: with offset 0 and row (5, 1, NULL, 2) this builds id 5, pid 1, name null and
        // sort 2. Only id and name are null-checked, since the other columns are NOT NULL.
        X2CateGory entity = new X2CateGory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3) // sort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2CateGory entity, int offset) {
        // Overwrites every field of the given instance, so nothing from its earlier state survives
        // the read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2CateGory entity, long rowId) {
        // Stores the row id on the entity; because id aliases the rowid, this equals any id the
        // entity already carried.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2CateGory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2CateGory entity) {
        // False for an entity whose id is still null, i.e. one that has neither been inserted nor
        // given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
