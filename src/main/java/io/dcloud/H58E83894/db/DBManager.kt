/*
 * Lazily builds one greenDAO stack over the lgwtoefl.db file: an open helper, a DaoMaster on its
 * writable database, and a cached DaoSession. Construction runs these steps in that order, since
 * the master needs the helper's database and the session needs the master.
 */
package io.dcloud.H58E83894.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.db.greendao.DaoMaster
import io.dcloud.H58E83894.db.greendao.DaoSession

class DBManager private constructor(mContext: Context) {
    private var mDaoMaster: DaoMaster? = null
    private var mDaoSession: DaoSession? = null
    private var mDevOpenHelper: DaoMaster.DevOpenHelper? = null
    /**
     * Same file name as DBConstants.DB_NAME but declared separately, so a rename must touch both.
     */
    private val DB_NAME = "lgwtoefl.db"


    fun getReadableDatabase(context: Context): SQLiteDatabase? {
        if (mDevOpenHelper == null) {
            getInstance(context)
        }
        return mDevOpenHelper?.readableDatabase
    }

    fun getWritableDatabase(context: Context): SQLiteDatabase? {
        if (mDevOpenHelper == null) {
            getInstance(context)
        }
        return mDevOpenHelper?.writableDatabase
    }

    /**
     * 取得DaoMaster
     */
    fun getDaoMaster(context: Context): DaoMaster? {
        if (mDaoMaster == null) {
            synchronized(DBManager::class.java) {
                if (null == mDaoMaster) {
                    mDaoMaster = DaoMaster(getWritableDatabase(context))
                }
            }
        }
        return mDaoMaster
    }

    /**
     * 取得DaoSession
     *
     * @param context
     */
    fun getDaoSession(context: Context): DaoSession? {
        if (mDaoSession == null) {
            synchronized(DBManager::class.java) {
                // Takes a new session from the master; once non-null it is cached and returned on
                // later calls.
                mDaoSession = getDaoMaster(context)?.newSession()
            }
        }
        return mDaoSession
    }


    init {
        mDevOpenHelper = DaoMaster.DevOpenHelper(mContext, DB_NAME)
        getDaoMaster(mContext)
        getDaoSession(mContext)
    }

    companion object {
        @Volatile
        var instance: DBManager? = null

        fun getInstance(mContext: Context): DBManager {
            if (null == instance) {
                // Builds from the application context, not the argument, so the instance is not
                // tied to a caller's lifetime.
                instance = DBManager(ToeflApplication.getInstance())
            }
            return instance!!
        }
    }
}
