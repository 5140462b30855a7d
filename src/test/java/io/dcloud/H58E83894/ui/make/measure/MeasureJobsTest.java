package io.dcloud.H58E83894.ui.make.measure;

import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.chooseUntilEnabled;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.clickRow;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.firstList;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.follow;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.start;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.tap;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.until;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.text;
import static io.dcloud.H58E83894.ui.make.mockexam.MockJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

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

/** The language-ability test and the TOEFL level test (jobs L1–L4). */
public class MeasureJobsTest extends AppTest {

    @Before
    public void loggedIn() {
        loginDemoUser();
    }

    /** L1: the four parts of the language test answered one by one, then its result. */
    @Test
    public void l1_takeLanguageTest() {
        takeLanguageTest();
    }

    /** L1 rule: a test left after its first part goes on with the second part. */
    @Test
    public void l1_unfinishedTestContinuesAtItsPart() {
        MeasureActivity measure = start(MeasureActivity.class, null);
        Fragment language = find(measure, LanguageMeasureFragment.class);
        tap(language.getView().findViewById(R.id.startOrGoOn));
        answerAll(follow(ChooseCloseWordActivity.class), 3);
        follow(ChooseWord2SpaceActivity.class).finish();

        MeasureActivity again = start(MeasureActivity.class, null);
        Fragment resumed = find(again, LanguageMeasureFragment.class);
        until("the unfinished state", () -> "继续测评".equals(shown(resumed, R.id.startOrGoOn)));
        assertEquals("重新测评", shown(resumed, R.id.tvResult));
        tap(resumed.getView().findViewById(R.id.startOrGoOn));
        follow(ChooseWord2SpaceActivity.class);
    }

    /** L2: the result of the language test and one answer in detail. */
    @Test
    public void l2_languageResultAndAnswers() {
        MeasureLanguageResultActivity result = takeLanguageTest();
        Fragment part = find(result, MeasureLanguageResultFragment.class);
        clickRow(firstList(part.getView()), 0);
        MeasureUserAnswerDetailActivity detail = follow(MeasureUserAnswerDetailActivity.class);
        until("the answer", () -> texts(detail.getWindow().getDecorView()).contains("abundant"));

        // The measure screen now offers the result of the finished test.
        MeasureActivity measure = start(MeasureActivity.class, null);
        Fragment language = find(measure, LanguageMeasureFragment.class);
        until("the finished state", () -> "查看结果".equals(shown(language, R.id.tvResult)));
        tap(language.getView().findViewById(R.id.tvResult));
        follow(MeasureLanguageResultActivity.class);
    }

    /** L3: listening, then reading, then writing, ending on the report scored from the answers. */
    @Test
    public void l3_takeToeflLevelTest() {
        LevelReportActivity report = takeLevelTest();
        // The first choices get the first listening and the second reading question right (of two
        // each): 15 of 30 in both, 15/33 and 15/42 of the bars; the essay is still being scored.
        until("the scores", () -> texts(row(report, R.id.tv_cj_listen)).equals("听力\n45%\n"));
        assertEquals("阅读\n35%\n", texts(row(report, R.id.tv_cj_read)));
        assertEquals("写作\n评分中\n", texts(row(report, R.id.tv_cj_write)));
    }

    /** L4: the level report's listening items, analysed one by one. */
    @Test
    public void l4_levelReportAndListeningAnalysis() {
        LevelReportActivity report = takeLevelTest();
        LevelReportFragment listening = find(report, LevelReportFragment.class);
        clickRow(firstList(listening.getView()), 0);
        AnalysisListenActivity analysis = follow(AnalysisListenActivity.class);
        until("the question", () -> texts(analysis.getWindow().getDecorView()).contains("Why does the student go to the library desk?"));

        MeasureActivity measure = start(MeasureActivity.class, null);
        Fragment toefl = find(measure, ToeflMeasureFragment.class);
        until("the finished state", () -> "查看结果".equals(shown(toefl, R.id.tvResult)));
    }

    // ---------------------------------------------------------------- steps

    private static MeasureLanguageResultActivity takeLanguageTest() {
        MeasureActivity measure = start(MeasureActivity.class, null);
        Fragment language = find(measure, LanguageMeasureFragment.class);
        until("the test state", () -> shown(language, R.id.startOrGoOn).length() > 0);
        tap(language.getView().findViewById(R.id.startOrGoOn));
        answerAll(follow(ChooseCloseWordActivity.class), 3);
        answerAll(follow(ChooseWord2SpaceActivity.class), 3);
        answerAll(follow(ListenWordActivity.class), 2);
        answerAll(follow(ListenSkillActivity.class), 2);
        MeasureLanguageResultActivity result = follow(MeasureLanguageResultActivity.class);
        until("the grade", () -> text(result, R.id.tv_score_des).contains("答对了"));
        return result;
    }

    private static LevelReportActivity takeLevelTest() {
        MeasureActivity measure = start(MeasureActivity.class, null);
        Fragment toefl = find(measure, ToeflMeasureFragment.class);
        until("the test state", () -> shown(toefl, R.id.startOrGoOn).length() > 0);
        tap(toefl.getView().findViewById(R.id.startOrGoOn));

        LevelListenTextActivity passage = follow(LevelListenTextActivity.class);
        until("the recording", () -> passage.findViewById(R.id.iv_play).isEnabled());
        tap(passage.findViewById(R.id.iv_play));
        played();
        until("the start button", () -> passage.findViewById(R.id.tv_start).isEnabled());
        tap(passage.findViewById(R.id.tv_start));
        answerAll(follow(LevelListenQuestionActivity.class), 2);

        LevelReadActivity reading = follow(LevelReadActivity.class);
        until("the passage", () -> text(reading, R.id.tv_paper_title).length() > 0);
        tap(reading.findViewById(R.id.tv_start));
        answerAll(follow(LevelReadQuestionActivity.class), 2);

        LevelWriteTextActivity topic = follow(LevelWriteTextActivity.class);
        until("the topic", () -> text(topic, R.id.tv_body_question).length() > 0);
        tap(topic.findViewById(R.id.btn_to_write));
        LevelWriteQuestionActivity essay = follow(LevelWriteQuestionActivity.class);
        StringBuilder words = new StringBuilder();
        while (words.length() < 220) {
            words.append("People work well at home. ");
        }
        ((EditText) essay.findViewById(R.id.et_content)).setText(words);
        tap(essay.findViewById(R.id.tv_ok));
        return follow(LevelReportActivity.class);
    }

    /** Answers the screen's questions with the first choices that let it go on, after listening. */
    private static void answerAll(Activity screen, int questions) {
        View next = screen.findViewById(R.id.button);
        for (int n = 1; n <= questions; n++) {
            String count = n + "/" + questions;
            until("question " + count, () -> text(screen, R.id.tv_count).equals(count));
            played();
            chooseUntilEnabled(screen.getWindow().getDecorView(), next);
            tap(next);
        }
    }

    /** Lets a one-second recording play to its end. */
    private static void played() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        until("the recording", () -> true);
    }

    /** The report's row that holds the view. */
    private static View row(Activity report, int id) {
        return (View) report.findViewById(id).getParent();
    }

    private static String shown(Fragment fragment, int id) {
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T find(Activity activity, Class<T> type) {
        until(type.getSimpleName(), () -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
