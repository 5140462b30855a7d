/*
 * Opens the local database for greenDAO. The constructor records a config for each of the twelve
 * DAO classes in daoConfigMap, and every DaoSession made afterwards copies its configs from that
 * map, so registration must come before any session. The static create and drop methods run each
 * DAO's DDL over those same twelve tables. OpenHelper builds the tables when the database is new,
 * and DevOpenHelper drops and rebuilds them when the stored version is older than SCHEMA_VERSION.
 */
package io.dcloud.H58E83894.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Registers the DAO of every table and creates their sessions. The bundled assets/toefl.db
 * carries SCHEMA_VERSION in PRAGMA user_version, so opening the copied file neither creates nor
 * drops tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and the open helper; raising it makes the helper treat an
     * existing file as old, and with DevOpenHelper that wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE statement throw,
        // and the tables after it are not created.
        X2UserAnswerDao.createTable(db, ifNotExists);
        X2UserDiscussDao.createTable(db, ifNotExists);
        X2HistoryDao.createTable(db, ifNotExists);
        X2ContentDao.createTable(db, ifNotExists);
        X2CateGoryDao.createTable(db, ifNotExists);
        X2CateGoryContentDao.createTable(db, ifNotExists);
        X2ContentExtendDao.createTable(db, ifNotExists);
        X2ExtentDataDao.createTable(db, ifNotExists);
        QuestionWriteDeftDataDao.createTable(db, ifNotExists);
        VideoRecordDao.createTable(db, ifNotExists);
        PushDataDao.createTable(db, ifNotExists);
        PracticeVideoDownloadRecordDBDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        X2UserAnswerDao.dropTable(db, ifExists);
        X2UserDiscussDao.dropTable(db, ifExists);
        X2HistoryDao.dropTable(db, ifExists);
        X2ContentDao.dropTable(db, ifExists);
        X2CateGoryDao.dropTable(db, ifExists);
        X2CateGoryContentDao.dropTable(db, ifExists);
        X2ContentExtendDao.dropTable(db, ifExists);
        X2ExtentDataDao.dropTable(db, ifExists);
        QuestionWriteDeftDataDao.dropTable(db, ifExists);
        VideoRecordDao.dropTable(db, ifExists);
        PushDataDao.dropTable(db, ifExists);
        PracticeVideoDownloadRecordDBDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each class registered here gets the daoConfigMap entry that DaoSession looks up; a DAO
        // left out would make that lookup return null.
        registerDaoClass(X2UserAnswerDao.class);
        registerDaoClass(X2UserDiscussDao.class);
        registerDaoClass(X2HistoryDao.class);
        registerDaoClass(X2ContentDao.class);
        registerDaoClass(X2CateGoryDao.class);
        registerDaoClass(X2CateGoryContentDao.class);
        registerDaoClass(X2ContentExtendDao.class);
        registerDaoClass(X2ExtentDataDao.class);
        registerDaoClass(QuestionWriteDeftDataDao.class);
        registerDaoClass(VideoRecordDao.class);
        registerDaoClass(PushDataDao.class);
        registerDaoClass(PracticeVideoDownloadRecordDBDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of one row in this session
        // return the same object; passing IdentityScopeType.None to the other overload gives a new
        // object on each read.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a database with no stored version, where
            // none of these tables exists yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a missing table does not stop the upgrade; every locally
            // stored row is lost before onCreate rebuilds the empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
