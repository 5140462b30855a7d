/*
 * Drives the language-ability test and the TOEFL level test through their screens as the logged-in
 * demo account. takeLanguageTest answers four parts in order (3, 3, 2 and 2 questions) and returns
 * the result screen. takeLevelTest goes through listening, reading and writing and returns the
 * level report. Both use answerAll, which waits for each question's "n/total" counter, plays the
 * audio with played, picks choices until the next button is enabled, and then goes on. Time passes
 * by idling the main looper, so the 2.5 seconds per recording and the 65 seconds of essay writing
 * pass without real waiting.
 */
package io.dcloud.H58E83894.ui.make.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.measure.language.LanguageMeasureFragment;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordActivity;
import io.dcloud.H58E83894.ui.make.measure.language.choosespace.ChooseWord2SpaceActivity;
import io.dcloud.H58E83894.ui.make.measure.language.listenskill.ListenSkillActivity;
import io.dcloud.H58E83894.ui.make.measure.language.listenword.ListenWordActivity;
import io.dcloud.H58E83894.ui.make.measure.language.result.MeasureLanguageResultActivity;
import io.dcloud.H58E83894.ui.make.measure.language.result.MeasureLanguageResultFragment;
import io.dcloud.H58E83894.ui.make.measure.language.result.MeasureUserAnswerDetailActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.ToeflMeasureFragment;
import io.dcloud.H58E83894.ui.make.measure.toefl.analysis.AnalysisListenActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.analysis.LevelReportActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.analysis.LevelReportFragment;
import io.dcloud.H58E83894.ui.make.measure.toefl.listen.question.LevelListenQuestionActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.listen.text.LevelListenTextActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.read.question.LevelReadQuestionActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.read.text.LevelReadActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.write.question.LevelWriteQuestionActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.write.text.LevelWriteTextActivity;

import standin.StandInServer;

/** The language-ability test and the TOEFL level test. */
public class MeasureJobsTest extends AppTest {

    /**
     * Runs before each test, so every test and helper starts with the demo account logged in.
     */
    @Before
    public void loggedIn() {
        // StandInServer.kept reads the stored answers under DEMO_ACCOUNT, so this login must be
        // the demo one.
        loginDemoUser();
    }

    /** The four parts of the language test answered one by one, then its result. */
    @Test
    public void l1_takeLanguageTest() {
        // The result screen is returned only after its grade text has appeared.
        MeasureLanguageResultActivity result = takeLanguageTest();
        // the first choice, A, is the key of five of the ten questions
        assertTrue(text(result, R.id.tv_score_des), text(result, R.id.tv_score_des).contains("答对了5题目"));
    }

    /** A test left after its first part goes on with the second part. */
    @Test
    public void l1_unfinishedTestContinuesAtItsPart() {
        // Leaves the test after its first part, to check where it starts again.
        MeasureActivity measure = open(MeasureActivity.class, null);
        Fragment language = fragment(measure, LanguageMeasureFragment.class);
        click(language.getView().findViewById(R.id.startOrGoOn));
        // All three questions of the first part are answered.
        answerAll(follow(ChooseCloseWordActivity.class), 3);
        // The second part is closed without an answer, which leaves the test unfinished.
        follow(ChooseWord2SpaceActivity.class).finish();

        MeasureActivity again = open(MeasureActivity.class, null);
        Fragment resumed = fragment(again, LanguageMeasureFragment.class);
        // A new measure screen must show 继续测评 on the start button once it has loaded the
        // unfinished state.
        waitFor("the unfinished state", () -> "继续测评".equals(text(resumed.getView(), R.id.startOrGoOn)));
        assertEquals("重新测评", text(resumed.getView(), R.id.tvResult));
        click(resumed.getView().findViewById(R.id.startOrGoOn));
        // The resumed test opens at ChooseWord2SpaceActivity, the second part, not at the first.
        follow(ChooseWord2SpaceActivity.class);
    }

    /** The result of the language test and one answer in detail. */
    @Test
    public void l2_languageResultAndAnswers() {
        MeasureLanguageResultActivity result = takeLanguageTest();
        Fragment part = fragment(result, MeasureLanguageResultFragment.class);
        // Row 0 of the result list opens the detail of one answer.
        click(row(first(part.getView(), RecyclerView.class), 0));
        MeasureUserAnswerDetailActivity detail = follow(MeasureUserAnswerDetailActivity.class);
        // The detail is ready once the word abundant shows in the window.
        waitFor("the answer", () -> texts(detail.getWindow().getDecorView()).contains("abundant"));

        // The measure screen now offers the result of the finished test.
        MeasureActivity measure = open(MeasureActivity.class, null);
        Fragment language = fragment(measure, LanguageMeasureFragment.class);
        // After a finished test, the result button reads 查看结果 and leads back to the result screen.
        waitFor("the finished state", () -> "查看结果".equals(text(language.getView(), R.id.tvResult)));
        click(language.getView().findViewById(R.id.tvResult));
        follow(MeasureLanguageResultActivity.class);
    }

    /** A second tap on submit before the first answer is back sends no second answer. */
    @Test
    public void l1_secondSubmitTapSkipsNoQuestion() {
        MeasureActivity measure = open(MeasureActivity.class, null);
        Fragment language = fragment(measure, LanguageMeasureFragment.class);
        // Start is tapped only after the start button has text, that is, after the test's state
        // has loaded.
        waitFor("the test state", () -> text(language.getView(), R.id.startOrGoOn).length() > 0);
        click(language.getView().findViewById(R.id.startOrGoOn));
        ChooseCloseWordActivity screen = follow(ChooseCloseWordActivity.class);
        View next = screen.findViewById(R.id.button);
        // The first part has three questions, so the counter begins at 1/3.
        waitFor("question 1/3", () -> text(screen, R.id.tv_count).equals("1/3"));
        // A choice is picked so that the submit button is enabled before the two taps.
        chooseUntilEnabled(screen.getWindow().getDecorView(), next);
        // Inside holding the first submit's reply is not back yet, so the second tap lands while
        // that request is still under way.
        StandInServer.holding(() -> {
            // tap sends real touch events instead of calling click, so the tap goes through the
            // view's own touch handling.
            tap(next);
            tap(next);
        });
        // All held requests must finish before the counter is read.
        waitFor("the answers", () -> requestsUnderWay() == 0);
        waitFor("the next question", () -> !text(screen, R.id.tv_count).equals("1/3"));
        // The counter has gone up by exactly one: 2/3, not 3/3.
        assertEquals("2/3", text(screen, R.id.tv_count));
    }

    /** The play icon tapped before the question has arrived waits for it. */
    @Test
    public void l1_playTappedBeforeTheQuestionArrives() {
        // ListenWordActivity is built and its play icon tapped while the question's request is
        // still held; the test passes if nothing throws.
        StandInServer.holding(() -> {
            ListenWordActivity listen = Robolectric.buildActivity(ListenWordActivity.class).setup().get();
            click(listen.findViewById(R.id.iv_play));
        });
    }

    /** The result screen recreated (the phone turned) shows again. */
    @Test
    public void l2_resultRecreated() {
        // Recreating the result screen tears the activity down and builds it again, as a rotation
        // does.
        takeLanguageTest().recreate();
        // The condition is always true; the call is here for the work waitFor does before it
        // checks, so the recreated screen runs its pending work.
        waitFor("the screen", () -> true);
    }

    /** Listening, then reading, then writing, ending on the report scored from the answers. */
    @Test
    public void l3_takeToeflLevelTest() {
        LevelReportActivity report = takeLevelTest();
        // The first choices get the first listening and the second reading question right (of two
        // each): 16 of 33 and 21 of 42; the essay is still being scored. 37 is Stage1 and its class.
        waitFor("the scores", () -> texts(scoreRow(report, R.id.tv_cj_listen)).equals("听力\n48%\n"));
        // 21 of 42 is exactly 50%, while 16 of 33 above is about 48.5% and shows as 48%.
        assertEquals("阅读\n50%\n", texts(scoreRow(report, R.id.tv_cj_read)));
        // Writing shows 评分中 rather than a percent.
        assertEquals("写作\n评分中\n", texts(scoreRow(report, R.id.tv_cj_write)));
        assertEquals("您目前处于Stage1阶段", text(report, R.id.tv_fx_stage));
        assertEquals("为达到您的目标分数，建议您报：基础", text(report, R.id.tv_jy_lesson));
        // the essay went in with the 65 seconds spent writing it
        String answers = StandInServer.kept(DEMO_ACCOUNT, "level");
        // The time of 65 comes from the 65 seconds of idling in takeLevelTest before the essay is
        // handed in.
        assertTrue(answers, answers.contains("\"part\":\"writing\",\"right\":0,\"time\":65}"));
    }

    /** The level report's listening items, analysed one by one. */
    @Test
    public void l4_levelReportAndListeningAnalysis() {
        LevelReportActivity report = takeLevelTest();
        LevelReportFragment listening = fragment(report, LevelReportFragment.class);
        // Row 0 of the listening fragment's list opens its analysis screen.
        click(row(first(listening.getView(), RecyclerView.class), 0));
        AnalysisListenActivity analysis = follow(AnalysisListenActivity.class);
        waitFor("the question", () -> texts(analysis.getWindow().getDecorView()).contains("Why does the student go to the library desk?"));

        MeasureActivity measure = open(MeasureActivity.class, null);
        Fragment toefl = fragment(measure, ToeflMeasureFragment.class);
        // After the level test, the TOEFL card on the measure screen switches to 查看结果.
        waitFor("the finished state", () -> "查看结果".equals(text(toefl.getView(), R.id.tvResult)));
    }

    // ---------------------------------------------------------------- steps

    private static MeasureLanguageResultActivity takeLanguageTest() {
        MeasureActivity measure = open(MeasureActivity.class, null);
        Fragment language = fragment(measure, LanguageMeasureFragment.class);
        // The start button's text shows that the card has loaded its state; tapping before that
        // could start from the wrong state.
        waitFor("the test state", () -> text(language.getView(), R.id.startOrGoOn).length() > 0);
        click(language.getView().findViewById(R.id.startOrGoOn));
        // The parts hold 3 + 3 + 2 + 2 = 10 questions, the ten counted in l1_takeLanguageTest.
        answerAll(follow(ChooseCloseWordActivity.class), 3);
        answerAll(follow(ChooseWord2SpaceActivity.class), 3);
        answerAll(follow(ListenWordActivity.class), 2);
        answerAll(follow(ListenSkillActivity.class), 2);
        MeasureLanguageResultActivity result = follow(MeasureLanguageResultActivity.class);
        // Waits until the grade sentence is filled in, so callers can read the score at once.
        waitFor("the grade", () -> text(result, R.id.tv_score_des).contains("答对了"));
        return result;
    }

    private static LevelReportActivity takeLevelTest() {
        MeasureActivity measure = open(MeasureActivity.class, null);
        Fragment toefl = fragment(measure, ToeflMeasureFragment.class);
        waitFor("the test state", () -> text(toefl.getView(), R.id.startOrGoOn).length() > 0);
        click(toefl.getView().findViewById(R.id.startOrGoOn));

        LevelListenTextActivity passage = follow(LevelListenTextActivity.class);
        // The play icon is enabled once the recording has loaded.
        waitFor("the recording", () -> passage.findViewById(R.id.iv_play).isEnabled());
        click(passage.findViewById(R.id.iv_play));
        played();
        // The start button is enabled only after the recording has played through.
        waitFor("the start button", () -> passage.findViewById(R.id.tv_start).isEnabled());
        click(passage.findViewById(R.id.tv_start));
        // The listening part has two questions.
        answerAll(follow(LevelListenQuestionActivity.class), 2);

        LevelReadActivity reading = follow(LevelReadActivity.class);
        // The passage title has to appear before start is tapped.
        waitFor("the passage", () -> text(reading, R.id.tv_paper_title).length() > 0);
        click(reading.findViewById(R.id.tv_start));
        answerAll(follow(LevelReadQuestionActivity.class), 2);

        LevelWriteTextActivity topic = follow(LevelWriteTextActivity.class);
        // The topic has to load before the writing screen is opened.
        waitFor("the topic", () -> text(topic, R.id.tv_body_question).length() > 0);
        click(topic.findViewById(R.id.btn_to_write));
        LevelWriteQuestionActivity essay = follow(LevelWriteQuestionActivity.class);
        ((EditText) essay.findViewById(R.id.et_content)).setText(String.join(" ", Collections.nCopies(40, "People work well.")));
        // writing it takes 65 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Handed in after the 65 idled seconds, which is the time sent with the writing answer.
        click(essay.findViewById(R.id.tv_ok));
        return follow(LevelReportActivity.class);
    }

    /** Answers the screen's questions with the first choices that let it go on, after listening. */
    private static void answerAll(Activity screen, int questions) {
        // The next button is found once and reused for every question on the screen.
        View next = screen.findViewById(R.id.button);
        for (int n = 1; n <= questions; n++) {
            // Builds the counter text for each question, for example "2/3" for the second of
            // three.
            String count = n + "/" + questions;
            waitFor("question " + count, () -> text(screen, R.id.tv_count).equals(count));
            // Each question's audio is played to its end before choosing, since choices follow
            // listening.
            played();
            // Choices are picked in order until the next button is enabled, so the first choices
            // that allow going on are the ones sent.
            chooseUntilEnabled(screen.getWindow().getDecorView(), next);
            click(next);
        }
    }

    /** A finger's tap, down and up on the view, which a disabled view ignores. */
    private static void tap(View view) {
        // The down and up events share one down time, with the up 50 ms later; the point (1, 1)
        // lies inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The condition is always true; the call is here for the work waitFor does before it
        // checks, letting the tap's effects run.
        waitFor("the tap", () -> true);
    }

    /** Lets a one-second recording play to its end. */
    private static void played() {
        // 2500 ms of idle time covers a one-second recording with time to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The condition is always true; this lets the work queued when playback ends run before
        // the caller goes on.
        waitFor("the recording", () -> true);
    }

    /** The report's row that holds the view. */
    private static View scoreRow(Activity report, int id) {
        // The parent row holds both the label and the value, for example "听力\n48%\n" for
        // listening.
        return (View) report.findViewById(id).getParent();
    }
}
