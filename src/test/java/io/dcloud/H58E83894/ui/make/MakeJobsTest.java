package io.dcloud.H58E83894.ui.make;

import static io.dcloud.H58E83894.ui.make.practice.PracticeJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.practice.PracticeMainActivity;
import io.dcloud.H58E83894.ui.user.LoginActivity;

public class MakeJobsTest extends AppTest {

    /** P0: the dashboard shows the user's study days and the training camps; an entry opens practice. */
    @Test
    public void p0_seeStudyDashboard() {
        loginDemoUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView camps = main.findViewById(R.id.rv_list);
        TextView days = main.findViewById(R.id.tv_learn_days_num);
        waitFor("the dashboard", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) camps.getAdapter()).getData().size() == 3
                && days.getText().toString().startsWith("累计学习天数"));
        assertEquals("(0/4)", ((TextView) main.findViewById(R.id.tv_today_task_process)).getText().toString());

        main.findViewById(R.id.ly_listen_practice).performClick();
        Intent next = nextStarted();
        assertEquals(PracticeMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(38, next.getIntExtra("PracticeType", 0));
    }

    /** P0 for a guest: the dashboard shows no progress and every practice entry asks for login first. */
    @Test
    public void p0_guestIsSentToLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView camps = main.findViewById(R.id.rv_list);
        waitFor("the camps", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) camps.getAdapter()).getData().size() == 3);
        waitFor("the guest dashboard", () -> main.findViewById(R.id.tv_set_target).isShown());
        assertEquals("(0/4)", ((TextView) main.findViewById(R.id.tv_today_task_process)).getText().toString());
        for (int entry : new int[]{R.id.ly_listen_practice, R.id.ly_read_practice, R.id.ly_speak_practice, R.id.ly_write_practice}) {
            main.findViewById(entry).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }
}
