/*
 * Robolectric tests of the listening flows, each driving real screens through the AppTest helpers.
 * One flow takes a passage from its home screen through the question index and the answering
 * screen to the result. Others cover a single exam-point question and the intensive-listening
 * canvas with its translation switch and play count. The Scientific American and Part C lists are
 * covered too. Every test logs in first and waits with waitFor for asynchronously loaded content.
 * It then taps views and checks the started intent, view text or player state.
 */
package io.dcloud.H58E83894.ui.make.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenSingleActivity;
import io.dcloud.H58E83894.ui.make.american.ScientificAmericanActivity;
import io.dcloud.H58E83894.ui.make.american.ScientificAmericanIntroActivity;
import io.dcloud.H58E83894.ui.make.listen.ListenCanvasActivity;
import io.dcloud.H58E83894.ui.make.partc.PartCActivity;
import io.dcloud.H58E83894.ui.make.partc.PartCIntroActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadSingleDetailActivity;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenDetailActivity;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenHomeActivity;
import standin.StandInServer;

public class PracticeListeningJobsTest extends AppTest {

    /** A listening passage: start, hear each question, answer, submit, see the result. */
    @Test
    public void p5_doListeningPassage() {
        loginDemoUser();
        Activity home = open(ReadAndListenHomeActivity.class, new Intent().putExtra("data", orderBean(38, 30100)));
        // The home screen is ready once flView holds exactly one child, the past results.
        waitFor("the past results", () -> ((ViewGroup) home.findViewById(R.id.flView)).getChildCount() == 1);
        assertEquals("开始做题", text(home, R.id.tvReadStart));
        home.findViewById(R.id.tvReadStart).performClick();
        Intent next = started(PracticeListenIndexActivity.class);

        Activity index = open(PracticeListenIndexActivity.class, next);
        // The index screen has its passage once getData no longer returns null.
        waitFor("the passage", () -> ((PracticeListenIndexActivity) index).getData() != null);
        index.findViewById(R.id.tvStart).performClick();
        next = started(PracticeListenActivity.class);

        Activity listen = open(PracticeListenActivity.class, next);
        // There is one string per question, and each letter is one option to tap. "AC" taps two
        // options.
        String[] answers = {"A", "AC", "A"};
        for (int q = 0; q < answers.length; q++) {
            // The expected position label is built from the loop index, so q = 0 gives "1/3".
            String sort = (q + 1) + "/3";
            waitFor("question " + sort, () -> text(listen, R.id.title_sort).equals(sort));
            // Each question's audio is heard before any of its options is tapped.
            hearQuestion(listen);
            for (char option : answers[q].toCharArray()) {
                RecyclerView options = optionList(listen.findViewById(R.id.listenQuestionView));
                // The option letter is turned into a row index: 'A' gives 0 and 'C' gives 2.
                click(row(options, option - 'A'));
            }
            assertTrue(listen.findViewById(R.id.tvNext).isEnabled());
            listen.findViewById(R.id.tvNext).performClick();
        }
        // Two seconds of main-looper time are let pass before the result screen is expected to
        // have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next = started(ReadAndListenDetailActivity.class);

        Activity detail = open(ReadAndListenDetailActivity.class, next);
        // Two of the three given answers count as correct.
        waitFor("the result", () -> text(detail, R.id.tvDoNum).equals("2/3"));
    }

    /** Tapping "next" twice while the next listening question loads skips none. */
    @Test
    public void p5_nextTappedTwiceSkipsNoQuestion() {
        loginDemoUser();
        Activity home = open(ReadAndListenHomeActivity.class, new Intent().putExtra("data", orderBean(38, 30100)));
        waitFor("the past results", () -> ((ViewGroup) home.findViewById(R.id.flView)).getChildCount() == 1);
        home.findViewById(R.id.tvReadStart).performClick();
        Activity index = follow(PracticeListenIndexActivity.class);
        waitFor("the passage", () -> ((PracticeListenIndexActivity) index).getData() != null);
        index.findViewById(R.id.tvStart).performClick();

        Activity listen = follow(PracticeListenActivity.class);
        waitFor("question 1/3", () -> text(listen, R.id.title_sort).equals("1/3"));
        hearQuestion(listen);
        click(row(optionList(listen.findViewById(R.id.listenQuestionView)), 0));
        // The second tap is made only while next is still enabled. Reaching exactly 2/3 shows that
        // question 2 was not skipped.
        View next = listen.findViewById(R.id.tvNext);
        next.performClick();
        if (next.isEnabled()) {
            next.performClick();
        }
        waitFor("question 2/3", () -> text(listen, R.id.title_sort).equals("2/3"));
    }

    /** A single listening question of an exam point: hear passage and question, answer, see the analysis. */
    @Test
    public void p7_doSingleListeningQuestion() {
        loginDemoUser();
        Activity single = open(PracticeListenSingleActivity.class, new Intent()
                .putExtra("contentId", 30100).putExtra("questionId", 30103).putExtra("catId", 5062));
        hearQuestion(single);
        // Row 1 is option B, which the analysis then shows both as the user's answer and as the
        // correct answer.
        click(row(optionList(single.findViewById(R.id.questionView)), 1));
        single.findViewById(R.id.tvListenBtn).performClick();
        Intent next = started(PracticeReadSingleDetailActivity.class);

        // A controller is kept so that the screen's lifecycle can be driven to destroy later.
        ActivityController<PracticeReadSingleDetailActivity> screen = Robolectric.buildActivity(PracticeReadSingleDetailActivity.class, next).setup();
        PracticeReadSingleDetailActivity detail = screen.get();
        // The null check guards against the answer views not existing yet.
        waitFor("the analysis", () -> detail.findViewById(R.id.tvUserAnswer) != null
                && text(detail, R.id.tvUserAnswer).equals("B") && text(detail, R.id.tvCorrectAnswer).equals("B"));

        // The passage plays again here; closing the screen stops it.
        waitFor("the audio", detail::isRead);
        click(detail.findViewById(R.id.playIv));
        // The player is taken from the screen after playback starts, so its state can still be
        // read once the screen is destroyed.
        MediaPlayerHelp player = detail.getPlayerHelp();
        assertTrue(player.isPlaying());
        // Pausing, stopping and destroying the screen in lifecycle order must leave the player
        // stopped.
        screen.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    /** Intensive listening of a passage: sentences with translation, sentence mode, play count kept. */
    @Test
    public void p8_listenIntensively() {
        loginDemoUser();
        // The play count is read before the canvas opens, so exactly one more play is expected
        // afterwards.
        int played = DBQueryHelper.INSTANCE.getListenPlayNum(30200L);
        Activity canvas = open(ListenCanvasActivity.class, new Intent().putExtra(Intent.EXTRA_INDEX, "30200")
                .putExtra(Intent.EXTRA_TITLE, "TPO12 Conversation 1").putExtra("flag", ListenCanvasActivity.FLAG_PAGE_PRACTICR));
        // The label says sentence 1 of 3. The passage id is passed as the String "30200", while
        // the database is queried with the long 30200L.
        waitFor("the sentences", () -> text(canvas, R.id.tv_line_num).equals("第1句 / 共3句"));
        assertTrue(text(canvas, R.id.tv_single_content).startsWith("Student: Hi"));
        RecyclerView lyric = canvas.findViewById(R.id.ly_canvas).findViewById(R.id.recycle_view);
        layout(canvas);
        // The translation starts hidden. The switch adds the Chinese text to the single-sentence
        // view and reveals it in the lyric rows.
        assertEquals(View.GONE, row(lyric, 0).findViewById(R.id.tvChinese).getVisibility());
        canvas.findViewById(R.id.sw_switch).performClick();
        assertTrue(text(canvas, R.id.tv_single_content).contains("学生：你好"));
        layout(canvas);
        assertEquals(View.VISIBLE, row(lyric, 0).findViewById(R.id.tvChinese).getVisibility());
        waitFor("the play record", () -> DBQueryHelper.INSTANCE.getListenPlayNum(30200L) == played + 1);
    }

    /** The translation switch tapped while the passage loads: the sentences come translated. */
    @Test
    public void p8_switchTranslationWhileLoading() {
        loginDemoUser();
        Intent start = new Intent(app(), ListenCanvasActivity.class).putExtra(Intent.EXTRA_INDEX, "30200")
                .putExtra(Intent.EXTRA_TITLE, "TPO12 Conversation 1").putExtra("flag", ListenCanvasActivity.FLAG_PAGE_PRACTICR);
        // An AtomicReference lets the lambda below hand the built activity back to the test.
        AtomicReference<Activity> canvas = new AtomicReference<>();
        // The screen is built and the switch tapped inside StandInServer.holding, so the tap comes
        // before the passage has loaded.
        StandInServer.holding(() -> {
            canvas.set(Robolectric.buildActivity(ListenCanvasActivity.class, start).setup().get());
            canvas.get().findViewById(R.id.sw_switch).performClick();
        });
        waitFor("the sentences", () -> text(canvas.get(), R.id.tv_line_num).equals("第1句 / 共3句"));
        // The sentences that arrive after the early tap already carry their translation.
        assertTrue(text(canvas.get(), R.id.tv_single_content).contains("学生：你好"));
    }

    /** Scientific American: the article list comes from the server and an article opens for intensive listening. */
    @Test
    public void p9_listenScientificAmerican() {
        loginDemoUser();
        Activity american = open(ScientificAmericanActivity.class, new Intent());
        ViewPager pager = american.findViewById(R.id.viewpager);
        layout(american);
        // The article list lives on page 0 of the pager, which exists only after the layout pass.
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler_view);
        waitFor("the articles", () -> items(list) > 0);
        click(row(list, 0));
        Intent next = started(ListenCanvasActivity.class);
        Activity canvas = open(ListenCanvasActivity.class, next);
        waitFor("the sentences", () -> text(canvas, R.id.tv_line_num).startsWith("第1句"));

        // The instruction icon opens an intro screen whose text must not be empty.
        american.findViewById(R.id.iv_instruction).performClick();
        Activity intro = follow(ScientificAmericanIntroActivity.class);
        assertTrue(text(intro, R.id.tv_intro).length() > 0);
    }

    /** Old TOEFL Part C: the list comes from the server and a passage opens for intensive listening. */
    @Test
    public void p10_listenPartC() {
        loginDemoUser();
        Activity partC = open(PartCActivity.class, new Intent());
        // The passage list is found inside frame_layout.
        RecyclerView list = partC.findViewById(R.id.frame_layout).findViewById(R.id.recycler_view);
        waitFor("the passages", () -> items(list) > 0);
        click(row(list, 0));
        Intent next = started(ListenCanvasActivity.class);
        Activity canvas = open(ListenCanvasActivity.class, next);
        waitFor("the sentences", () -> text(canvas, R.id.tv_line_num).startsWith("第1句"));

        // Tapping ll_partc opens the Part C intro, whose text must not be empty.
        partC.findViewById(R.id.ll_partc).performClick();
        Activity intro = follow(PartCIntroActivity.class);
        assertTrue(text(intro, R.id.tv_intro).length() > 0);
    }
}
