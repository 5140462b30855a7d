/*
 * Checks that local practice records travel to the server and come back to a device that lost
 * them. The test seeds the greenDAO tables with one history and three answers. It lets the main
 * screen start UploadUserDataService, runs that service directly with Robolectric, and then
 * compares the local tables with the count the server reports. runSync learns that a sync has
 * ended from the RESUME_SYNC_USER_DATA events on RxBus.
 */
package io.dcloud.H58E83894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.db.greendao.X2HistoryDao;
import io.dcloud.H58E83894.db.greendao.X2UserAnswerDao;
import io.dcloud.H58E83894.data.question.X2History;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.service.UploadUserDataService;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.Observable;

/** Background data: practice records synced with the server (the question-bank update at start is tested in AppStartTest). */
public class SyncJobsTest extends AppTest {

    /** Runs the service the home tab started and waits until its sync has ended. */
    private static void runSync(Intent service) {
        // ended becomes true when an event reports false, meaning syncing has stopped; a true
        // event sets it back to false.
        AtomicBoolean ended = new AtomicBoolean();
        // The test subscribes before the service starts, so the end event cannot pass unseen.
        Observable<Boolean> events = RxBus.get().register("RESUME_SYNC_USER_DATA", Boolean.class);
        events.subscribe(syncing -> ended.set(!syncing));
        // Calling create and then startCommand with flags 0 and start id 1 runs onCreate and
        // onStartCommand in the order the system uses for a first start.
        Robolectric.buildService(UploadUserDataService.class, service).create().startCommand(0, 1);
        waitFor("the sync", ended::get);
        // Unregistering stops this subscriber from outliving the call, so a later runSync sees
        // only its own events.
        RxBus.get().unregister("RESUME_SYNC_USER_DATA", events);
    }

    @Test
    public void d1_syncLocalPracticeRecordsWithTheServer() {
        loginDemoUser();
        X2HistoryDao histories = session().getX2HistoryDao();
        // This is a history for test 40203. Its generated row id is cast to int and used as the
        // record link in the two reading answers below.
        long record = histories.insert(new X2History(null, Account.getUserId(), 40203, "read", "tpo", 3, 0, 2,
                1700000000000L, 1700000600000L));
        // two reading answers of that record (they travel inside the history) and a spoken one
        X2UserAnswerDao answers = session().getX2UserAnswerDao();
        answers.insert(new X2UserAnswer(null, Account.getUserId(), 20101, 20100, (int) record, "B", 1, "readTpo", "tpo",
                "2024-01-01 10:00:00", 30));
        answers.insert(new X2UserAnswer(null, Account.getUserId(), 20102, 20100, (int) record, "C", 0, "readTpo", "tpo",
                "2024-01-01 10:01:00", 30));
        answers.insert(new X2UserAnswer(null, Account.getUserId(), 40203, 40203, 0, "voice.mp3", 0, "spoken", "tpo",
                "2024-01-01 10:05:00", 45));

        // coming back to the home tab starts the sync
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        // Switching away and back to make_test counts as returning to the home tab, which starts
        // the service.
        nav.setSelectedItemId(R.id.navigation_course_act);
        nav.setSelectedItemId(R.id.navigation_make_test);
        Intent service = shadowOf(app()).getNextStartedService();
        assertNotNull(service);
        assertEquals(UploadUserDataService.class.getName(), service.getComponent().getClassName());
        runSync(service);
        // After the sync, all three answers are still stored locally.
        assertEquals(3, answers.queryBuilder().where(X2UserAnswerDao.Properties.UserId.eq(Account.getUserId())).count());
        // The do count on the server matches the three answers that were seeded.
        assertEquals(3, call(HttpUtil.getUserDetailInfo()).getDoNum());

        // the records now live on the server: a device that lost them gets them back
        DBQueryHelper.INSTANCE.deletRecordData();
        assertEquals(0, DBQueryHelper.INSTANCE.queryAllHistory().size());
        runSync(service);
        List<X2History> back = DBQueryHelper.INSTANCE.queryAllHistory();
        assertEquals(1, back.size());
        assertEquals(40203, back.get(0).getTestId());
        // The restored history keeps test id 40203 and achieve 2, the values that were inserted.
        assertEquals(2, back.get(0).getAchieve());
        // The answer count is back at three, so the second sync added no duplicate answers.
        assertEquals(3, answers.queryBuilder().where(X2UserAnswerDao.Properties.UserId.eq(Account.getUserId())).count());
    }
}
