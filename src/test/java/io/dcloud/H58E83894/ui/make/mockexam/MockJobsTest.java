package io.dcloud.H58E83894.ui.make.mockexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.practice.StartMockResult;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSWExerciseResultActivity;
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSpokenWriteExerciseActivity;
import io.dcloud.H58E83894.ui.make.practice.QuestionDiscussActivity;
import io.dcloud.H58E83894.ui.make.practice.MockExamStartActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.MockListenResultActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.write.ComprehensiveWriteAnswerActivity;
import io.dcloud.H58E83894.ui.make.practice.write.WriteWriteAnswerActivity;

import standin.StandInServer;

/** Mock exams, from the mock screen the make tab opens. */
public class MockJobsTest extends AppTest {

    /** The user picks 听力套题 and sees its papers, then opens one. */
    @Test
    public void m1_chooseMockTypeAndPaper() {
        loginDemoUser();
        MockMenuActivity menu = menu(0);
        assertEquals("听力套题", text(menu, R.id.tv_title));
        RecyclerView papers = menuPage(menu);
        assertTrue(texts(papers).contains("TPO1 听力 Lecture 1"));

        click(row(papers, 0));
        MockExamStartActivity paper = follow(MockExamStartActivity.class);
        assertEquals("TPO1 听力 Lecture 1", text(paper, R.id.know_type_title));
    }

    /** A reading section from its start screen to the report of right answers. */
    @Test
    public void m2_takeReadingMockSection() {
        loginDemoUser();
        MockListenResultActivity result = takeReadingSection();
        waitFor("the score", () -> text(result, R.id.correctRate).contains("/"));
        // question 2's first choice and question 4's three choices are right
        assertEquals("2/4", text(result, R.id.correctRate));

        // The start screen now lists the finished session.
        RecyclerView sessions = readingPaper().findViewById(R.id.recyclerView);
        waitFor("the finished session", () -> items(sessions) == 1);
    }

    /** A section left halfway is marked interrupted and goes on at its first open question. */
    @Test
    public void m2_interruptedSectionContinues() {
        loginDemoUser();
        PracticeReadActivity questions = openReadingQuestions(readingPaper());
        answerQuestion(questions, 1);
        waitFor("question 2", () -> "2".equals(questions.getMockQuestionDetailData().getNum()));
        questions.finish();

        MockMenuActivity menu = menu(1);
        assertEquals("中断", ((TextView) row(menuPage(menu), 0).findViewById(R.id.itemStatus)).getText().toString());
        click(row(menuPage(menu), 0));
        MockExamStartActivity paper = follow(MockExamStartActivity.class);
        RecyclerView sessions = paper.findViewById(R.id.recyclerView);
        waitFor("the open session", () -> items(sessions) == 1);
        click(paper.findViewById(R.id.startDo));
        PracticeReadIndexActivity passage = follow(PracticeReadIndexActivity.class);
        waitFor("the passage", () -> passage.getArticleData() != null);
        click(passage.findViewById(R.id.tvCommit));
        PracticeReadActivity again = follow(PracticeReadActivity.class);
        waitFor("the first open question", () -> again.getMockQuestionDetailData() != null);
        assertEquals("2/4", text(again, R.id.tvTitleQuestionSort));
    }

    /** The directions of a full mock lead into its first section, which ends in the next one's. */
    @Test
    public void m3_directionsOfFullMock() {
        loginDemoUser();
        click(row(menuPage(menu(4)), 0).findViewById(R.id.tv_begin_or_restart));
        QuestionDescriptionActivity directions = follow(QuestionDescriptionActivity.class);
        assertEquals("Reading Section Directions", text(directions, R.id.tv_content_title));
        click(directions.findViewById(R.id.tv_continue));
        PracticeReadIndexActivity firstSection = follow(PracticeReadIndexActivity.class);
        assertTrue(firstSection.getMockData().getAllMock());
        // the reading section ends in the listening section's directions, then its first question
        PracticeReadActivity reading = openQuestions(firstSection);
        for (int n = 1; n <= 4; n++) {
            answerQuestion(reading, n);
        }
        QuestionDescriptionActivity listening = follow(QuestionDescriptionActivity.class);
        assertEquals("Listening Section Directions", text(listening, R.id.tv_content_title));
        click(listening.findViewById(R.id.tv_continue));
        assertEquals("30101", follow(PracticeListenIndexActivity.class).getMockData().getQid());
    }

    /** From the section report to the analysis report and each question with its answer. */
    @Test
    public void m4_mockReportAndAnswers() {
        loginDemoUser();
        MockListenResultActivity result = takeReadingSection();
        waitFor("the score", () -> text(result, R.id.correctRate).contains("/"));

        click(result.findViewById(R.id.viewReport));
        MockAnalysisReportActivity report = follow(MockAnalysisReportActivity.class);
        waitFor("the analysis", () -> text(report, R.id.correctTv).contains("/"));
        assertEquals("2/4", text(report, R.id.correctTv));
        assertEquals("2", text(report, R.id.tv_score));
        assertEquals("击败了100%考生", text(report, R.id.tv_beat_percent));

        click(result.findViewById(R.id.viewDetail));
        MockResultDetailActivity detail = follow(MockResultDetailActivity.class);
        waitFor("the questions", () -> texts(detail.getWindow().getDecorView()).contains("According to paragraph 1"));
        // question 1: its key, and the first choice given
        assertEquals("B", text(detail, R.id.rightAnswer));
        assertEquals("A", text(detail, R.id.yourAnswer));
    }

    /** A writing mock written and handed in, its report, and 重新模考 on the same paper. */
    @Test
    public void m5_writingMockAndItsReport() {
        loginDemoUser();
        click(row(menuPage(menu(3)), 0));
        MockSpokenWriteExerciseActivity exercise = follow(MockSpokenWriteExerciseActivity.class);
        writeMockEssays(exercise);
        MockSWExerciseResultActivity report = follow(MockSWExerciseResultActivity.class);
        assertEquals("写作分析报告", text(report, R.id.tv_title));
        assertTrue(text(report, R.id.tv_content1).startsWith("报告主人！写作评分报告"));
        assertEquals("微信号：toefl_helper", text(report, R.id.tv_we_chat));
        assertTrue(exercise.isFinishing());
        click(report.findViewById(R.id.tv_restart));
        assertEquals(50100, follow(MockSpokenWriteExerciseActivity.class).getIntent().getIntExtra("mid", 0));
    }

    /**
     * The last section of a full mock handed in, then every section: a section's report, and the
     * essays written shown again for review.
     */
    @Test
    public void m6_allSectionsOfFullMock() {
        loginDemoUser();
        // reading, listening and speaking answered (all A) as their screens send them
        StartMockResult section = call(HttpUtil.startMock(9101, "all")).getData();
        while (!"writing".equals(section.getType())) {
            call(HttpUtil.mockExamSubAnswer(Integer.parseInt(section.getId()), "A", section.getType(), 30,
                    Integer.parseInt(section.getRecordId()), 1, 1, 0));
            section = call(HttpUtil.continueMock(Integer.parseInt(section.getSid()), "all")).getData();
        }
        MockMenuActivity menu = menu(4);
        click(row(menuPage(menu), 0).findViewById(R.id.tv_continue_or_show_more));
        writeMockEssays(null);
        MockExamAllMakeDetailsActivity all = follow(MockExamAllMakeDetailsActivity.class);
        RecyclerView sections = all.findViewById(R.id.recycler);
        waitFor("the sections", () -> items(sections) == 4);
        click(row(sections, 0));
        MockListenResultActivity reading = follow(MockListenResultActivity.class);
        // question 2's key is A
        waitFor("the section's score", () -> text(reading, R.id.correctRate).equals("1/4"));

        click(row(sections, 3));
        MockSpokenWriteExerciseActivity review = follow(MockSpokenWriteExerciseActivity.class);
        waitFor("my essay", () -> texts(review.getWindow().getDecorView()).contains(essay()));
    }

    /** The speaking mock by type lays its four questions out as tabs. */
    @Test
    public void m7_speakingMockByType() {
        loginDemoUser();
        SpokenMockActivity mock = open(SpokenMockActivity.class, null);
        TabLayout tabs = mock.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("这是第3条", tabs.getTabAt(3).getText().toString());
    }

    /** The writing section reviewed after a full mock: a question opens its own discussion. */
    @Test
    public void m8_discussQuestionInReview() {
        loginDemoUser();
        MockSpokenWriteExerciseActivity review = writingReview();
        click(review.findViewById(R.id.tv_question_discuss));
        assertEquals(50101, started(QuestionDiscussActivity.class).getIntExtra("contentId", 0));
    }

    /** 重新模考 on the report of a full mock's section opens the full mock and leaves the report. */
    @Test
    public void m9_restartFullMockFromReport() {
        loginDemoUser();
        click(writingReview().findViewById(R.id.tv_start_practice));
        MockSWExerciseResultActivity report = follow(MockSWExerciseResultActivity.class);
        click(report.findViewById(R.id.tv_restart));
        started(QuestionDescriptionActivity.class);
        assertTrue(report.isFinishing());
    }

    /** 继续 tapped on a full mock, and the papers left before its section arrives. */
    @Test
    public void m10_leaveBeforeFullMockContinues() {
        loginDemoUser();
        call(HttpUtil.startMock(9101, "all"));
        MockExamActivity types = open(MockExamActivity.class, null);
        click(row(types.findViewById(R.id.recycler), 4));
        ActivityController<MockMenuActivity> menu = Robolectric.buildActivity(MockMenuActivity.class,
                started(MockMenuActivity.class)).setup();
        layout(menu.get());
        View paper = row(menuPage(menu.get()), 0);
        StandInServer.holding(() -> {
            click(paper.findViewById(R.id.tv_continue_or_show_more));
            menu.pause().stop().destroy();
        });
        waitFor("the section", () -> requestsUnderWay() == 0);
        assertNull(nextStarted());
    }

    // ---------------------------------------------------------------- shared steps

    /** The papers of a mock type, as the mock screen's row for it opens them (0 listening ... 4 full). */
    private static MockMenuActivity menu(int type) {
        MockExamActivity types = open(MockExamActivity.class, null);
        click(row(types.findViewById(R.id.recycler), type));
        return follow(MockMenuActivity.class);
    }

    private static RecyclerView menuPage(MockMenuActivity menu) {
        waitFor("the papers", () -> !menu.getFragments().isEmpty()
                && ((Fragment) menu.getFragments().get(0)).getView() != null);
        return ((Fragment) menu.getFragments().get(0)).getView().findViewById(R.id.recyclerView);
    }

    /** The writing section of a full mock, opened for review as its report row opens it. */
    private static MockSpokenWriteExerciseActivity writingReview() {
        MockSpokenWriteExerciseActivity review = open(MockSpokenWriteExerciseActivity.class, new Intent()
                .putExtra("title", "TPO1 写作").putExtra("mainTitle", "TPO1 全套模考").putExtra("questionType", "writing")
                .putExtra("mid", 9101).putExtra("isAllMock", true).putExtra("isResult", true));
        waitFor("the questions", () -> review.findViewById(R.id.tv_question_discuss) != null);
        return review;
    }

    /** The start screen of the reading paper, from the reading papers. */
    private static MockExamStartActivity readingPaper() {
        click(row(menuPage(menu(1)), 0));
        return follow(MockExamStartActivity.class);
    }

    /**
     * Starts the reading paper from its start screen and answers questions 1 to 3 with their first
     * choice, question 4 (three of six) with its key, A, B and D.
     */
    private static MockListenResultActivity takeReadingSection() {
        PracticeReadActivity questions = openReadingQuestions(readingPaper());
        for (int n = 1; n <= 3; n++) {
            answerQuestion(questions, n);
        }
        waitFor("question 4", () -> questions.getMockQuestionDetailData() != null
                && "4".equals(questions.getMockQuestionDetailData().getNum()));
        RecyclerView choices = first(questions.findViewById(R.id.llQuestionParent), RecyclerView.class);
        for (int choice : new int[]{0, 1, 3}) {
            click(row(choices, choice));
        }
        click(questions.findViewById(R.id.tvReadStart));
        return follow(MockListenResultActivity.class);
    }

    /** From the start screen through the directions and the passage to the questions. */
    private static PracticeReadActivity openReadingQuestions(MockExamStartActivity paper) {
        click(paper.findViewById(R.id.startDo));
        SingleMockIndexActivity directions = follow(SingleMockIndexActivity.class);
        click(directions.findViewById(R.id.tv_continue));
        return openQuestions(follow(PracticeReadIndexActivity.class));
    }

    /** From the passage to its questions. */
    private static PracticeReadActivity openQuestions(PracticeReadIndexActivity passage) {
        waitFor("the passage", () -> passage.getArticleData() != null);
        click(passage.findViewById(R.id.tvCommit));
        return follow(PracticeReadActivity.class);
    }

    private static void answerQuestion(PracticeReadActivity questions, int n) {
        String num = String.valueOf(n);
        waitFor("question " + n, () -> questions.getMockQuestionDetailData() != null
                && num.equals(questions.getMockQuestionDetailData().getNum()));
        TextView next = questions.findViewById(R.id.tvReadStart);
        chooseUntilEnabled(questions.findViewById(R.id.llQuestionParent), next);
        click(next);
    }

    /**
     * Writes both tasks of the writing paper: the integrated one (read, listen, then write), then
     * the independent one, and hands them in. The exercise screen (when shown) starts the first.
     */
    private static void writeMockEssays(MockSpokenWriteExerciseActivity exercise) {
        if (exercise != null) {
            waitFor("the questions", () -> exercise.findViewById(R.id.tv_start_practice) != null);
            click(exercise.findViewById(R.id.tv_start_practice));
        }
        ComprehensiveWriteAnswerActivity integrated = follow(ComprehensiveWriteAnswerActivity.class);
        TextView onward = integrated.findViewById(R.id.tv_commitComp);
        for (int page = 0; page < 5 && !"提交".contentEquals(onward.getText()); page++) {
            click(onward);
        }
        ((EditText) integrated.findViewById(R.id.et_content)).setText(essay());
        click(onward);
        WriteWriteAnswerActivity answer = follow(WriteWriteAnswerActivity.class);
        waitFor("the last question", () -> text(answer, R.id.tv_commit).equals("提交"));
        ((EditText) answer.findViewById(R.id.et_content)).setText(essay());
        click(answer.findViewById(R.id.tv_commit));
        waitFor("the writing mock to end", answer::isFinishing);
        if (exercise != null) {
            // back on the exercise screen, which goes on to the report
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(exercise);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(exercise);
        }
    }

    private static String essay() {
        return String.join(" ", Collections.nCopies(320, "word"));
    }
}
