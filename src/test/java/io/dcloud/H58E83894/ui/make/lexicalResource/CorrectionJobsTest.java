/*
 * Runs the speaking and writing correction screens as the demo account, who is logged in before
 * every test. The tests record and hand in today's spoken answer, buy a second place with leidou,
 * browse past tasks and hand in an essay photo. Each test opens a screen, gets the fragment it
 * tests with fragment, and waits with waitFor for text or views before its next step. spokenToday
 * gives recordAndSubmit and confirmPayment a fragment whose question has already loaded. Both
 * uploads are checked by reading the stored bytes back through served and comparing them with what
 * write put in the file.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zlw.main.recorderlib.RecordManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.commit.SopkenUserData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.SpokenSeeAllFragment;
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.WriteSeeAllFragment;
import io.dcloud.H58E83894.ui.toeflcircle.ImagePagerActivity;
import standin.StandInServer;

/** Speaking and writing correction paid with leidou. */
public class CorrectionJobsTest extends AppTest {

    /**
     * Runs before each test, so every test starts with these permissions granted and the demo
     * account logged in.
     */
    @Before
    public void granted() {
        // The permissions are granted before any screen opens, because recording uses the
        // microphone and the essay photo is read from storage.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The login must come after the permissions; the leidou tests also rely on DEMO_ACCOUNT
        // being the account that is logged in.
        loginDemoUser();
    }

    /** Today's free place records an answer that then waits for the teacher. */
    @Test
    public void k1_recordTodaysSpeakingAndSubmit() throws IOException {
        SpokenCorrectFragment today = spokenToday();
        recordAndSubmit(today);
        waitFor("my recording", () -> texts(today.getView()).contains("我的录音"));
        assertTrue(texts(today.getView()).contains("点评中"));
        // my row plays the recording handed in, which the stand-in keeps
        String address = ((SopkenUserData) rows(today.getView().findViewById(R.id.all_answer_recycler)).get(1)).getAnswer();
        // The four bytes are the ones write put into the recorder's file, so a match shows that
        // the upload carried the file's content.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, served(address));
    }

    /** A second answer needs a place bought for 200 leidou; too few lead to recharge and are never spent. */
    @Test
    public void k1_placesCostLeidouAndNeverOverspend() throws IOException {
        SpokenCorrectFragment today = spokenToday();
        recordAndSubmit(today);
        waitFor("my recording", () -> texts(today.getView()).contains("我的录音"));

        // After one 200-leidou purchase the balance reads 50, so the account held 250 with this
        // grant included.
        StandInServer.grantLeidou(DEMO_ACCOUNT, 150);
        click(today.getView().findViewById(R.id.recordAnswer));
        confirmPayment(today);
        assertToast("购买口语点评名额成功");
        assertEquals("50", call(HttpUtil.getLeidou()).getIntegral());
        // a request that names its own price is refused
        assertEquals(0, call(HttpUtil.getPlacess(0)).getCode());
        // The balance is still 50 after the request that set its own price was refused, so that
        // request spent nothing.
        assertEquals("50", call(HttpUtil.getLeidou()).getIntegral());
        // This second answer uses the place just bought.
        recordAndSubmit(today);

        click(today.getView().findViewById(R.id.recordAnswer));
        confirmPayment(today);
        // With 50 leidou and a price of 200, confirming leads to RechargeActivity and the purchase
        // does not go through.
        follow(RechargeActivity.class);
        assertEquals("50", call(HttpUtil.getLeidou()).getIntegral());
    }

    /** Everyone's past speaking tasks, and one task's answers. */
    @Test
    public void k2_browsePastSpeakingTasks() {
        SpokenCorrectActivity screen = open(SpokenCorrectActivity.class, null);
        SpokenSeeAllFragment all = fragment(screen, SpokenSeeAllFragment.class);
        RecyclerView list = first(all.getView(), RecyclerView.class);
        // The past-task list has two entries, and row 0 is opened next.
        waitFor("the past tasks", () -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        SpokenDetailActivity detail = follow(SpokenDetailActivity.class);
        waitFor("the task's answers", () -> texts(detail.getWindow().getDecorView()).contains("网友录音"));
        // The detail screen shows the question of the task in row 0.
        assertEquals("Describe a book that changed the way you think.",
                ((TextView) detail.findViewById(R.id.today_speak_title)).getText().toString());
    }

    /** Today's essay, a photo picked from the system's picker, handed in on the free place. */
    @Test
    public void k3_writeTodaysEssayAndSubmit() throws IOException {
        WriteCorrectActivity screen = open(WriteCorrectActivity.class, null);
        WriteCorrectFragment today = fragment(screen, WriteCorrectFragment.class);
        // The write button is tapped only after today's question has loaded.
        waitFor("today's question", () -> text(today.getView(), R.id.today_speak_title).startsWith("Do you agree"));
        click(today.getView().findViewById(R.id.record_answer));
        waitFor("the writing view", () -> today.getView().findViewById(R.id.writeView).getVisibility() == View.VISIBLE);

        // The photo goes in the app's cache directory, and write fills it with four bytes so its
        // content can be compared later.
        File photo = new File(app().getCacheDir(), "essay.png");
        write(photo);
        click(today.getView().findViewById(R.id.ll_empty_image));
        // pick returns this file to the screen as if the system's picker had chosen it.
        pick(screen, photo);
        waitFor("the photo", () -> today.getView().findViewById(R.id.clImage).isShown());
        click(today.getView().findViewById(R.id.tv_submit));
        waitFor("my essay", () -> texts(today.getView()).contains("我的作文"));
        assertTrue(texts(today.getView()).contains("托福学员\n点评中"));
        // the essay opens as the photo handed in, which the stand-in keeps
        click(today.getView().findViewById(R.id.speaks_answer_item_name));
        // Tapping my essay opens the image pager, and the first URL it is given is the address of
        // the uploaded photo.
        String address = started(ImagePagerActivity.class).getStringArrayListExtra("image_urls").get(0);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(address));
    }

    /** Everyone's past writing tasks, and one task's essays. */
    @Test
    public void k4_browsePastWritingTasks() {
        WriteCorrectActivity screen = open(WriteCorrectActivity.class, null);
        WriteSeeAllFragment all = fragment(screen, WriteSeeAllFragment.class);
        RecyclerView list = first(all.getView(), RecyclerView.class);
        waitFor("the past tasks", () -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        WriteDetailActivity detail = follow(WriteDetailActivity.class);
        waitFor("the task's essays", () -> texts(detail.getWindow().getDecorView()).contains("网友作文"));
        // The detail screen shows a score and a teacher's comment among the essays.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("25分"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("林老师评语"));
    }

    // ---------------------------------------------------------------- helpers

    private SpokenCorrectFragment spokenToday() {
        SpokenCorrectActivity screen = open(SpokenCorrectActivity.class, null);
        SpokenCorrectFragment today = fragment(screen, SpokenCorrectFragment.class);
        // Waits until the question text has loaded, so callers get a fragment that is ready to
        // record.
        waitFor("today's question", () -> text(today.getView(), R.id.today_speak_title).startsWith("Some people prefer"));
        return today;
    }

    /** Taps record, stops, and uploads what the microphone gave. */
    private static void recordAndSubmit(SpokenCorrectFragment today) throws IOException {
        // The fragment's root view is read once; every find below goes through it.
        View root = today.getView();
        click(root.findViewById(R.id.recordAnswer));
        waitFor("the recorder", () -> root.findViewById(R.id.recordView).getVisibility() == View.VISIBLE);
        click(root.findViewById(R.id.tvStopRecord));
        waitFor("the recording", () -> root.findViewById(R.id.tv_upload).isShown());
        // The microphone: Robolectric's recorder writes nothing, so the test fills the file it was given.
        write((File) ReflectionHelpers.getField(RecordManager.getInstance(), "recordFile"));
        click(root.findViewById(R.id.tv_upload));
        // The record button shows again once the upload has finished, which marks the end of this
        // helper.
        waitFor("the list again", () -> root.findViewById(R.id.recordAnswer).getVisibility() == View.VISIBLE);
    }

    private static void confirmPayment(Fragment fragment) {
        // The dialog is looked up in the fragment's child fragment manager, and the wait also
        // requires its view, because the dialog can be found before its view exists.
        waitFor("the payment prompt", () -> find(fragment.getChildFragmentManager(), PayCouponPop.class) != null
                && find(fragment.getChildFragmentManager(), PayCouponPop.class).getView() != null);
        PayCouponPop pop = find(fragment.getChildFragmentManager(), PayCouponPop.class);
        // The prompt must name the 200-leidou price.
        assertEquals("确认支付200雷豆么?", ((TextView) pop.getView().findViewById(R.id.pay_tip)).getText().toString());
        click(pop.getView().findViewById(R.id.pay_right));
        // The condition is always true, so this waitFor is only here for the work it does before
        // it checks, letting the payment's results settle before the caller goes on.
        waitFor("the payment", () -> true);
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The same four bytes are asserted in k1_recordTodaysSpeakingAndSubmit;
            // try-with-resources closes the stream before the file is uploaded.
            out.write(new byte[]{1, 2, 3, 4});
        }
    }
}
