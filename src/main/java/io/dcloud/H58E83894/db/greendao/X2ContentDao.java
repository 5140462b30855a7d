/*
 * Moves X2Content objects in and out of the x2_content table through greenDAO's AbstractDao, keyed
 * by a Long id. Besides the key, the entity has three integer fields (pid, catId, show) and six
 * nullable strings. The bindValues overloads write all ten values to statement parameters 1 to 10.
 * The readEntity pair reads them back from ten consecutive cursor columns beginning at an offset.
 * Property ordinals, the CREATE TABLE column order, bind indices and cursor positions all line up,
 * so adding, removing or reordering a column means changing each of them together.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2Content;

/**
 * DAO for table "x2_content".
 */
public class X2ContentDao extends AbstractDao<X2Content, Long> {

    public static final String TABLENAME = "x2_content";

    /**
     * Properties of entity X2Content.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Pid = new Property(1, int.class, "pid", false, "pid");
        public final static Property CatId = new Property(2, int.class, "catId", false, "catId");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property Title = new Property(4, String.class, "title", false, "title");
        public final static Property Image = new Property(5, String.class, "image", false, "image");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "createTime");
        /**
         * sort is a String here and maps to a TEXT column, so ordering on it in SQL compares text,
         * e.g. "10" sorts before "9".
         */
        public final static Property Sort = new Property(7, String.class, "sort", false, "sort");
        public final static Property UserId = new Property(8, String.class, "userId", false, "userId");
        public final static Property Show = new Property(9, int.class, "show", false, "show");
    }


    public X2ContentDao(DaoConfig config) {
        super(config);
    }

    public X2ContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if x2_content already
        // exists; passing true makes it a no-op instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns accept NULL. pid, catId and show are NOT NULL and always receive a value
        // from the entity's primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"x2_content\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"pid\" INTEGER NOT NULL ," + // 1: pid
                "\"catId\" INTEGER NOT NULL ," + // 2: catId
                "\"name\" TEXT," + // 3: name
                "\"title\" TEXT," + // 4: title
                "\"image\" TEXT," + // 5: image
                "\"createTime\" TEXT," + // 6: createTime
                "\"sort\" TEXT," + // 7: sort
                "\"userId\" TEXT," + // 8: userId
                "\"show\" INTEGER NOT NULL );"); // 9: show
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_content\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2Content entity) {
        // The statement may be reused across entities, so clearing first ensures that any string
        // left null on this entity is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Without an id, parameter 1 stays NULL and SQLite assigns the next rowid for the
            // INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getCatId());

        // Each string column is bound only when non-null. Ordinal n goes to parameter n plus one,
        // e.g. name (ordinal 3) to parameter 4.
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

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(8, sort);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
        // show is the last column, ordinal 9, so it uses parameter 10.
        stmt.bindLong(10, entity.getShow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2Content entity) {
        // Keeps the same ten-parameter layout as the DatabaseStatement version, for Android's own
        // SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getCatId());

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

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(8, sort);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
        stmt.bindLong(10, entity.getShow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2Content readEntity(Cursor cursor, int offset) {
        // Example: with offset 3 the id is read from column 3 and show from column 12. The int
        // columns skip the null check because the schema forbids NULL there.
        X2Content entity = new X2Content( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pid
            cursor.getInt(offset + 2), // catId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sort
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.getInt(offset + 9) // show
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2Content entity, int offset) {
        // Refreshes an existing instance with the row's values. Each field is replaced, and
        // strings are set back to null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.getInt(offset + 1));
        entity.setCatId(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShow(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2Content entity, long rowId) {
        // Assigns the inserted row's id to the entity and hands the same value back as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2Content entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2Content entity) {
        // True once an id is present, whether the caller set it or an insert assigned it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
