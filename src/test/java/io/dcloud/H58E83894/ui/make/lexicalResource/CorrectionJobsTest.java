package io.dcloud.H58E83894.ui.make.lexicalResource;

import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.await;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.clickRow;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.firstList;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.follow;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.start;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.tap;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.texts;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zlw.main.recorderlib.RecordManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.SpokenSeeAllFragment;
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.WriteSeeAllFragment;
import standin.StandInServer;

/** Speaking and writing correction paid with 雷豆 (jobs K1–K4). */
public class CorrectionJobsTest extends AppTest {

    @Before
    public void granted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        loginDemoUser();
    }

    /** K1: today's free place records an answer that then waits for the teacher. */
    @Test
    public void k1_recordTodaysSpeakingAndSubmit() throws IOException {
        SpokenCorrectFragment today = spokenToday();
        recordAndSubmit(today);
        until("my recording", () -> texts(today.getView()).contains("我的录音"));
        assertTrue(texts(today.getView()).contains("点评中"));
    }

    /** K1 rules: a second answer needs a place bought for 200 雷豆; too few 雷豆 lead to recharge and are never spent. */
    @Test
    public void k1_placesCostLeidouAndNeverOverspend() throws IOException {
        SpokenCorrectFragment today = spokenToday();
        recordAndSubmit(today);
        until("my recording", () -> texts(today.getView()).contains("我的录音"));

        StandInServer.grantLeidou(DEMO_ACCOUNT, 150);
        tap(today.getView().findViewById(R.id.recordAnswer));
        confirmPayment(today);
        until("the bought place", () -> "购买口语点评名额成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", await(HttpUtil.getLeidou()).getIntegral());
        // a request that names its own price is refused
        assertEquals(0, await(HttpUtil.getPlacess(0)).getCode());
        assertEquals("50", await(HttpUtil.getLeidou()).getIntegral());
        recordAndSubmit(today);

        tap(today.getView().findViewById(R.id.recordAnswer));
        confirmPayment(today);
        follow(RechargeActivity.class);
        assertEquals("50", await(HttpUtil.getLeidou()).getIntegral());
    }

    /** K2: everyone's past speaking tasks, and one task's answers. */
    @Test
    public void k2_browsePastSpeakingTasks() {
        SpokenCorrectActivity screen = start(SpokenCorrectActivity.class, null);
        SpokenSeeAllFragment all = find(screen, SpokenSeeAllFragment.class);
        RecyclerView list = firstList(all.getView());
        until("the past tasks", () -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0);
        SpokenDetailActivity detail = follow(SpokenDetailActivity.class);
        until("the task's answers", () -> texts(detail.getWindow().getDecorView()).contains("网友录音"));
        assertEquals("Describe a book that changed the way you think.",
                ((TextView) detail.findViewById(R.id.today_speak_title)).getText().toString());
    }

    /** K3: today's essay photographed and handed in on the free place. */
    @Test
    public void k3_writeTodaysEssayAndSubmit() throws IOException {
        WriteCorrectActivity screen = start(WriteCorrectActivity.class, null);
        WriteCorrectFragment today = find(screen, WriteCorrectFragment.class);
        until("today's question", () -> text(today, R.id.today_speak_title).startsWith("Do you agree"));
        tap(today.getView().findViewById(R.id.record_answer));
        until("the writing view", () -> today.getView().findViewById(R.id.writeView).getVisibility() == View.VISIBLE);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "essay.png");
        write(photo);
        today.writeView.setImageView(photo.getPath());
        tap(today.getView().findViewById(R.id.tv_submit));
        until("my essay", () -> texts(today.getView()).contains("我的作文"));
    }

    /** K4: everyone's past writing tasks, and one task's essays. */
    @Test
    public void k4_browsePastWritingTasks() {
        WriteCorrectActivity screen = start(WriteCorrectActivity.class, null);
        WriteSeeAllFragment all = find(screen, WriteSeeAllFragment.class);
        RecyclerView list = firstList(all.getView());
        until("the past tasks", () -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0);
        WriteDetailActivity detail = follow(WriteDetailActivity.class);
        until("the task's essays", () -> texts(detail.getWindow().getDecorView()).contains("网友作文"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("25分"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("林老师评语"));
    }

    // ---------------------------------------------------------------- helpers

    private SpokenCorrectFragment spokenToday() {
        SpokenCorrectActivity screen = start(SpokenCorrectActivity.class, null);
        SpokenCorrectFragment today = find(screen, SpokenCorrectFragment.class);
        until("today's question", () -> text(today, R.id.today_speak_title).startsWith("Some people prefer"));
        return today;
    }

    /** Taps record, stops, and uploads what the microphone gave. */
    private static void recordAndSubmit(SpokenCorrectFragment today) throws IOException {
        View root = today.getView();
        tap(root.findViewById(R.id.recordAnswer));
        until("the recorder", () -> root.findViewById(R.id.recordView).getVisibility() == View.VISIBLE);
        tap(root.findViewById(R.id.tvStopRecord));
        until("the recording", () -> root.findViewById(R.id.tv_upload).isShown());
        // The microphone: Robolectric's recorder writes nothing, so the test fills the file it was given.
        write((File) ReflectionHelpers.getField(RecordManager.getInstance(), "recordFile"));
        tap(root.findViewById(R.id.tv_upload));
        until("the list again", () -> root.findViewById(R.id.recordAnswer).getVisibility() == View.VISIBLE);
    }

    private static void confirmPayment(Fragment fragment) {
        until("the payment prompt", () -> find(fragment.getChildFragmentManager(), PayCouponPop.class) != null
                && find(fragment.getChildFragmentManager(), PayCouponPop.class).getView() != null);
        PayCouponPop pop = find(fragment.getChildFragmentManager(), PayCouponPop.class);
        assertEquals("确认支付200雷豆么?", ((TextView) pop.getView().findViewById(R.id.pay_tip)).getText().toString());
        tap(pop.getView().findViewById(R.id.pay_right));
        until("the payment", () -> true);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
    }

    private static <T extends Fragment> T find(Activity activity, Class<T> type) {
        until(type.getSimpleName(), () -> find(((FragmentActivity) activity).getSupportFragmentManager(), type) != null
                && find(((FragmentActivity) activity).getSupportFragmentManager(), type).getView() != null);
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
