/*
 * Robolectric tests for writing practice as a logged-in demo user. An integrated summary and an
 * independent essay are written on their answer screens, checking that a short text is refused,
 * that a draft is kept and that answers are stored through DBQueryHelper. A further test checks
 * that a topic from the AloneWrite185Activity list opens as a writing question with writeType 8.
 * p14_writeEssay's steps depend on each other: the draft saved on leaving must reappear, handing
 * in must clear it, and the stored essay must then be listed on the question screen.
 */
package io.dcloud.H58E83894.ui.make.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity;
import io.dcloud.H58E83894.ui.make.practice.write.AloneWrite185Activity;
import io.dcloud.H58E83894.ui.make.practice.write.ComprehensiveWriteAnswerActivity;
import io.dcloud.H58E83894.ui.make.practice.write.WriteAnswerJumpData;
import io.dcloud.H58E83894.ui.make.practice.write.WriteMyAnswerAllActivity;
import io.dcloud.H58E83894.ui.make.practice.write.WriteWriteAnswerActivity;

public class PracticeWritingJobsTest extends AppTest {

    /**
     * Write an essay: the timer runs, a draft is kept on leaving, a short essay is refused, a
     * full one is saved; so is an integrated summary made long enough after a refusal.
     */
    @Test
    public void p14_writeEssay() {
        loginDemoUser();
        Activity integrated = open(SpokenExerciseActivity.class, writing(50101, "TPO1 Integrated", 150));
        waitFor("the task", () -> text(integrated, R.id.tv_question).startsWith("Summarize the points"));
        integrated.findViewById(R.id.ly_begin_practice).performClick();
        Intent comprehensive = started(ComprehensiveWriteAnswerActivity.class);
        Activity both = open(ComprehensiveWriteAnswerActivity.class, comprehensive);
        waitFor("the reading", () -> both.findViewById(R.id.readingContent) != null
                && text(both, R.id.readingContent).contains("Several school districts"));
        ViewPager pages = both.findViewById(R.id.viewPagerComprehensive);
        // Commit is clicked until the pager reaches its last page, so the summary is entered and
        // handed in from the final page.
        while (pages.getCurrentItem() < pages.getAdapter().getCount() - 1) {
            both.findViewById(R.id.tv_commitComp).performClick();
        }
        EditText summary = both.findViewById(R.id.et_content);
        // A three-word summary is refused: commit shows tvTipContent instead of finishing the
        // screen.
        summary.setText("The lecture disagrees");
        both.findViewById(R.id.tv_commitComp).performClick();
        shown(both, R.id.tvTipContent);
        // Two hundred copies of "lecture" joined by spaces make the summary long enough, so the
        // second commit finishes the screen.
        summary.setText(String.join(" ", Collections.nCopies(200, "lecture")));
        both.findViewById(R.id.tv_commitComp).performClick();
        assertTrue("a long enough summary is handed in", both.isFinishing());
        // The newest answer for 50101 is the last in the list and must start with the summary
        // text.
        List<X2UserAnswer> summaries = DBQueryHelper.INSTANCE.getQuestionMyAnswerByContentId(50101);
        assertTrue(summaries.get(summaries.size() - 1).getAnswer().startsWith("lecture lecture"));

        Activity question = open(SpokenExerciseActivity.class, writing(50102, "TPO1 Independent", 150));
        waitFor("the task", () -> text(question, R.id.tv_question).startsWith("Do you agree"));
        question.findViewById(R.id.ly_begin_practice).performClick();
        Intent writeIntent = started(WriteWriteAnswerActivity.class);

        // Each write screen gets its own copy of the same Intent, so all three openings start from
        // identical extras.
        Activity write = open(WriteWriteAnswerActivity.class, new Intent(writeIntent));
        waitFor("the timer", () -> text(write, R.id.tvCountdownTime).length() > 0);
        ((EditText) write.findViewById(R.id.et_content)).setText("Working from home saves time");
        // A five-word essay is refused with the tip. Back then shows tvQuiteSave, which keeps the
        // draft and closes the screen.
        write.findViewById(R.id.tv_commit).performClick();
        shown(write, R.id.tvTipContent);
        write.onBackPressed();
        shown(write, R.id.tvQuiteSave).performClick();
        assertTrue(write.isFinishing());

        // The second opening must show the draft. Three hundred copies of "work" are then handed
        // in and stored with belong "writingTpo".
        Activity again = open(WriteWriteAnswerActivity.class, new Intent(writeIntent));
        assertEquals("Working from home saves time", text(again, R.id.et_content));
        ((EditText) again.findViewById(R.id.et_content)).setText(String.join(" ", Collections.nCopies(300, "work")));
        again.findViewById(R.id.tv_commit).performClick();
        assertTrue(again.isFinishing());
        List<X2UserAnswer> answers = DBQueryHelper.INSTANCE.getQuestionMyAnswerByContentId(50102);
        assertEquals("writingTpo", answers.get(answers.size() - 1).getBelong());
        assertTrue(answers.get(answers.size() - 1).getAnswer().startsWith("work work"));

        // A third opening starts empty, which shows that handing in the essay cleared the draft.
        Activity third = open(WriteWriteAnswerActivity.class, new Intent(writeIntent));
        assertEquals("", text(third, R.id.et_content));

        Activity mine = open(SpokenExerciseActivity.class, writing(50102, "TPO1 Independent", 150));
        RecyclerView essays = ((ViewPager) mine.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.recyclerView);
        waitFor("my essay", () -> items(essays) == 1);
        // ly_show_all on the one essay row opens the full text in WriteMyAnswerAllActivity.
        click(row(essays, 0).findViewById(R.id.ly_show_all));
        Activity all = follow(WriteMyAnswerAllActivity.class);
        assertTrue(text(all, R.id.tv_content).startsWith("work work"));
    }

    /** An essay of 300 words written in paragraphs is handed in. */
    @Test
    public void p14_essayInParagraphsHandedIn() {
        loginDemoUser();
        Activity question = open(SpokenExerciseActivity.class, writing(50102, "TPO1 Independent", 150));
        waitFor("the task", () -> text(question, R.id.tv_question).startsWith("Do you agree"));
        question.findViewById(R.id.ly_begin_practice).performClick();
        Activity write = follow(WriteWriteAnswerActivity.class);
        // Ten 30-word paragraphs joined by newlines make 300 words. Words at each line break are
        // separated only by a newline, so the count must treat newlines as separators for the
        // essay to be accepted.
        String paragraph = String.join(" ", Collections.nCopies(30, "work"));
        ((EditText) write.findViewById(R.id.et_content)).setText(String.join("\n", Collections.nCopies(10, paragraph)));
        write.findViewById(R.id.tv_commit).performClick();
        assertTrue("a 300-word essay is handed in", write.isFinishing());
    }

    /** Independent writing 185: a topic opens as a writing question of that kind. */
    @Test
    public void p19_practiseIndependentWriting185() {
        loginDemoUser();
        Activity list185 = open(AloneWrite185Activity.class, new Intent());
        ViewPager pager = list185.findViewById(R.id.viewPager);
        waitFor("the topics", () -> pager.getAdapter() != null);
        layout(list185);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler);
        // Exactly two topic rows are expected on the pager's first page.
        waitFor("the topic rows", () -> items(list) == 2);
        click(row(list, 0).findViewById(R.id.ly_item));
        Intent next = started(SpokenExerciseActivity.class);
        // The topic row starts SpokenExerciseActivity with writeType 8. The same value must reach
        // the WriteAnswerJumpData passed on from that screen, together with question id 50201.
        assertEquals(8, next.getIntExtra("writeType", 0));

        Activity question = open(SpokenExerciseActivity.class, next);
        waitFor("the task", () -> text(question, R.id.tv_question).startsWith("Do you agree or disagree"));
        question.findViewById(R.id.ly_begin_practice).performClick();
        WriteAnswerJumpData data = (WriteAnswerJumpData) nextStarted().getSerializableExtra("data");
        assertEquals(8, data.getWriteType());
        assertEquals(50201, data.getQuestionId());
    }

    /**
     * Fixes question type 150 and adds writeType; every call in this class passes 150 for it.
     */
    private static Intent writing(long id, String title, int writeType) {
        return new Intent().putExtra("questionType", 150).putExtra("questionId", id)
                .putExtra("questionTitle", title).putExtra("writeType", writeType);
    }
}
