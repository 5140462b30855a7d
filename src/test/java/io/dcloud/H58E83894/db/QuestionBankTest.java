/*
 * Checks the bundled question bank and the record queries. initDataBase keeps the current database
 * while the stored version is current, and replaces it with the shipped copy when SharedPref holds
 * an older version. A saved writing answer must show up in DBQueryHelper's records. A marker
 * category with id 999999 tells a kept database from a replaced one.
 */
package io.dcloud.H58E83894.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.dcloud.H58E83894.AppInitSdkManager;
import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.data.RecordData;
import io.dcloud.H58E83894.data.question.X2CateGory;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.utils.SharedPref;

public class QuestionBankTest extends AppTest {

    @Test
    public void bankIsCopiedOnceAndReplacedWhenItsVersionIsOld() {
        Application application = RuntimeEnvironment.getApplication();
        String path = application.getDatabasePath(DBCopyManager.DB_NAME).getPath();
        X2CateGory mark = new X2CateGory();
        mark.setId(999999L);
        mark.setName("mark");
        // The marker survives only if the database file is not copied again.
        session().getX2CateGoryDao().insert(mark);

        AppInitSdkManager.INSTANCE.initDataBase(application);
        assertTrue("a second start keeps the bank", hasCategory(path, 999999));

        // Setting the stored version to 0 makes the installed database count as old.
        SharedPref.setLocalDBVersion(0);
        AppInitSdkManager.INSTANCE.initDataBase(application);
        assertFalse("an old version is replaced by the shipped bank", hasCategory(path, 999999));
        // Category 1101 comes from the shipped bank, and the stored version becomes 1 after the
        // copy.
        assertTrue(hasCategory(path, 1101));
        assertEquals(1, SharedPref.getLocalDBVersion());
    }

    @Test
    public void savedAnswerShowsInTheRecords() {
        X2UserAnswer answer = new X2UserAnswer();
        answer.setContentId(50201);
        answer.setPid(0);
        answer.setBelong("writingIndependent");
        answer.setAnswer("My essay");
        answer.setCreateTime("1700000000");
        session().getX2UserAnswerDao().insert(answer);

        // The answer with belong writingIndependent comes back as the only record, and its
        // contentId 50201 is returned as a string id.
        List<RecordData> records = DBQueryHelper.INSTANCE.queryRecordWriteIndependent();
        assertEquals(1, records.size());
        assertEquals("50201", records.get(0).getId());
    }

    private static boolean hasCategory(String path, int id) {
        // The file is opened directly and read-only, so the check does not go through the app's
        // DAO session.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT id FROM x2_category WHERE id = ?", new String[]{String.valueOf(id)})) {
            // moveToFirst is true when at least one row has the given id.
            return cursor.moveToFirst();
        } finally {
            db.close();
        }
    }
}
