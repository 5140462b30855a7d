/*
 * Maps QuestionWriteDeftData objects to a three-column table: QUESTION_ID, TEMP_CONTENT and
 * IS_MOCK. The table has no primary key, so the key type is Void and every key method returns null
 * or false, and nothing here identifies a row by key. Writes bind the two strings when present and
 * IS_MOCK on every write, and reads rebuild the entity column by column from the cursor offset.
 */
package io.dcloud.H58E83894.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.question.QuestionWriteDeftData;

/**
 * DAO for table "QUESTION_WRITE_DEFT_DATA".
 */
public class QuestionWriteDeftDataDao extends AbstractDao<QuestionWriteDeftData, Void> {

    public static final String TABLENAME = "QUESTION_WRITE_DEFT_DATA";

    /**
     * Properties of entity QuestionWriteDeftData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every property has false as its primary-key flag, which is why the key type is Void;
         * QuestionId is a plain column that may repeat or be null.
         */
        public final static Property QuestionId = new Property(0, String.class, "questionId", false, "QUESTION_ID");
        public final static Property TempContent = new Property(1, String.class, "tempContent", false, "TEMP_CONTENT");
        public final static Property IsMock = new Property(2, boolean.class, "isMock", false, "IS_MOCK");
    }


    public QuestionWriteDeftDataDao(DaoConfig config) {
        super(config);
    }

    public QuestionWriteDeftDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No UNIQUE or key constraint is declared, so inserting the same questionId twice stores
        // two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_WRITE_DEFT_DATA\" (" + //
                "\"QUESTION_ID\" TEXT," + // 0: questionId
                "\"TEMP_CONTENT\" TEXT," + // 1: tempContent
                "\"IS_MOCK\" INTEGER NOT NULL );"); // 2: isMock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_WRITE_DEFT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionWriteDeftData entity) {
        // Clearing leaves QUESTION_ID and TEMP_CONTENT as NULL when their fields are null, instead
        // of values from an earlier write.
        stmt.clearBindings();

        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(1, questionId);
        }

        String tempContent = entity.getTempContent();
        if (tempContent != null) {
            stmt.bindString(2, tempContent);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        stmt.bindLong(3, entity.getIsMock() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionWriteDeftData entity) {
        stmt.clearBindings();

        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(1, questionId);
        }

        String tempContent = entity.getTempContent();
        if (tempContent != null) {
            stmt.bindString(2, tempContent);
        }
        stmt.bindLong(3, entity.getIsMock() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }

    @Override
    public QuestionWriteDeftData readEntity(Cursor cursor, int offset) {
        // IS_MOCK is read back as a short and any non-zero value gives true, so a stored 1 returns
        // true and 0 returns false.
        QuestionWriteDeftData entity = new QuestionWriteDeftData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // questionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tempContent
            cursor.getShort(offset + 2) != 0 // isMock
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionWriteDeftData entity, int offset) {
        entity.setQuestionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTempContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsMock(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Void updateKeyAfterInsert(QuestionWriteDeftData entity, long rowId) {
        // The table has no key column.
        return null;
    }

    @Override
    public Void getKey(QuestionWriteDeftData entity) {
        return null;
    }

    @Override
    public boolean hasKey(QuestionWriteDeftData entity) {
        // Returning false means save() inserts a new row for these entities every time rather than
        // updating one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
