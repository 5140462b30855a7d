/*
 * Persists X2UserAnswer records in the x2_user_answer table through greenDAO's AbstractDao, keyed
 * by a nullable Long id. Eleven columns keep one order across the CREATE TABLE text, the
 * Properties ordinals, the bind indexes and the cursor reads, so each must change together. Four
 * text fields (answer, belong, source and createTime) may be NULL. The integer fields are
 * primitives and always written. The base class binds entities on write, reads rows back with
 * readEntity, and stores the row id from an insert through updateKeyAfterInsert.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.X2UserAnswer;

/**
 * DAO for table "x2_user_answer".
 */
public class X2UserAnswerDao extends AbstractDao<X2UserAnswer, Long> {

    public static final String TABLENAME = "x2_user_answer";

    /**
     * Properties of entity X2UserAnswer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 10 in column order. Answer at 5 is bind index 6 and cursor column
         * offset+5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "userId");
        public final static Property ContentId = new Property(2, int.class, "contentId", false, "contentId");
        public final static Property Pid = new Property(3, int.class, "pid", false, "pid");
        public final static Property RecordId = new Property(4, int.class, "recordId", false, "recordId");
        public final static Property Answer = new Property(5, String.class, "answer", false, "answer");
        public final static Property AnswerType = new Property(6, int.class, "answerType", false, "answerType");
        public final static Property Belong = new Property(7, String.class, "belong", false, "belong");
        public final static Property Source = new Property(8, String.class, "source", false, "source");
        /**
         * CreateTime is held as a String and stored in a TEXT column, not as a number.
         */
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "createTime");
        public final static Property ElapsedTime = new Property(10, int.class, "elapsedTime", false, "elapsedTime");
    }


    public X2UserAnswerDao(DaoConfig config) {
        super(config);
    }

    public X2UserAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An IF NOT EXISTS prefix lets setup run against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"x2_user_answer\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"userId\" INTEGER NOT NULL ," + // 1: userId
                "\"contentId\" INTEGER NOT NULL ," + // 2: contentId
                "\"pid\" INTEGER NOT NULL ," + // 3: pid
                "\"recordId\" INTEGER NOT NULL ," + // 4: recordId
                "\"answer\" TEXT," + // 5: answer
                "\"answerType\" INTEGER NOT NULL ," + // 6: answerType
                "\"belong\" TEXT," + // 7: belong
                "\"source\" TEXT," + // 8: source
                "\"createTime\" TEXT," + // 9: createTime
                "\"elapsedTime\" INTEGER NOT NULL );"); // 10: elapsedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form tolerates a table that is already gone. The plain form fails in that
        // case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x2_user_answer\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, X2UserAnswer entity) {
        // Unbound slots stay NULL after clearing, so a reused statement never carries text from
        // the previous answer.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, letting SQLite assign one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId, contentId, pid and recordId are primitives, always bound at 2 to 5 for their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getContentId());
        stmt.bindLong(4, entity.getPid());
        stmt.bindLong(5, entity.getRecordId());

        // answer, belong, source and createTime are bound only when non-null. For example, a null
        // belong leaves index 8 empty and the row gets NULL there.
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
        stmt.bindLong(7, entity.getAnswerType());

        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(8, belong);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
        // elapsedTime is the last column and is always bound at index 11.
        stmt.bindLong(11, entity.getElapsedTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, X2UserAnswer entity) {
        // Android SQLiteStatement version of the binding above, and it must stay index-for-index
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getContentId());
        stmt.bindLong(4, entity.getPid());
        stmt.bindLong(5, entity.getRecordId());

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
        stmt.bindLong(7, entity.getAnswerType());

        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(8, belong);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
        stmt.bindLong(11, entity.getElapsedTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public X2UserAnswer readEntity(Cursor cursor, int offset) {
        // Values are read in column order into the constructor. With offset 0, answerType comes
        // from column 6 and elapsedTime from column 10.
        X2UserAnswer entity = new X2UserAnswer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // contentId
            cursor.getInt(offset + 3), // pid
            cursor.getInt(offset + 4), // recordId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
            cursor.getInt(offset + 6), // answerType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // belong
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // source
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTime
            cursor.getInt(offset + 10) // elapsedTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, X2UserAnswer entity, int offset) {
        // Overwrites all eleven fields of an existing object from the row at the given offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setContentId(cursor.getInt(offset + 2));
        entity.setPid(cursor.getInt(offset + 3));
        entity.setRecordId(cursor.getInt(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswerType(cursor.getInt(offset + 6));
        entity.setBelong(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setElapsedTime(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(X2UserAnswer entity, long rowId) {
        // Copies SQLite's assigned row id into the entity so later updates and deletes can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(X2UserAnswer entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(X2UserAnswer entity) {
        // Dereferences entity, so null must not be passed.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that objects of this type may be changed in place.
        return true;
    }

}
