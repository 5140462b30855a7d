/*
 * Robolectric tests that drive the practice screens step by step, the way a user would. Each test
 * logs in through the AppTest helpers, opens a screen with its intent extras, and waits with
 * waitFor for content that loads asynchronously. It then taps views and checks the next started
 * intent, a toast, view text or colours. Screens that open each other are followed with follow or
 * reopened from the captured intent. Tests share the login and the stored night-mode choice read
 * through SharedPref. The private helpers read a screen's background colours and find a row by the
 * view it contains.
 */
package io.dcloud.H58E83894.ui.make.practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.H58E83894.data.make.practice.LoadFileType;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;

import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenSingleActivity;
import io.dcloud.H58E83894.ui.make.american.ScientificAmericanActivity;
import io.dcloud.H58E83894.ui.make.partc.PartCActivity;
import io.dcloud.H58E83894.ui.make.practice.fragment.QuestionDiscussFragment;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadActivity;
import io.dcloud.H58E83894.ui.make.practice.read.ReadOGListActivity;
import io.dcloud.H58E83894.ui.make.practice.spoken.GoldenSpokenActivity;
import io.dcloud.H58E83894.ui.make.practice.write.AloneWrite185Activity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.EditText;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenHomeActivity;
import io.dcloud.H58E83894.utils.SharedPref;

/**
 * Test names carry a job number, such as p16, and two tests may share a number when they cover the
 * same job.
 */
public class PracticeJobsTest extends AppTest {

    /** The listening menu offers its modes; a mode opens its screen; night mode flips. */
    @Test
    public void p1_choosePracticeMode() {
        loginDemoUser();
        // The practice type given here is handed on unchanged as the QuestionType extra of the
        // next screen, as the assertion on the started intent shows.
        Activity main = open(PracticeMainActivity.class, new Intent().putExtra("PracticeType", 38));
        assertEquals("听力练习", text(main, com.privetix.http.R.id.tv_title));
        RecyclerView list = main.findViewById(R.id.recycler);
        // The menu must have exactly seven rows, and row 1 is the plain order-practice entry.
        assertEquals(7, list.getAdapter().getItemCount());
        click(row(list, 1).findViewById(R.id.cv_item));
        Intent next = started(OrderQuestionActivity.class);
        assertEquals(38, next.getIntExtra("QuestionType", 0));

        // Each entry is a practice type, a row index and the screen that row must start. These
        // rows leave the menu for a dedicated screen instead of OrderQuestionActivity.
        Object[][] specials = {{38, 5, ScientificAmericanActivity.class}, {38, 6, PartCActivity.class},
                {187, 5, ReadOGListActivity.class}, {102, 4, GoldenSpokenActivity.class}, {150, 5, AloneWrite185Activity.class}};
        for (Object[] special : specials) {
            // The entries are typed Object, so each field is cast back to its real type before
            // use.
            Activity menu = open(PracticeMainActivity.class, new Intent().putExtra("PracticeType", (int) special[0]));
            click(row(menu.findViewById(R.id.recycler), (int) special[1]).findViewById(R.id.cv_item));
            assertEquals(((Class<?>) special[2]).getName(), nextStarted().getComponent().getClassName());
        }

        // night mode darkens the menu at once, and again after a restart
        ActivityController<PracticeMainActivity> menu = Robolectric.buildActivity(PracticeMainActivity.class,
                new Intent().putExtra("PracticeType", 38)).setup();
        // The day colours are taken before the switch so that the night colours can be compared
        // with them.
        int[] day = colours(menu.get());
        menu.get().findViewById(R.id.btn_switch_night_model).performClick();
        waitFor("the menu in its night look", () -> true);
        assertTrue(SharedPref.isDarkModel());
        int[] night = colours(menu.get());
        // The test checks only that each colour changed, not which colour it became.
        assertNotEquals("window", day[0], night[0]);
        assertNotEquals("title bar", day[1], night[1]);
        // a restart: a system in its day look and the process's own mode, then the app's start
        RuntimeEnvironment.setQualifiers("+notnight");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        // The reopened menu must match the night colours exactly, window and title bar alike.
        assertArrayEquals(night, colours(open(PracticeMainActivity.class, new Intent().putExtra("PracticeType", 38))));
    }

    /** The colours of a screen's window and of its title bar, which follow the day or night look. */
    private static int[] colours(Activity activity) {
        // The title bar is taken to be the parent of the title text. Both backgrounds are cast to
        // ColorDrawable, so any other kind of drawable throws ClassCastException here.
        View bar = (View) activity.findViewById(com.privetix.http.R.id.tv_title).getParent();
        return new int[]{((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor(),
                ((ColorDrawable) bar.getBackground()).getColor()};
    }

    /** The TPO list of listening: filter by difficulty, download a passage's audio, then open it. */
    @Test
    public void p2_practiseTpoInOrder() {
        loginDemoUser();
        Activity order = open(OrderQuestionActivity.class, new Intent().putExtra("QuestionType", 38));
        RecyclerView list = order.findViewById(R.id.recycler_question);
        // Four TPO passages must be listed before any filter is applied.
        waitFor("the TPO list", () -> items(list) == 4);
        layout(order);
        // Waiting for the load-more End status means that no later page can arrive and change the
        // row counts after filtering.
        waitFor("the end of the list", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule()
                .getLoadMoreStatus() == LoadMoreStatus.End);
        order.findViewById(R.id.ly_filter2).performClick();
        // The difficulty list is found through the window's decor view rather than the activity
        // layout.
        RecyclerView filter = order.getWindow().getDecorView().findViewById(R.id.recycler_filter);
        layout(order);
        click(row(filter, 2)); // 中
        // With the filter applied, two passages remain. The second of them has id 30200.
        waitFor("the medium passages", () -> items(list) == 2);
        // The bean is taken from the adapter's own rows, so the later download wait only ends if
        // the download updates this same object.
        OrderPracticeBodyBean passage = (OrderPracticeBodyBean) rows(list).get(1);
        assertEquals(30200L, passage.getId());

        click(row(list, 1).findViewById(R.id.ly_question_small_type));
        // Tapping a passage whose audio is missing must start no screen.
        assertNull("opened before its audio was downloaded", nextStarted());
        click(row(list, 1).findViewById(R.id.iv_download));
        waitFor("the audio download", () -> !passage.getNeedDownload());
        click(row(list, 1).findViewById(R.id.ly_question_small_type));
        Intent next = started(ReadAndListenHomeActivity.class);
        // The passage travels to the home screen as a Serializable extra under "data", with its id
        // intact.
        assertEquals(30200L, ((OrderPracticeBodyBean) next.getSerializableExtra("data")).getId());
    }

    /** Listening topics: a topic opens its collection, "download all" fetches the audio, a passage opens. */
    @Test
    public void p3_practiseByTopic() {
        loginDemoUser();
        TopicActivity topics = open(TopicActivity.class, new Intent().putExtra("type", 38));
        ViewPager pager = topics.findViewById(R.id.viewpager);
        // The pager has no adapter until the topics load, and exactly two tabs are expected.
        waitFor("the topic tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        layout(topics);
        // Page 0 of the pager only exists after the layout pass above.
        RecyclerView tab = pager.getChildAt(0).findViewById(R.id.recycler_view);
        waitFor("the topics of the first tab", () -> items(tab) > 0);
        // Not every row has to carry ly_question_main, so the first row that does is searched for
        // rather than assuming row 0.
        click(row(tab, firstRowWith(tab, R.id.ly_question_main)).findViewById(R.id.ly_question_main));
        TopicCollectionActivity collection = follow(TopicCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        waitFor("the topic collection", () -> items(list) > 0);
        TopicCollectionData passage = (TopicCollectionData) rows(list).get(0);
        click(row(list, 0));
        // Opening a passage before its audio is downloaded gives this toast instead of a new
        // screen.
        assertToast("请先下载音频");
        collection.findViewById(R.id.downAllTv).performClick();
        // Each poll lays out the screen and rebinds row 0 before reading the passage's load
        // status. The wait ends once that status is COMPLETE.
        waitFor("the audio download", () -> {
            layout(collection);
            row(list, 0);
            return passage.getLoadStatus() == LoadFileType.COMPLETE;
        });
        click(row(list, 0));
        // The started intent itself is not inspected; it only has to target
        // ReadAndListenHomeActivity.
        started(ReadAndListenHomeActivity.class);
    }

    /** Listening exam points: a point lists its questions; one downloaded opens as a single question. */
    @Test
    public void p4_practiseByExamPoint() {
        loginDemoUser();
        Activity points = open(ExamPointQuestionActivity.class, new Intent().putExtra("questionType", 38));
        RecyclerView series = points.findViewById(R.id.recycler);
        // Exactly two exam-point series are expected.
        waitFor("the exam points", () -> items(series) == 2);
        click(row(series, 0).findViewById(R.id.ly_question_main));
        Activity collection = follow(ExamPointsCollectionActivity.class);
        ViewPager pager = collection.findViewById(R.id.viewPager);
        // The question pages appear only once the pager has an adapter. The layout pass after that
        // creates page 0.
        waitFor("the questions", () -> pager.getAdapter() != null);
        layout(collection);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler);
        waitFor("the question rows", () -> items(list) > 0);
        OrderPracticeBodyBean question = (OrderPracticeBodyBean) rows(list).get(0);
        click(row(list, 0).findViewById(R.id.ly_item));
        // A question without its audio gives this toast and, as checked next, starts nothing.
        assertToast("请先下载必要的音频文件！");
        assertNull("opened before its audio was downloaded", nextStarted());
        // In this list the download is started from iv_right.
        click(row(list, 0).findViewById(R.id.iv_right));
        waitFor("the audio download", () -> !question.getNeedDownload());
        click(row(list, 0).findViewById(R.id.ly_item));
        started(PracticeListenSingleActivity.class);
    }

    /** Shared analyses of a question: read them, write my own (too short is refused), delete it while in review. */
    @Test
    public void p15_writeAndDeleteAnalysis() {
        loginDemoUser();
        // A controller is kept so that the question screen can be paused and resumed around the
        // writing screen. The intent names its component explicitly.
        ActivityController<SpokenExerciseActivity> question = Robolectric.buildActivity(SpokenExerciseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpokenExerciseActivity.class).putExtra("questionType", 102)
                        .putExtra("questionId", 40101L).putExtra("questionTitle", "TPO1 Task 1")).setup();
        layout(question.get());
        // The analyses sit on the second page of the question's pager.
        View analyses = ((ViewPager) question.get().findViewById(R.id.viewpager)).getChildAt(1);
        RecyclerView shared = analyses.findViewById(R.id.recyclerView_net_parsing);
        RecyclerView mine = analyses.findViewById(R.id.recycler_my_parsing);
        waitFor("the shared analyses", () -> items(shared) == 1);
        // Before anything is written, one shared analysis is listed and none of the user's own.
        assertEquals(0, items(mine));
        analyses.findViewById(R.id.tv_write_parsing2).performClick();
        // The captured intent is reused below to open the writing screen with the same extras.
        Intent next = started(WriteParsingActivity.class);

        // The question is paused while the writing screen is in front. Its resume is then what
        // must bring the new analysis into view.
        question.pause();
        Activity writing = open(WriteParsingActivity.class, next);
        EditText content = writing.findViewById(R.id.et_content);
        content.setText("Too short.");
        writing.findViewById(R.id.tv_commit).performClick();
        // "Too short." is refused because an analysis needs at least 20 characters.
        assertToast("解析字数不低于20字！");
        content.setText("State your choice first, then give two reasons with one example each.");
        writing.findViewById(R.id.tv_commit).performClick();
        // Committing a valid text opens a confirmation dialog tagged "dialog", and confirming it
        // closes the writing screen.
        dialog((FragmentActivity) writing, "dialog").findViewById(R.id.tv_commit).performClick();
        assertTrue(writing.isFinishing());

        question.resume();
        // The user's list must hold one analysis, and its container must also be shown.
        waitFor("my analysis", () -> items(mine) == 1 && analyses.findViewById(R.id.ly_my_parsing).isShown());
        layout(question.get());
        click(row(mine, 0).findViewById(R.id.img_del_parsing));
        // Once the delete succeeds, the container is hidden again.
        waitFor("the deletion", () -> analyses.findViewById(R.id.ly_my_parsing).getVisibility() == View.GONE);
        assertToast("删除成功");
    }

    /** Discuss a question: the comments load, a new comment is posted, a comment is liked once. */
    @Test
    public void p16_discussQuestion() {
        loginDemoUser();
        // Here contentId is an int extra, while other screens receive the question id as a long.
        Activity discuss = open(QuestionDiscussActivity.class, new Intent().putExtra("contentId", 40101).putExtra("contentTitle", "TPO1 Task 1"));
        RecyclerView list = discuss.findViewById(R.id.recycler);
        TextView count = discuss.findViewById(R.id.tv_discussCount);
        // The header starts with the comment label only after the comments have loaded.
        waitFor("the comments", () -> count.getText().toString().startsWith("网友评论（"));
        // The count before posting is the baseline for the checks that follow.
        int before = items(list);
        discuss.findViewById(R.id.tv_discuss).performClick();
        // The input sheet is attached to the window's decor view, not to the activity's layout.
        View pop = discuss.getWindow().getDecorView();
        waitFor("the input sheet", () -> pop.findViewById(R.id.et_write) != null);
        ((EditText) pop.findViewById(R.id.et_write)).setText("Two reasons with one example each work well here.");
        pop.findViewById(R.id.tv_submit).performClick();
        waitFor("the new comment", () -> items(list) == before + 1);
        // The header count goes up by one. For example, 3 comments before posting give "网友评论（4）".
        assertEquals("网友评论（" + (before + 1) + "）", count.getText().toString());

        layout(discuss);
        // The new comment is expected as the last row.
        int row = items(list) - 1;
        // A comment posted moments ago shows a time that ends in seconds.
        assertTrue(((TextView) row(list, row).findViewById(R.id.tv_time)).getText().toString().endsWith("秒钟前"));
        TextView liked = row(list, row).findViewById(R.id.tv_liked);
        String likes = liked.getText().toString();
        liked.performClick();
        waitFor("the like", () -> !liked.getText().toString().equals(likes));
        // Empty like text counts as zero, so "" becomes "1" and "4" becomes "5". One tap adds
        // exactly one like.
        assertEquals(String.valueOf(Integer.parseInt(likes.isEmpty() ? "0" : likes) + 1), liked.getText().toString());
    }

    /** The discussion screen recreated (a rotation) still shows the same question's comments. */
    @Test
    public void p16_discussionKeptWhenRecreated() {
        loginDemoUser();
        ActivityController<QuestionDiscussActivity> screen = Robolectric.buildActivity(QuestionDiscussActivity.class,
                new Intent().putExtra("contentId", 40101).putExtra("contentTitle", "TPO1 Task 1")).setup();
        Activity discuss = screen.get();
        discuss.findViewById(R.id.tv_discuss).performClick();
        View pop = discuss.getWindow().getDecorView();
        waitFor("the input sheet", () -> pop.findViewById(R.id.et_write) != null);
        ((EditText) pop.findViewById(R.id.et_write)).setText("Two reasons with one example each work well here.");
        pop.findViewById(R.id.tv_submit).performClick();
        // Exactly one comment must be listed after posting.
        waitFor("the new comment", () -> items(discuss.findViewById(R.id.recycler)) == 1);

        // recreate tears the activity down and builds a new one, as a rotation does.
        screen.recreate();
        // The comment count lives in the QuestionDiscussFragment, so it is looked up through the
        // new activity's fragment manager.
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof QuestionDiscussFragment) {
                TextView count = page.requireView().findViewById(R.id.tv_discussCount);
                waitFor("the comments", () -> count.getText().toString().equals("网友评论（1）"));
            }
        }
    }

    /** Report an error in a question: the screen is captured, a type chosen, the report sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void p17_reportQuestionError() {
        // This test runs with native graphics on a fixed 360x640 dp xxhdpi screen, under which the
        // question screen is captured.
        loginDemoUser();
        Activity single = open(PracticeListenSingleActivity.class, new Intent()
                .putExtra("contentId", 30100).putExtra("questionId", 30101).putExtra("catId", 5061));
        single.findViewById(R.id.tvReportError).performClick();
        Intent next = started(QuestionReportErrorActivity.class);

        Activity report = open(QuestionReportErrorActivity.class, next);
        // The capture arrives as the first of at most three pictures.
        assertEquals("图片(1/3)", text(report, R.id.tv_img_count));
        click(row(report.findViewById(R.id.recycler_error_type), 1));
        ((EditText) report.findViewById(R.id.et_input)).setText("The second option repeats the first.");
        report.findViewById(R.id.tv_commit).performClick();
        // The report is sent once the screen finishes, and the success toast follows.
        waitFor("the report", report::isFinishing);
        assertToast("提交成功，感谢您的反馈");
    }

    /** A blacklisted account is stopped before practising and sent to the support WeChat; others pass. */
    @Test
    public void p20_blacklistedAccountMustContactSupport() {
        loginDemoUser();
        Activity passed = open(OrderQuestionActivity.class, new Intent().putExtra("QuestionType", 38));
        // For an account that passes, no tv_submit view exists anywhere in the window, and the
        // screen stays open.
        assertNull(passed.getWindow().getDecorView().findViewById(R.id.tv_submit));
        assertTrue(!passed.isFinishing());

        // Logging in with this account clears the pass flag, as the next assertion checks.
        loginAccount("13800000001");
        assertTrue(!Account.getIsPass());
        Activity blocked = open(OrderQuestionActivity.class, new Intent().putExtra("QuestionType", 38));
        View submit = blocked.getWindow().getDecorView().findViewById(R.id.tv_submit);
        assertTrue(submit.isShown());
        submit.performClick();
        // Confirming the dialog starts a screen from the WeChat package and closes the blocked
        // question list.
        dialog((FragmentActivity) blocked, "dialog").findViewById(R.id.tv_commit).performClick();
        Intent wechat = nextStarted();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertTrue(blocked.isFinishing());
    }

    /** Leaving a question midway asks first: "continue" stays, "leave" closes the question. */
    @Test
    public void p21_leaveQuestionMidway() {
        loginDemoUser();
        // The home screen receives a bean built by orderBean under the "data" extra.
        Activity home = open(ReadAndListenHomeActivity.class, new Intent().putExtra("data", orderBean(187, 20100)));
        home.findViewById(R.id.tvReadStart).performClick();
        Activity index = follow(PracticeReadIndexActivity.class);
        // The passage has loaded once the page indicator has text.
        waitFor("the passage", () -> text(index, R.id.tvPage).length() > 0);
        index.findViewById(R.id.tvCommit).performClick();
        Activity read = follow(PracticeReadActivity.class);

        // Pressing back mid-question shows a dialog tagged "dialog" instead of closing the screen.
        read.onBackPressed();
        dialog((FragmentActivity) read, "dialog").findViewById(R.id.tv_continue).performClick();
        // The dialog fragment must be gone before the screen is checked as still open.
        waitFor("the dialog to close", () -> ((FragmentActivity) read).getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertTrue(!read.isFinishing());
        read.onBackPressed();
        // Choosing to leave closes the question.
        dialog((FragmentActivity) read, "dialog").findViewById(R.id.tv_drop_out).performClick();
        assertTrue(read.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static int firstRowWith(RecyclerView list, int viewId) {
        // Each row is bound through row in adapter order, and the first index whose view contains
        // viewId is returned. If there are no rows, or no row has the view, an AssertionError with
        // a message is thrown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).findViewById(viewId) != null) {
                return i;
            }
        }
        throw new AssertionError("no row has the view");
    }
}
