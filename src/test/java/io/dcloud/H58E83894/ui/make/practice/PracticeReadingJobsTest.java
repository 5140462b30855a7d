/*
 * Robolectric tests that drive the reading-practice screens as a logged-in demo user. Each test
 * opens one activity with a hand-built Intent and clicks through its views. It then takes the
 * Intent that a click produced and opens the next activity with it. Waits with a description poll
 * for content that appears after a screen opens, such as the passage text or the option list
 * inside the pager. Besides screen text, the tests check extras passed between screens and, in one
 * test, the answers stored through the session's X2UserAnswer DAO.
 */
package io.dcloud.H58E83894.ui.make.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.List;

import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData;
import io.dcloud.H58E83894.data.question.X2UserAnswer;

import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadSingleActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadSingleDetailActivity;
import io.dcloud.H58E83894.ui.make.practice.read.ReadOGListActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenDetailActivity;

import org.junit.Test;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenHomeActivity;

public class PracticeReadingJobsTest extends AppTest {

    /** A reading passage: read, answer, use the answer sheet, submit, see the result. */
    @Test
    public void p6_doReadingPassage() {
        loginDemoUser();
        Activity home = open(ReadAndListenHomeActivity.class, new Intent().putExtra("data", orderBean(187, 20200)));
        home.findViewById(R.id.tvReadStart).performClick();
        // The Intent obtained for PracticeReadIndexActivity is used to open that screen, so the
        // extras the home screen put into it reach the index screen.
        Intent next = started(PracticeReadIndexActivity.class);

        Activity index = open(PracticeReadIndexActivity.class, next);
        waitFor("the passage", () -> text(index, R.id.tvPage).startsWith("At its height"));
        index.findViewById(R.id.tvCommit).performClick();
        next = started(PracticeReadActivity.class);

        Activity read = open(PracticeReadActivity.class, next);
        // Two questions are answered in turn. Subtracting 'A' turns the letter into a row index,
        // so "B" picks row 1 and "C" picks row 2.
        for (String answer : new String[]{"B", "C"}) {
            // The option list is looked up again on each pass rather than kept, because after each
            // tvReadStart click the pager shows a different question.
            waitFor("a question", () -> optionList(read.findViewById(R.id.readViewPager)) != null);
            layout(read);
            click(row(optionList(read.findViewById(R.id.readViewPager)), answer.charAt(0) - 'A'));
            read.findViewById(R.id.tvReadStart).performClick();
        }
        // Main-looper time is advanced two seconds before the detail screen is expected, so work
        // posted with a delay after the last submit has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next = started(ReadAndListenDetailActivity.class);
        Activity detail = open(ReadAndListenDetailActivity.class, next);
        // The result is checked only through tvDoNum reading exactly "1/2" for the two answers
        // given.
        waitFor("the result", () -> text(detail, R.id.tvDoNum).equals("1/2"));
    }

    /** Submitting the last reading question keeps the time spent on it. */
    @Test
    public void p6_lastReadingAnswerKeepsItsTime() {
        loginDemoUser();
        Activity home = open(ReadAndListenHomeActivity.class, new Intent().putExtra("data", orderBean(187, 20200)));
        home.findViewById(R.id.tvReadStart).performClick();
        Activity index = follow(PracticeReadIndexActivity.class);
        waitFor("the passage", () -> text(index, R.id.tvPage).startsWith("At its height"));
        index.findViewById(R.id.tvCommit).performClick();
        Intent next = started(PracticeReadActivity.class);
        // The readData extra carries the ids of the passage's questions; the last id marks the
        // final question, whose stored answer is checked below.
        List<Integer> ids = ((PracticeReadData) next.getSerializableExtra("readData")).getIds();

        Activity read = open(PracticeReadActivity.class, next);
        // A one-element array lets the lambdas read the timer text captured in the loop, since a
        // lambda may only use effectively final locals.
        String[] savedAt = {null};
        for (String answer : new String[]{"B", "C"}) {
            waitFor("a question", () -> optionList(read.findViewById(R.id.readViewPager)) != null);
            // Before the second question is answered, the test waits until title_time differs from
            // the text saved at the first click. This gives at least one timer tick on the last
            // question before it is submitted.
            if (savedAt[0] != null) {
                waitFor("a second on the last question", () -> !text(read, R.id.title_time).equals(savedAt[0]));
            }
            layout(read);
            click(row(optionList(read.findViewById(R.id.readViewPager)), answer.charAt(0) - 'A'));
            savedAt[0] = text(read, R.id.title_time);
            read.findViewById(R.id.tvReadStart).performClick();
        }
        // Scans every stored answer for the last question's id; the first match must have an
        // elapsed time of at least 1, and no match fails the test.
        for (X2UserAnswer answer : session().getX2UserAnswerDao().loadAll()) {
            if (answer.getContentId() == ids.get(ids.size() - 1)) {
                assertTrue("time kept: " + answer.getElapsedTime(), answer.getElapsedTime() >= 1);
                return;
            }
        }
        fail("the last answer was not saved");
    }

    /** OG reading: the OG list opens a passage on the practice home screen and its reading page. */
    @Test
    public void p11_practiseReadingOG() {
        loginDemoUser();
        Activity og = open(ReadOGListActivity.class, new Intent());
        RecyclerView list = og.findViewById(R.id.ogList);
        // Exactly one OG passage row is expected.
        waitFor("the OG passages", () -> items(list) == 1);
        click(row(list, 0));
        Intent next = nextStarted();
        // The row click must pass a data extra whose question type is 231, and that same Intent
        // then opens the home screen.
        assertEquals(231, ((OrderPracticeBodyBean) next.getSerializableExtra("data")).getQuestionType());
        Activity home = open(ReadAndListenHomeActivity.class, next);
        home.findViewById(R.id.tvReadStart).performClick();
        Activity index = follow(PracticeReadIndexActivity.class);
        waitFor("the passage", () -> text(index, R.id.tvPage).startsWith("A river usually"));
    }

    /** For reading, an exam point's question opens on its own with the passage, and its analysis follows. */
    @Test
    public void p4_readingExamPointQuestion() {
        loginDemoUser();
        Activity points = open(ExamPointQuestionActivity.class, new Intent().putExtra("questionType", 187));
        RecyclerView series = points.findViewById(R.id.recycler);
        // Four exam points are expected; the click goes to the ly_question_main area of the first
        // row, not to the row itself.
        waitFor("the exam points", () -> items(series) == 4);
        click(row(series, 0).findViewById(R.id.ly_question_main));
        Activity collection = follow(ExamPointsCollectionActivity.class);
        ViewPager pager = collection.findViewById(R.id.viewPager);
        waitFor("the questions", () -> pager.getAdapter() != null);
        layout(collection);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler);
        waitFor("the question rows", () -> items(list) > 0);
        OrderPracticeBodyBean question = (OrderPracticeBodyBean) rows(list).get(0);
        // The first row's bean, read from the list, is polled until getNeedDownload() is false
        // before ly_item is clicked.
        waitFor("the check for audio", () -> !question.getNeedDownload());
        click(row(list, 0).findViewById(R.id.ly_item));
        Intent next = started(PracticeReadSingleActivity.class);

        Activity single = open(PracticeReadSingleActivity.class, next);
        waitFor("the question", () -> optionList(single.findViewById(R.id.readViewPager)) != null);
        layout(single);
        // Row 1 is the second option, which is why the analysis screen must show "B" as the user's
        // answer.
        click(row(optionList(single.findViewById(R.id.readViewPager)), 1));
        single.findViewById(R.id.tvReadStart).performClick();
        Activity detail = follow(PracticeReadSingleDetailActivity.class);
        // The null check comes first, so text() is not called before tvUserAnswer exists in the
        // layout.
        waitFor("the analysis", () -> detail.findViewById(R.id.tvUserAnswer) != null
                && text(detail, R.id.tvUserAnswer).equals("B"));
    }
}
