/*
 * Installs a database file bundled in the app's assets into the app's database directory, stored
 * there under a different name. A caller builds the manager with a Context and calls copyDatabase.
 * It returns true when the target already existed or the copy and both stream closes finished. It
 * returns false, after removing the partial file, when any step throws.
 */
package io.dcloud.H58E83894.db;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBCopyManager {

    /**
     * Name of the bundled asset that is read from.
     */
    public static final String LOCAL_DB_NAME = "toefl.db";
    /**
     * Name the copy gets in the database directory; the existence check and the copy both use this
     * path.
     */
    public static final String DB_NAME = "lgwtoefl.db";

    private static final String TAG = "DBManager";
    private final int BUFFER_SIZE = 1024;

    private Context mContext;

    public DBCopyManager(Context context){
        this.mContext = context;
    }

    public boolean copyDatabase() {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        LogUtils.dTag("数据库路径",dbFile.getParentFile().getAbsolutePath());
        // The copy runs only when no file exists at the database path. An existing file is kept
        // and reported as success; a partial file left by a failed copy is deleted.
        if (!dbFile.exists()) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // On a fresh install the database directory may not exist yet, so the parents are
                // created before the file and its output stream are opened.
                dbFile.getParentFile().mkdirs();
                dbFile.createNewFile();
                is = mContext.getAssets().open(LOCAL_DB_NAME);
                fos = new FileOutputStream(dbFile);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                // The loop ends when read returns -1 at end of stream; each chunk holds up to
                // BUFFER_SIZE bytes.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                LogUtils.dTag("DBService","copy success");
                // The finally block still runs after this return; if closing a stream throws
                // there, its return false replaces this true and the file is deleted.
                return true;
            } catch (IOException e) {
                LogUtils.dTag("DBService","write exception");
                dbFile.delete();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    dbFile.delete();
                    return false;
                }
            }
            // Reached only after the catch block above has deleted the partial file.
            return false;
        }
        return true;
    }
}
