package io.dcloud.H58E83894.ui.make.mockexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.mockexam.MockExamType;
import io.dcloud.H58E83894.data.make.practice.StartMockResult;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSWExerciseResultActivity;
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSpokenWriteExerciseActivity;
import io.dcloud.H58E83894.ui.make.practice.MockExamStartActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.MockListenResultActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.write.ComprehensiveWriteAnswerActivity;
import io.dcloud.H58E83894.ui.make.practice.write.WriteWriteAnswerActivity;
import io.reactivex.Observable;
import standin.StandInServer;

/**
 * Mock exams (jobs M1–M7). The static helpers drive screens the way a user does and are shared
 * by the other job tests of the make tab.
 */
public class MockJobsTest extends AppTest {

    @Before
    public void audioPlays() {
    }

    /** M1: the user picks 听力套题 and sees its papers, then opens one. */
    @Test
    public void m1_chooseMockTypeAndPaper() {
        loginDemoUser();
        MockExamActivity types = start(MockExamActivity.class, null);
        clickRow(types.findViewById(R.id.recycler), 0);
        MockMenuActivity menu = follow(MockMenuActivity.class);
        assertEquals("听力套题", text(menu, R.id.tv_title));
        RecyclerView papers = menuPage(menu);
        assertTrue(texts(papers).contains("TPO1 听力 Lecture 1"));

        clickRow(papers, 0);
        MockExamStartActivity paper = follow(MockExamStartActivity.class);
        assertEquals("TPO1 听力 Lecture 1", text(paper, R.id.know_type_title));
    }

    /** M2: a reading section from its start screen to the report of right answers. */
    @Test
    public void m2_takeReadingMockSection() {
        loginDemoUser();
        MockListenResultActivity result = takeReadingSection();
        until("the score", () -> text(result, R.id.correctRate).contains("/"));
        // question 2's first choice and question 4's three choices are right
        assertEquals("2/4", text(result, R.id.correctRate));

        // The start screen now lists the finished session.
        MockExamStartActivity again = start(MockExamStartActivity.class, readingStart());
        RecyclerView sessions = again.findViewById(R.id.recyclerView);
        until("the finished session", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 1);
    }

    /** M2 rule: a section left halfway is marked interrupted and goes on at its first open question. */
    @Test
    public void m2_interruptedSectionContinues() {
        loginDemoUser();
        PracticeReadActivity questions = openReadingQuestions(start(MockExamStartActivity.class, readingStart()));
        answerQuestion(questions, 1);
        until("question 2", () -> "2".equals(questions.getMockQuestionDetailData().getNum()));
        questions.finish();

        MockMenuActivity menu = start(MockMenuActivity.class, new Intent().putExtra("type", "read"));
        View row = row(menuPage(menu), 0);
        assertEquals("中断", ((TextView) row.findViewById(R.id.itemStatus)).getText().toString());
        clickRow(menuPage(menu), 0);
        MockExamStartActivity paper = follow(MockExamStartActivity.class);
        RecyclerView sessions = paper.findViewById(R.id.recyclerView);
        until("the open session", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 1);
        tap(paper.findViewById(R.id.startDo));
        PracticeReadIndexActivity passage = follow(PracticeReadIndexActivity.class);
        until("the passage", () -> passage.getArticleData() != null);
        tap(passage.findViewById(R.id.tvCommit));
        PracticeReadActivity again = follow(PracticeReadActivity.class);
        until("the first open question", () -> again.getMockQuestionDetailData() != null);
        assertEquals("2/4", text(again, R.id.tvTitleQuestionSort));
    }

    /** M3: the directions of a full mock lead into its first section; a writing mock is written and handed in. */
    @Test
    public void m3_directionsAndWritingMock() {
        loginDemoUser();
        MockMenuActivity full = start(MockMenuActivity.class, new Intent().putExtra("type", "all"));
        RecyclerView rows = menuPage(full);
        clickChild(rows, 0, R.id.tv_begin_or_restart);
        QuestionDescriptionActivity directions = follow(QuestionDescriptionActivity.class);
        assertEquals("Reading Section Directions", text(directions, R.id.tv_content_title));
        tap(directions.findViewById(R.id.tv_continue));
        PracticeReadIndexActivity firstSection = follow(PracticeReadIndexActivity.class);
        assertTrue(firstSection.getMockData().getAllMock());
        // the reading section ends in the listening section's directions, then its first question
        PracticeReadActivity reading = openQuestions(firstSection);
        for (int n = 1; n <= 4; n++) {
            answerQuestion(reading, n);
        }
        QuestionDescriptionActivity listening = follow(QuestionDescriptionActivity.class);
        assertEquals("Listening Section Directions", text(listening, R.id.tv_content_title));
        tap(listening.findViewById(R.id.tv_continue));
        assertEquals("30101", follow(PracticeListenIndexActivity.class).getMockData().getQid());

        MockMenuActivity writing = start(MockMenuActivity.class, new Intent().putExtra("type", "writing"));
        clickRow(menuPage(writing), 0);
        MockSpokenWriteExerciseActivity exercise = follow(MockSpokenWriteExerciseActivity.class);
        until("the questions", () -> exercise.findViewById(R.id.tv_start_practice) != null);
        tap(exercise.findViewById(R.id.tv_start_practice));
        // The integrated task: read, listen, then write.
        ComprehensiveWriteAnswerActivity integrated = follow(ComprehensiveWriteAnswerActivity.class);
        TextView onward = integrated.findViewById(R.id.tv_commitComp);
        for (int page = 0; page < 5 && !"提交".contentEquals(onward.getText()); page++) {
            tap(onward);
        }
        ((EditText) integrated.findViewById(R.id.et_content)).setText(essay());
        tap(onward);
        // The independent task.
        WriteWriteAnswerActivity answer = follow(WriteWriteAnswerActivity.class);
        until("the last question", () -> text(answer, R.id.tv_commit).equals("提交"));
        ((EditText) answer.findViewById(R.id.et_content)).setText(essay());
        tap(answer.findViewById(R.id.tv_commit));
        until("the writing mock to end", answer::isFinishing);
        resume(exercise);
        MockSWExerciseResultActivity report = follow(MockSWExerciseResultActivity.class);
        assertEquals("写作分析报告", text(report, R.id.tv_title));
        // 重新模考 starts the same paper again
        tap(report.findViewById(R.id.tv_restart));
        assertEquals(50100, follow(MockSpokenWriteExerciseActivity.class).getIntent().getIntExtra("mid", 0));
    }

    /** M4: from the section report to the analysis report and each question with its answer. */
    @Test
    public void m4_mockReportAndAnswers() {
        loginDemoUser();
        MockListenResultActivity result = takeReadingSection();
        until("the score", () -> text(result, R.id.correctRate).contains("/"));

        tap(result.findViewById(R.id.viewReport));
        MockAnalysisReportActivity report = follow(MockAnalysisReportActivity.class);
        until("the analysis", () -> texts(report.getWindow().getDecorView()).contains("正确率"));
        assertEquals("击败了100%考生", text(report, R.id.tv_beat_percent));

        tap(result.findViewById(R.id.viewDetail));
        MockResultDetailActivity detail = follow(MockResultDetailActivity.class);
        until("the questions", () -> texts(detail.getWindow().getDecorView()).contains("According to paragraph 1"));
    }

    /** M5: the writing report, and the answers handed in shown again for review. */
    @Test
    public void m5_writingResultAndReview() {
        loginDemoUser();
        StartMockResult mock = await(HttpUtil.startMock(50100, "writing")).getData();
        await(HttpUtil.mockExamSubAnswer(50101, "My first essay.", "writing", 60,
                Integer.parseInt(mock.getRecordId()), 1, 0, 0));
        await(HttpUtil.mockExamSubAnswer(50102, "My second essay.", "writing", 60,
                Integer.parseInt(mock.getRecordId()), 2, 0, 1));

        MockSpokenWriteExerciseActivity exercise = start(MockSpokenWriteExerciseActivity.class, new Intent()
                .putExtra("title", "TPO1 写作").putExtra("questionType", "writing").putExtra("examType", "examNotStart")
                .putExtra("recordId", Integer.parseInt(mock.getRecordId())).putExtra("mid", 50100)
                .putExtra("sid", Integer.parseInt(mock.getSid())));
        MockSWExerciseResultActivity report = follow(MockSWExerciseResultActivity.class);
        assertEquals("写作分析报告", text(report, R.id.tv_title));
        assertTrue(exercise.isFinishing());

        MockSpokenWriteExerciseActivity review = start(MockSpokenWriteExerciseActivity.class, new Intent()
                .putExtra("title", "TPO1 写作").putExtra("mainTitle", "TPO1 写作").putExtra("questionType", "writing")
                .putExtra("mid", 50100).putExtra("sid", Integer.parseInt(mock.getSid()))
                .putExtra("isAllMock", true).putExtra("isResult", true));
        until("my answer", () -> texts(review.getWindow().getDecorView()).contains("My first essay."));
    }

    /** M6: every section of a full mock, and a section's report from there. */
    @Test
    public void m6_allSectionsOfFullMock() {
        loginDemoUser();
        StartMockResult mock = await(HttpUtil.startMock(9101, "all")).getData();
        MockExamAllMakeDetailsActivity all = start(MockExamAllMakeDetailsActivity.class, new Intent()
                .putExtra("sid", Integer.parseInt(mock.getSid())).putExtra("mainTitle", "TPO1 全套模考"));
        RecyclerView sections = all.findViewById(R.id.recycler);
        until("the sections", () -> sections.getAdapter().getItemCount() == 4);
        clickRow(sections, 0);
        MockListenResultActivity section = follow(MockListenResultActivity.class);
        until("the section's score", () -> text(section, R.id.correctRate).equals("0/4"));
    }

    /** M7: the speaking mock by type lays its four questions out as tabs. */
    @Test
    public void m7_speakingMockByType() {
        loginDemoUser();
        SpokenMockActivity mock = start(SpokenMockActivity.class, null);
        TabLayout tabs = mock.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("这是第3条", tabs.getTabAt(3).getText().toString());
    }

    // ---------------------------------------------------------------- shared steps

    private static Intent readingStart() {
        return new Intent().putExtra("id", 20100).putExtra("cid", "").putExtra("name", "TPO1 阅读 Passage 1")
                .putExtra("type", MockExamType.getEnumByStr("read"));
    }

    /**
     * Starts the reading paper from its start screen and answers questions 1 to 3 with their first
     * choice, question 4 (three of six) with its key, A, B and D.
     */
    private static MockListenResultActivity takeReadingSection() {
        PracticeReadActivity questions = openReadingQuestions(start(MockExamStartActivity.class, readingStart()));
        for (int n = 1; n <= 3; n++) {
            answerQuestion(questions, n);
        }
        until("question 4", () -> questions.getMockQuestionDetailData() != null
                && "4".equals(questions.getMockQuestionDetailData().getNum()));
        RecyclerView choices = firstList(questions.findViewById(R.id.llQuestionParent));
        for (int choice : new int[]{0, 1, 3}) {
            clickRow(choices, choice);
        }
        tap(questions.findViewById(R.id.tvReadStart));
        return follow(MockListenResultActivity.class);
    }

    /** From the start screen through the directions and the passage to the questions. */
    private static PracticeReadActivity openReadingQuestions(MockExamStartActivity paper) {
        tap(paper.findViewById(R.id.startDo));
        SingleMockIndexActivity directions = follow(SingleMockIndexActivity.class);
        tap(directions.findViewById(R.id.tv_continue));
        return openQuestions(follow(PracticeReadIndexActivity.class));
    }

    /** From the passage to its questions. */
    private static PracticeReadActivity openQuestions(PracticeReadIndexActivity passage) {
        until("the passage", () -> passage.getArticleData() != null);
        tap(passage.findViewById(R.id.tvCommit));
        return follow(PracticeReadActivity.class);
    }

    private static void answerQuestion(PracticeReadActivity questions, int n) {
        String num = String.valueOf(n);
        until("question " + n, () -> questions.getMockQuestionDetailData() != null
                && num.equals(questions.getMockQuestionDetailData().getNum()));
        TextView next = questions.findViewById(R.id.tvReadStart);
        chooseUntilEnabled(questions.findViewById(R.id.llQuestionParent), next);
        tap(next);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Waits for the condition while time passes on the main thread in steps of a frame (layout,
     * delayed posts and playback go on as on a device).
     */
    public static void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** Taps the view and lets the tap's work run. */
    public static void tap(View view) {
        view.performClick();
        until("the tap", () -> true);
    }


    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), screen);
        return open(screen, i);
    }

    /** Waits until the app starts the screen, then opens it with the app's intent. */
    public static <T extends Activity> T follow(Class<T> screen) {
        AtomicReference<Intent> found = new AtomicReference<>();
        until(screen.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found.set(next);
                    return true;
                }
            }
            return false;
        });
        return open(screen, found.get());
    }

    /** Shows the screen; its first requests are answered after its first frame, as on a device. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        AtomicReference<T> activity = new AtomicReference<>();
        StandInServer.holding(() -> activity.set(Robolectric.buildActivity(screen, intent).setup().get()));
        until(screen.getSimpleName(), () -> true);
        return activity.get();
    }

    /** Pauses and resumes a screen, as returning to it does. */
    public static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        until("the resumed screen", () -> true);
    }

    /** A request's answer, delivered on the main thread as the app receives it. */
    public static <T> T await(Observable<T> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.subscribe(answer::set, answer::set);
        until("the answer", () -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        @SuppressWarnings("unchecked") T value = (T) answer.get();
        return value;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every visible text below the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the list out and taps its row. */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        until("the tap", () -> true);
    }

    public static void clickChild(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        until("the tap", () -> true);
    }

    public static View row(RecyclerView list, int position) {
        until("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** Taps the choices below the view in turn until the next button becomes usable. */
    public static void chooseUntilEnabled(View choices, View next) {
        RecyclerView list = firstList(choices);
        assertNotNull("no choices shown", list);
        for (int i = 0; !next.isEnabled(); i++) {
            if (i >= list.getAdapter().getItemCount()) {
                fail("no choice enables the next button");
            }
            clickRow(list, i);
        }
    }

    public static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView menuPage(MockMenuActivity menu) {
        until("the papers", () -> !menu.getFragments().isEmpty()
                && ((Fragment) menu.getFragments().get(0)).getView() != null);
        return ((Fragment) menu.getFragments().get(0)).getView().findViewById(R.id.recyclerView);
    }

    private static String essay() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 320; i++) {
            out.append("word ");
        }
        return out.toString().trim();
    }
}
