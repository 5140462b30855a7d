/*
 * Robolectric test that does today's four tasks in order as a logged-in demo user and follows the
 * completion count on TodayTaskActivity. Each task is reached by clicking its row and then
 * following the screens it starts. When a screen finishes, giveBack delivers its result to the
 * screen that opened it, innermost screen first. After two tasks, a fresh TodayTaskActivity and
 * MainActivity are opened to check the recorded state, and the remaining tasks are started from
 * that fresh screen.
 */
package io.dcloud.H58E83894.ui.make.todaytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.todaytask.core.CoreDetailActivity;
import io.dcloud.H58E83894.ui.make.todaytask.core.CoreTestActivity;
import io.dcloud.H58E83894.ui.make.todaytask.grammar.GrammarGuideActivity;
import io.dcloud.H58E83894.ui.make.todaytask.grammar.GrammarTestActivity;
import io.dcloud.H58E83894.ui.make.todaytask.paper.ListenActivity;
import io.dcloud.H58E83894.ui.make.todaytask.paper.ListenTestActivity;
import io.dcloud.H58E83894.ui.make.todaytask.practice.ListenPracticeActivity;

/** Today's four tasks. */
public class TodayTaskJobsTest extends AppTest {

    /**
     * Words, grammar, listening test and intensive listening, each done and ticked off; the
     * server keeps what is done, so a reopened screen and the 做题 tab show it.
     */
    @Test
    public void t1_doTodaysFourTasks() {
        loginDemoUser();
        TodayTaskActivity today = open(TodayTaskActivity.class, null);
        // The private todayData field is read by reflection to know that the task data has loaded
        // before the progress label is checked.
        waitFor("today's tasks", () -> ReflectionHelpers.getField(today, "todayData") != null);
        assertEquals("今日已完成 0/4", text(today, R.id.tv_today_progress));

        // Core words: pick the first option of each word, read its detail, go on.
        click(today.findViewById(R.id.ly_task_core));
        CoreTestActivity core = follow(CoreTestActivity.class);
        assertEquals("abundant", text(core, R.id.core_word_tv));
        // Three words are answered by picking option row 0. After 900 ms of main-looper time the
        // detail screen is expected, and its next_question click ends it.
        for (int i = 0; i < 3; i++) {
            click(row(core.findViewById(R.id.core_recycler), 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            CoreDetailActivity detail = follow(CoreDetailActivity.class);
            click(detail.findViewById(R.id.next_question));
            // Each finished detail screen hands its result to core, not to today.
            giveBack(core, detail);
        }
        giveBack(today, core);
        waitFor("the words recorded", () -> text(today, R.id.tv_task_core_status).equals("已完成"));

        // Grammar: read the point, answer both questions.
        click(today.findViewById(R.id.ly_task_grammar));
        GrammarGuideActivity guide = follow(GrammarGuideActivity.class);
        assertEquals("定语从句", text(guide, R.id.tv_title));
        click(guide.findViewById(R.id.grammar_start_practice_tv));
        GrammarTestActivity grammar = follow(GrammarTestActivity.class);
        for (int i = 0; i < 2; i++) {
            // Both grammar questions get option row 1, and the toast then reports one right out of
            // two.
            click(row(grammar.findViewById(R.id.answer_recycler), 1));
            click(grammar.findViewById(R.id.commit_answer_btn));
        }
        assertToast("练习完成，答对1/2题");
        giveBack(guide, grammar);
        // guide receives grammar's result before today receives guide's, the reverse of the order
        // in which the screens were opened.
        giveBack(today, guide);
        waitFor("the grammar recorded", () -> text(today, R.id.tv_today_progress).equals("今日已完成 2/4"));

        // Reopened, the screen and the 做题 tab show the two tasks the server recorded.
        TodayTaskActivity again = open(TodayTaskActivity.class, null);
        waitFor("today's state", () -> text(again, R.id.tv_today_progress).equals("今日已完成 2/4"));
        assertEquals("已完成", text(again, R.id.tv_task_grammar_status));
        assertEquals("去完成", text(again, R.id.tv_task_paper_status));
        MainActivity main = open(MainActivity.class, null);
        waitFor("the 做题 tab", () -> text(main, R.id.tv_today_task_process).equals("(2/4)"));

        // Listening: hear the passage, then check it sentence by sentence.
        click(again.findViewById(R.id.ly_task_paper));
        ListenActivity paper = follow(ListenActivity.class);
        assertEquals("How Bees Find Their Way Home", text(paper, R.id.tv_title));
        click(paper.findViewById(R.id.listen_start_btn));
        ListenTestActivity sentences = follow(ListenTestActivity.class);
        // Four sentences are stepped through, and each must show non-empty English text before
        // next is clicked.
        for (int i = 0; i < 4; i++) {
            assertTrue(text(sentences, R.id.listen_en_tv).length() > 0);
            click(sentences.findViewById(R.id.listen_next_btn));
        }
        giveBack(paper, sentences);
        giveBack(again, paper);

        // Intensive listening.
        click(again.findViewById(R.id.ly_task_practice));
        ListenPracticeActivity practice = follow(ListenPracticeActivity.class);
        assertEquals("Renewing a Library Book", text(practice, R.id.tv_title));
        click(practice.findViewById(R.id.next_question_fine_listen));
        giveBack(again, practice);

        // The count goes from 2/4 to 4/4 only after both listening tasks have handed back their
        // results.
        waitFor("all four recorded", () -> text(again, R.id.tv_today_progress).equals("今日已完成 4/4"));
    }

    /** A finished screen hands its result back to the one that opened it. */
    private static void giveBack(Activity opener, Activity finished) {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        ShadowActivity shadow = shadowOf(finished);
        // Robolectric's receiveResult delivers the finished screen's result code and result Intent
        // to opener, matched against the Intent that started the finished screen.
        shadowOf(opener).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        waitFor("the result", () -> true);
    }
}
