/*
 * Maps X2ContentExtend objects to rows of x2_content_extend with greenDAO's AbstractDao, keyed by
 * a Long id. Each entity links a catExtendId and a contentId. It also carries an int type plus six
 * nullable strings: name, title, image, description, value and code. The two bindValues overloads
 * write these ten values to statement parameters in schema order. readEntity reads them back from
 * consecutive cursor columns starting at a given offset. updateKeyAfterInsert copies the row id of
 * a new insert onto the entity so getKey and hasKey report it.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2ContentExtend;

/**
 * DAO for table "x2_content_extend".
 */
public class X2ContentExtendDao extends AbstractDao<X2ContentExtend, Long> {

    public static final String TABLENAME = "x2_content_extend";

    /**
     * Properties of entity X2ContentExtend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * catExtendId and contentId are plain int columns, not declared foreign keys, so the
         * database does not check them against other tables.
         */
        public final static Property CatExtendId = new Property(1, int.class, "catExtendId", false, "catExtendId");
        public final static Property ContentId = new Property(2, int.class, "contentId", false, "contentId");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property Title = new Property(4, String.class, "title", false, "title");
        public final static Property Image = new Property(5, String.class, "image", false, "image");
        public final static Property Description = new Property(6, String.class, "description", false, "description");
        /**
         * type is a primitive int, so it is stored in a NOT NULL column and never read back as
         * null, unlike the String fields around it.
         */
        public final static Property Type = new Property(7, int.class, "type", false, "type");
        public final static Property Value = new Property(8, String.class, "value", false, "value");
        public final static Property Code = new Property(9, String.class, "code", false, "code");
    }


    public X2ContentExtendDao(DaoConfig config) {
        super(config);
    }

    public X2ContentExtendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property ordinal order, which bindValues and readEntity rely on since
        // they address columns by position alone.
        db.execSQL("CREATE TABLE " + constraint + "\"x2_content_extend\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"catExtendId\" INTEGER NOT NULL ," + // 1: catExtendId
                "\"contentId\" INTEGER NOT NULL ," + // 2: contentId
                "\"name\" TEXT," + // 3: name
                "\"title\" TEXT," + // 4: title
                "\"image\" TEXT," + // 5: image
                "\"description\" TEXT," + // 6: description
                "\"type\" INTEGER NOT NULL ," + // 7: type
                "\"value\" TEXT," + // 8: value
                "\"code\" TEXT);"); // 9: code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing true produces DROP TABLE IF EXISTS "x2_content_extend", which succeeds even when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_content_extend\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2ContentExtend entity) {
        // Clearing earlier bindings first stops a null string field from reusing the value bound
        // for the previous entity, so it is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite assigns the rowid; an id that is set is
            // stored as given.
            stmt.bindLong(1, id);
        }
        // Both link ids are always bound because their fields are primitives.
        stmt.bindLong(2, entity.getCatExtendId());
        stmt.bindLong(3, entity.getContentId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        // type sits between two string columns: description is parameter 7, type is 8 and value is
        // 9.
        stmt.bindLong(8, entity.getType());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(9, value);
        }

        // code is the last column and is nullable, so when it is null, parameter 10 is left
        // unbound and stored as NULL.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(10, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2ContentExtend entity) {
        // Same layout as the DatabaseStatement overload, applied to Android's SQLiteStatement;
        // changes to one must be copied to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatExtendId());
        stmt.bindLong(3, entity.getContentId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindLong(8, entity.getType());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(9, value);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(10, code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset, e.g. column 0 when the entity's columns start
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2ContentExtend readEntity(Cursor cursor, int offset) {
        // Example: with offset 0 and a row whose description and code columns are NULL, the entity
        // gets null for those two. type, catExtendId and contentId are read as ints without a null
        // check.
        X2ContentExtend entity = new X2ContentExtend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // catExtendId
            cursor.getInt(offset + 2), // contentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // value
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // code
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2ContentExtend entity, int offset) {
        // Overwrites every field of the passed instance from the row, using the same positions as
        // the constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatExtendId(cursor.getInt(offset + 1));
        entity.setContentId(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2ContentExtend entity, long rowId) {
        // E.g. an insert that receives row id 8 sets the entity's id to 8 and returns 8 as its
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2ContentExtend entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2ContentExtend entity) {
        // Depends on the id alone: an entity counts as keyed as soon as any id is set, whether or
        // not the row exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as updateable; its setters are what updateKeyAfterInsert and the
        // in-place readEntity use.
        return true;
    }

}
