/*
 * Stores X2CateGoryContent objects in the x2_category_content table via greenDAO's AbstractDao;
 * each object is a pair of an int catId and an int contentId under a Long id. bindValues writes
 * id, catId and contentId to parameters 1 to 3. readEntity reads them back from the cursor at
 * offset, offset+1 and offset+2. updateKeyAfterInsert copies the inserted row id onto the entity.
 * Column names here equal the field names, so property and column names match.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2CateGoryContent;

/**
 * DAO for table "x2_category_content".
 */
public class X2CateGoryContentDao extends AbstractDao<X2CateGoryContent, Long> {

    public static final String TABLENAME = "x2_category_content";

    /**
     * Properties of entity X2CateGoryContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property ordinal gives the cursor position relative to the read offset and, plus
         * one, the bind parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CatId = new Property(1, int.class, "catId", false, "catId");
        public final static Property ContentId = new Property(2, int.class, "contentId", false, "contentId");
    }


    public X2CateGoryContentDao(DaoConfig config) {
        super(config);
    }

    public X2CateGoryContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "id" is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid and an
        // id set by the caller is stored as given.
        db.execSQL("CREATE TABLE " + constraint + "\"x2_category_content\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"catId\" INTEGER NOT NULL ," + // 1: catId
                "\"contentId\" INTEGER NOT NULL );"); // 2: contentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_category_content\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2CateGoryContent entity) {
        // Clears any values left from the statement's previous use, so an entity with a null id
        // binds NULL and gets a SQLite-assigned id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // catId and contentId are primitive ints, so they are always bound and never NULL,
        // matching the NOT NULL columns.
        stmt.bindLong(2, entity.getCatId());
        stmt.bindLong(3, entity.getContentId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2CateGoryContent entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same indices.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatId());
        stmt.bindLong(3, entity.getContentId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2CateGoryContent readEntity(Cursor cursor, int offset) {
        // Only id gets a null check; e.g. with offset 0 a row (NULL, 3, 9) gives an entity with a
        // null id, catId 3 and contentId 9.
        X2CateGoryContent entity = new X2CateGoryContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // catId
            cursor.getInt(offset + 2) // contentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2CateGoryContent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatId(cursor.getInt(offset + 1));
        entity.setContentId(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2CateGoryContent entity, long rowId) {
        // For an entity inserted with id 17, SQLite returns row id 17, so the id is unchanged;
        // with a null id it receives the generated one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2CateGoryContent entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2CateGoryContent entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
