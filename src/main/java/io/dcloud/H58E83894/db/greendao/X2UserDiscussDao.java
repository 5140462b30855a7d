/*
 * Saves X2UserDiscuss records in the x2_user_discuss table through greenDAO's AbstractDao, with a
 * nullable Long id as primary key. Ten columns share one order across the schema string, the
 * Properties ordinals, the bind indexes of both bindValues overloads and the cursor reads. Only
 * the two trailing text columns, discussContent and createTime, besides id, may be NULL. The eight
 * integer fields are primitives and are always written. Inserts hand SQLite's row id back through
 * updateKeyAfterInsert.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2UserDiscuss;

/**
 * DAO for table "x2_user_discuss".
 */
public class X2UserDiscussDao extends AbstractDao<X2UserDiscuss, Long> {

    public static final String TABLENAME = "x2_user_discuss";

    /**
     * Properties of entity X2UserDiscuss.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 follow column order. CreateTime at 9 is bind index 10 and cursor column
         * offset+9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "userId");
        public final static Property ContentId = new Property(2, int.class, "contentId", false, "contentId");
        public final static Property Pid = new Property(3, int.class, "pid", false, "pid");
        public final static Property Type = new Property(4, int.class, "type", false, "type");
        public final static Property Status = new Property(5, int.class, "status", false, "status");
        public final static Property IsDeleted = new Property(6, int.class, "isDeleted", false, "isDeleted");
        public final static Property Liked = new Property(7, int.class, "liked", false, "liked");
        /**
         * DiscussContent and CreateTime are the only String properties, and both map to nullable
         * TEXT columns.
         */
        public final static Property DiscussContent = new Property(8, String.class, "discussContent", false, "discussContent");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "createTime");
    }


    public X2UserDiscussDao(DaoConfig config) {
        super(config);
    }

    public X2UserDiscussDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the prefix, repeated setup does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"x2_user_discuss\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"userId\" INTEGER NOT NULL ," + // 1: userId
                "\"contentId\" INTEGER NOT NULL ," + // 2: contentId
                "\"pid\" INTEGER NOT NULL ," + // 3: pid
                "\"type\" INTEGER NOT NULL ," + // 4: type
                "\"status\" INTEGER NOT NULL ," + // 5: status
                "\"isDeleted\" INTEGER NOT NULL ," + // 6: isDeleted
                "\"liked\" INTEGER NOT NULL ," + // 7: liked
                "\"discussContent\" TEXT," + // 8: discussContent
                "\"createTime\" TEXT);"); // 9: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_user_discuss\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2UserDiscuss entity) {
        // Clearing ensures a null discussContent or createTime is written as NULL instead of
        // whatever the statement held before.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the primary key unbound so SQLite assigns it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The eight int fields, userId through liked, are always bound at 2 to 9, which satisfies
        // their NOT NULL columns.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getContentId());
        stmt.bindLong(4, entity.getPid());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getIsDeleted());
        stmt.bindLong(8, entity.getLiked());

        // The text columns come last, at indexes 9 and 10, and are bound only when present.
        String discussContent = entity.getDiscussContent();
        if (discussContent != null) {
            stmt.bindString(9, discussContent);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2UserDiscuss entity) {
        // The same bindings for Android's SQLiteStatement. Both overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getContentId());
        stmt.bindLong(4, entity.getPid());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getIsDeleted());
        stmt.bindLong(8, entity.getLiked());

        String discussContent = entity.getDiscussContent();
        if (discussContent != null) {
            stmt.bindString(9, discussContent);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset+0, mapping NULL to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2UserDiscuss readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+9 in constructor order. With offset 10, discussContent
        // is read from column 18.
        X2UserDiscuss entity = new X2UserDiscuss( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // contentId
            cursor.getInt(offset + 3), // pid
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // status
            cursor.getInt(offset + 6), // isDeleted
            cursor.getInt(offset + 7), // liked
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // discussContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2UserDiscuss entity, int offset) {
        // Refreshes an existing object in place with the same column positions as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setContentId(cursor.getInt(offset + 2));
        entity.setPid(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setIsDeleted(cursor.getInt(offset + 6));
        entity.setLiked(cursor.getInt(offset + 7));
        entity.setDiscussContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2UserDiscuss entity, long rowId) {
        // The assigned row id becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2UserDiscuss entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2UserDiscuss entity) {
        // Needs a non-null entity. Only a stored id counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that objects of this type may be changed in place.
        return true;
    }

}
