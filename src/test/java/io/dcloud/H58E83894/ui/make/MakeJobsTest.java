package io.dcloud.H58E83894.ui.make;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.practice.PracticeMainActivity;
import io.dcloud.H58E83894.ui.user.LoginActivity;
import standin.StandInServer;

public class MakeJobsTest extends AppTest {

    /** The dashboard shows the user's study days and the training camps; an entry opens practice. */
    @Test
    public void p0_seeStudyDashboard() {
        loginDemoUser();
        // answers on two days, as the measure screens send them
        call(HttpUtil.commitMeasureAnswer("101", "10101", "A").toObservable());
        StandInServer.passDays(1);
        call(HttpUtil.commitMeasureAnswer("101", "10102", "B").toObservable());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        RecyclerView camps = main.findViewById(R.id.rv_list);
        waitFor("the dashboard", () -> items(camps) == 3 && text(main, R.id.tv_learn_days_num).length() > 0);
        assertEquals("累计学习天数 2 天", text(main, R.id.tv_learn_days_num));
        assertEquals("(0/4)", text(main, R.id.tv_today_task_process));

        click(main.findViewById(R.id.ly_listen_practice));
        assertEquals(38, started(PracticeMainActivity.class).getIntExtra("PracticeType", 0));
    }

    /** Logged out and in again, the dashboard's bar shows today's done tasks again. */
    @Test
    public void p0_barAfterLoggingInAgain() {
        loginDemoUser();
        call(HttpUtil.finishTodayTask("core").toObservable());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        layout(main.get());
        waitFor("the bar", () -> main.get().findViewById(R.id.pb_today_task) != null
                && ((ProgressBar) main.get().findViewById(R.id.pb_today_task)).getProgress() == 1);
        ProgressBar bar = main.get().findViewById(R.id.pb_today_task);
        // logged out in the settings, back on the dashboard, then logged in and back again
        Account.setLogout();
        main.pause().resume();
        waitFor("the guest bar", () -> bar.getProgress() == 0 && main.get().findViewById(R.id.tv_set_target).isShown());
        loginDemoUser();
        main.pause().resume();
        waitFor("the bar again", () -> bar.getProgress() == 1);
    }

    /** For a guest, the dashboard shows no progress and every practice entry asks for login first. */
    @Test
    public void p0_guestIsSentToLogin() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        RecyclerView camps = main.findViewById(R.id.rv_list);
        waitFor("the camps", () -> items(camps) == 3);
        waitFor("the guest dashboard", () -> main.findViewById(R.id.tv_set_target).isShown());
        assertEquals("(0/4)", text(main, R.id.tv_today_task_process));
        for (int entry : new int[]{R.id.ly_listen_practice, R.id.ly_read_practice, R.id.ly_speak_practice, R.id.ly_write_practice}) {
            click(main.findViewById(entry));
            started(LoginActivity.class);
        }
    }
}
