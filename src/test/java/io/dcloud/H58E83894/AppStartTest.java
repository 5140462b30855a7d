package io.dcloud.H58E83894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import io.dcloud.H58E83894.db.greendao.DaoSession;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.service.SyncTikuManager;
import io.dcloud.H58E83894.utils.SharedPref;

public class AppStartTest extends AppTest {

    /** The start copies the question bank, opens it, loads the account and syncs new questions. */
    @Test
    public void applicationStartsWithQuestionBankAndAccount() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof ToeflApplication);
        assertSame(application, ToeflApplication.app);

        assertEquals(1, SharedPref.getLocalDBVersion());
        DaoSession session = session();
        assertTrue(session.getX2ContentDao().count() > 0);

        assertFalse(Account.isLogin());
        // A logged-out account reports the token "-1".
        assertEquals("-1", Account.getToken());

        // Row 40203 only exists once the start's bank update has run.
        waitFor("the question bank update", () -> session.getX2ContentDao().load(40203L) != null);
        assertNotNull(SharedPref.getDateBaseUpdateTime());
    }

    /** An update package the server no longer serves fails the update, not the app. */
    @Test
    public void failedQuestionBankDownloadLeavesTheAppRunning() {
        // The start's own update finishes first, so its requests do not mix with the failing one.
        waitFor("the question bank update", () -> session().getX2ContentDao().load(40203L) != null);
        // Screens started before this point are dropped, so only a restart after the failing
        // download is counted.
        shadowOf(app()).clearNextStartedActivities();
        new SyncTikuManager().start("toefl/tiku-gone");
        // Exactly one request reached the missing path, and none is still pending.
        waitFor("the failed download", () -> StandInServer.requests("toefl/tiku-gone") == 1 && requestsUnderWay() == 0);
        // The looper runs another 500 ms, so a delayed restart has time to start its screen.
        long until = System.currentTimeMillis() + 500;
        waitFor("a while", () -> System.currentTimeMillis() > until);
        assertNull("the app restarted", nextStarted());
    }
}
