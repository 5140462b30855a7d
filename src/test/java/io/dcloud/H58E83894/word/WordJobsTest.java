/*
 * Drives the word-study features under Robolectric against StandInServer: packages and plans,
 * reciting, reviewing, word lists, the notebook, reading aloud and sign-in. Most tests set up
 * server state directly through the HttpUtil calls in choosePackage, recite and notebookWith. They
 * then open a screen, click its views, wait for them to fill, and check both the UI and server
 * state read back with call. A start is checked by taking the recorded Intent and building the
 * next activity from it, since Robolectric launches nothing by itself. Package 1 holds twelve
 * words; ids 101, 102 and 103 show as abundant, accumulate and adapt. Some tests move the server's
 * clock with passDays or stop and restart it.
 */
package io.dcloud.H58E83894.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.WordInfoBean;
import io.dcloud.H58E83894.data.word.WordNoteBookData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.setting.FontSizeSettingActivity;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.utils.ClickUtil;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.weiget.MySelectTextView;
import io.dcloud.H58E83894.word.content.PackwordListActivity;
import io.dcloud.H58E83894.word.content.ReadAloudActivity;
import io.dcloud.H58E83894.word.content.ReciteWordActivity;
import io.dcloud.H58E83894.word.content.VocabularyListActivity;
import io.dcloud.H58E83894.word.content.WordDetailActivity;
import io.dcloud.H58E83894.word.content.WordGroupResultActivity;
import io.dcloud.H58E83894.word.content.WordHomeActivity;
import io.dcloud.H58E83894.word.content.WordListActivity;
import io.dcloud.H58E83894.word.content.WordNoteBookActivity;
import io.dcloud.H58E83894.word.content.WordResultActivity;
import io.dcloud.H58E83894.word.content.WordReportErrorActivity;
import io.dcloud.H58E83894.word.content.WordReviewActivity;
import io.dcloud.H58E83894.word.sign.SignInActivity;
import io.dcloud.app.word.content.fragment.VocabularyListFragment;
import io.reactivex.Observable;
import standin.StandInServer;

/**
 * Words: packages and plans, reciting, reviewing, the word lists, the notebook,
 * reading aloud and the daily sign-in. The word host is https, reached through the stand-in.
 */
public class WordJobsTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void w1_chooseWordPackageAndPlan() {
        loginDemoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click is repeated inside the wait until some activity start is recorded, so a click
        // that starts nothing does not fail the test at once.
        clickUntilStarted(main.findViewById(R.id.ly_words));
        WordPackageActivity packages = follow(WordPackageActivity.class);
        RecyclerView packs = packages.findViewById(R.id.wordPackRv);
        // The server offers two packages; row 0 is package 1.
        waitFor("the packages", () -> items(packs) == 2);
        click(row(packs, 0));
        PackwordListActivity words = follow(PackwordListActivity.class);
        // Package 1 holds twelve words, the same count shown later as 2/12.
        waitFor("the package words", () -> items(words.findViewById(R.id.wordListRv)) == 12);
        // On this screen tvReview adds the package, finishes the list and opens WordHomeActivity.
        click(words.findViewById(R.id.tvReview));
        waitFor("the package added", words::isFinishing);
        started(WordHomeActivity.class);
        assertEquals("1", SharedPref.getWordCategoryId());
        // The choice is checked on the server as well as in SharedPref.
        assertEquals("托福核心词汇", call(HttpUtil.getWordPackInfo("1")).getData().getUserCategoryInfo().getName());
    }

    @Test
    public void w2_seeTodaysPlanOnWordHome() {
        loginDemoUser();
        // An empty plan keeps the server's default of ten new words a day, hence the 10 below.
        choosePackage("1", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickUntilStarted(main.findViewById(R.id.ly_words));
        WordHomeActivity home = follow(WordHomeActivity.class);
        // The plan arrives asynchronously; once the package name is shown the other fields are
        // already filled.
        waitFor("today's plan", () -> "托福核心词汇".equals(text(home, R.id.tvPackName)));
        assertEquals("10", text(home, R.id.tvNewNum));
        assertEquals("0", text(home, R.id.tvReviewNum));
        assertEquals("开始背单词", text(home, R.id.btnWordRecite));
        assertFalse(SharedPref.getIsFinishTodayPlan());
    }

    @Test
    public void w3_reciteTodaysNewWords() {
        loginDemoUser();
        // A plan of two words a day, so one group is abundant and accumulate.
        choosePackage("1", "2");
        WordHomeActivity home = home();
        click(home.findViewById(R.id.btnWordRecite));
        ReciteWordActivity recite = follow(ReciteWordActivity.class);
        waitFor("the first word", () -> "abundant".equals(text(recite, R.id.tvWord)));
        // Zero of two new words done before the first answer.
        assertEquals("今日复习 0/0 | 今日新词 0/ 2", text(recite, R.id.tv_left));

        // A known word opens its detail screen; continueFromDetail finishes that and hands the
        // result back.
        click(recite.findViewById(R.id.btnRecognize));
        continueFromDetail(recite);
        waitFor("the second word", () -> "accumulate".equals(text(recite, R.id.tvWord)));
        // The counter moves to one of two after the first word.
        assertEquals("今日复习 0/0 | 今日新词 1/ 2", text(recite, R.id.tv_left));
        // not known: the first tap shows the hint, the second marks it
        click(recite.findViewById(R.id.btnCheckOrUnRecognize));
        assertEquals("不认识", text(recite, R.id.btnCheckOrUnRecognize));
        click(recite.findViewById(R.id.btnCheckOrUnRecognize));
        continueFromDetail(recite);

        // After the second word the group is over and the recite screen finishes.
        waitFor("the end of the group", recite::isFinishing);
        WordGroupResultActivity group = follow(WordGroupResultActivity.class);
        waitFor("the group result", () -> items(group.findViewById(R.id.recyclerWordList)) >= 2);
        click(group.findViewById(R.id.btnContinue));
        WordResultActivity result = follow(WordResultActivity.class);
        // Finishing the plan's words marks today's plan done.
        assertTrue(SharedPref.getIsFinishTodayPlan());
        // two of the package's twelve words recited, in no whole round yet
        assertEquals("托福核心词汇(2/12)", text(result, R.id.tvPackName));
        WordHomeActivity after = home();
        // No new words are left for today.
        assertEquals("0", text(after, R.id.tvNewNum));
        assertEquals("已背0次", text(after, R.id.tvReciteTime));
    }

    @Test
    public void w4_reviewLearnedWords() {
        loginDemoUser();
        choosePackage("1", "2");
        // Word 101 is sent as known (status 2) and 102 as not known (status 3), without the UI.
        recite("1", 101, 2);
        recite("1", 102, 3);
        // Moving the server one day on makes both words due, hence the review count of 2.
        StandInServer.passDays(1);
        WordHomeActivity home = home();
        assertEquals("2", text(home, R.id.tvReviewNum));
        click(home.findViewById(R.id.btnWordRecite));
        // new words and reviews are both left: the app asks which to do
        View review = shown(home, R.id.tv_tip_cancel);
        // In the choice dialog, tv_tip_cancel is the review option.
        assertEquals("复习单词", ((TextView) review).getText().toString());
        click(review);
        WordReviewActivity reviewing = follow(WordReviewActivity.class);
        answer(reviewing, "abundant", "adj. 丰富的；充裕的");
        answer(reviewing, "accumulate", "v. 积累；积聚");
        waitFor("the end of the review", reviewing::isFinishing);
        WordGroupResultActivity group = follow(WordGroupResultActivity.class);
        waitFor("the reviewed words", () -> items(group.findViewById(R.id.recyclerWordList)) >= 2);
        assertEquals("完成本组单词复习", text(group, R.id.tvResultName));
        // The reviewed words are no longer counted as due.
        assertEquals("0", text(home(), R.id.tvReviewNum));
    }

    @Test
    public void w4_skipReviewGoesToNewWords() {
        loginDemoUser();
        choosePackage("1", "2");
        recite("1", 101, 2);
        StandInServer.passDays(1);
        WordHomeActivity home = home();
        click(home.findViewById(R.id.btnWordRecite));
        click(shown(home, R.id.tv_tip_cancel));
        WordReviewActivity reviewing = follow(WordReviewActivity.class);
        waitFor("the review word", () -> "abundant".equals(text(reviewing, R.id.tv_word)));
        // tv_right leaves the review and opens ReciteWordActivity on the next new word.
        click(reviewing.findViewById(R.id.tv_right));
        ReciteWordActivity recite = follow(ReciteWordActivity.class);
        waitFor("a new word", () -> "accumulate".equals(text(recite, R.id.tvWord)));
    }

    @Test
    public void w4_missedWordInPlainReviewIsKeptForIt() {
        loginDemoUser();
        choosePackage("1", "3");
        // Both words go to the notebook, so the review can be started from there.
        WordNoteBookActivity book = notebookWith("101", "102");
        click(book.findViewById(R.id.tv_choose_all));
        click(book.findViewById(R.id.btn_review));
        WordReviewActivity reviewing = follow(WordReviewActivity.class);
        waitFor("abundant", () -> "abundant".equals(text(reviewing, R.id.tv_word)));
        RecyclerView options = reviewing.findViewById(R.id.recycler);
        waitFor("the options", () -> items(options) > 1);
        layout(options);
        // Clicks a wrong answer among the first two options: if row 0 holds the right meaning row
        // 1 is clicked, otherwise row 0.
        click(options.getChildAt(texts(options.getChildAt(0)).contains("adj. 丰富的；充裕的") ? 1 : 0));
        // the missed word goes to the end of the queue, the other comes next
        waitFor("accumulate", () -> "accumulate".equals(text(reviewing, R.id.tv_word)));
        // At this point the server's review result holds only word 101, with review type 0.
        List<WordInfoBean> reviewed = call(HttpUtil.getReciteReviewResultGroup("1")).getData().getList();
        assertEquals(1, reviewed.size());
        assertEquals("101", reviewed.get(0).getWordsId());
        assertEquals(0, reviewed.get(0).getReviewType());
    }

    @Test
    public void w4_resultThatFailsToLoadLeavesNoLoading() throws Exception {
        loginDemoUser();
        choosePackage("1", "2");
        recite("1", 101, 2);
        StandInServer.passDays(1);
        WordHomeActivity home = home();
        click(home.findViewById(R.id.btnWordRecite));
        click(shown(home, R.id.tv_tip_cancel));
        WordReviewActivity reviewing = follow(WordReviewActivity.class);
        answer(reviewing, "abundant", "adj. 丰富的；充裕的");
        // The intent is captured while the server is still up; only the result screen's own load
        // should fail.
        Intent result = started(WordGroupResultActivity.class);
        // The port is kept so the restart uses the same address the app already points at.
        int port = StandInServer.port();
        StandInServer.stop();
        try {
            // The result screen loads with the server down, so its request fails.
            Robolectric.buildActivity(WordGroupResultActivity.class, result).setup();
            assertToast("网络连接失败!");
        } finally {
            // Restarted in finally so later tests still have a server even if the toast check
            // fails.
            StandInServer.start(port);
        }
        // The loading dialog is dismissed after the failed load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void w5_lookUpWordInDetail() {
        loginDemoUser();
        choosePackage("1", "3");
        WordNoteBookActivity book = notebookWith("101", "102");
        click(book.findViewById(R.id.tv_choose_all));
        click(book.findViewById(R.id.btn_look));
        WordDetailActivity detail = follow(WordDetailActivity.class);
        waitFor("the word", () -> "abundant".equals(text(detail, R.id.tvWord)));
        assertEquals("adj. 丰富的；充裕的", text(detail, R.id.tvZhExplain));
        // Word 101 has one example sentence.
        assertEquals(1, items(detail.findViewById(R.id.recyclerSentence)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llNearWordContainer).getVisibility());

        // a word of the notebook is collected: the star takes it out
        click(detail.findViewById(R.id.ivCollectWords));
        // Word 101 was collected, so the star toggles it out and only 102 is left on the server.
        assertToast("取消收藏成功");
        assertEquals(Arrays.asList(102), notebook());

        click(detail.findViewById(R.id.niujing));
        Intent dictionary = started(DealActivity.class);
        // The dictionary screen gets the word among its extras.
        assertTrue(dictionary.toString(), String.valueOf(dictionary.getExtras()).contains("abundant"));

        // the settings: show or hide the English explanation; the font size screen
        int explanation = detail.findViewById(R.id.EngExplain).getVisibility();
        click(detail.findViewById(R.id.llPoint));
        // scTranslate is in the settings view opened by llPoint; clicking it flips the English
        // explanation.
        click(shown(detail, R.id.scTranslate));
        assertTrue(detail.findViewById(R.id.EngExplain).getVisibility() != explanation);
        click(shown(detail, R.id.llMoreSwitch));
        started(FontSizeSettingActivity.class);

        // report a mistake in the word
        click(detail.findViewById(R.id.tv_report));
        WordReportErrorActivity report = follow(WordReportErrorActivity.class);
        ((EditText) report.findViewById(R.id.et_input)).setText("例句里少了一个词");
        click(report.findViewById(R.id.tv_commit));
        // Sending the report finishes the report screen.
        waitFor("the report sent", report::isFinishing);

        click(detail.findViewById(R.id.btnContinue));
        // Continue moves on to the next id in the list, 102.
        waitFor("the next word", () -> "accumulate".equals(text(detail, R.id.tvWord)));
    }

    @Test
    public void w5_tapButtonsBeforeTheWordHasCome() {
        loginDemoUser();
        // Opens the detail screen directly on the single id 101.
        Intent intent = new Intent(app(), WordDetailActivity.class).putExtra("ids", new ArrayList<>(Arrays.asList("101")));
        AtomicReference<WordDetailActivity> detail = new AtomicReference<>();
        // The screen is built and clicked inside StandInServer.holding, before the word's answer
        // has reached it, as the test name states.
        StandInServer.holding(() -> {
            detail.set(Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get());
            click(detail.get().findViewById(R.id.ivCollectWords));
            click(detail.get().findViewById(R.id.tv_report));
        });
        // The word still arrives and shows, so the early clicks left the screen usable.
        waitFor("the word", () -> "abundant".equals(text(detail.get(), R.id.tvWord)));
    }

    @Test
    public void w5_tapWordsOfTheExampleSentence() {
        loginDemoUser();
        choosePackage("1", "3");
        WordNoteBookActivity book = notebookWith("101");
        click(book.findViewById(R.id.tv_choose_all));
        click(book.findViewById(R.id.btn_look));
        WordDetailActivity detail = follow(WordDetailActivity.class);
        MySelectTextView sentence = row(detail.findViewById(R.id.recyclerSentence), 0).findViewById(R.id.tvEnglishSentence);
        Spanned text = (Spanned) sentence.getText();
        // The sentence text carries one clickable span per word; the first two are tapped.
        ClickableSpan[] words = text.getSpans(0, text.length(), ClickableSpan.class);
        // a second word tapped takes the highlight from the first
        for (int i = 0; i < 2; i++) {
            // Reset before each tap so the time stored by the previous tap cannot affect this one.
            ClickUtil.lastClickTime = 0;
            words[i].onClick(sentence);
        }
        Spanned shown = (Spanned) sentence.getText();
        // After two taps only one highlight span remains on the sentence.
        assertEquals(1, shown.getSpans(0, shown.length(), MySelectTextView.MyBackgroundColorSpan.class).length);
    }

    @Test
    public void w6_browseWordsByStudyDay() {
        loginDemoUser();
        choosePackage("1", "3");
        recite("1", 101, 2);
        recite("1", 102, 3);
        WordHomeActivity home = home();
        click(home.findViewById(R.id.tvReview));
        WordListActivity list = follow(WordListActivity.class);
        RecyclerView words = list.findViewById(R.id.recyclerWordList);
        waitFor("the recited words", () -> items(words) == 2);
        // Row 2 of the category list shows only the words not known, here 102 (accumulate).
        click(row(list.findViewById(R.id.recyclerCat), 2));
        waitFor("the unknown words", () -> items(words) == 1 && texts(words).contains("accumulate"));
        click(list.findViewById(R.id.tvReview));
        Intent review = started(WordReviewActivity.class);
        // The review started from this list carries the shown ids under data.
        assertEquals(Arrays.asList(102), review.getIntegerArrayListExtra("data"));
    }

    @Test
    public void w7_browsePackageVocabularyLists() {
        loginDemoUser();
        choosePackage("1", "3");
        recite("1", 101, 2);
        recite("1", 102, 3);
        WordHomeActivity home = home();
        click(home.findViewById(R.id.tvVocab));
        VocabularyListActivity vocab = follow(VocabularyListActivity.class);
        ViewPager pager = vocab.findViewById(R.id.wordViewPager);
        // Words per list type: all twelve, the two recited, and the ten not yet recited (12 minus
        // 2).
        int[] expected = {12, 2, 10};
        for (int type = 1; type <= 3; type++) {
            // The pager is moved first so the page for this type exists before it is looked up.
            pager.setCurrentItem(type - 1);
            VocabularyListFragment page = vocabularyPage(vocab, type);
            // Copied to a local so the lambda below can use it.
            int words = expected[type - 1];
            waitFor("list " + type, () -> page.getIdList().size() == words);
        }
        // Recited word 102 is in list 2 and absent from list 3.
        assertTrue(vocabularyPage(vocab, 2).getIdList().contains("102"));
        assertFalse(vocabularyPage(vocab, 3).getIdList().contains("102"));
        // reading aloud takes the words of the list on show
        click(vocab.findViewById(R.id.tvRead));
        // The last page shown, type 3, is the one whose ids go to ReadAloudActivity.
        assertEquals(vocabularyPage(vocab, 3).getIdList(), started(ReadAloudActivity.class).getStringArrayListExtra("data"));
    }

    @Test
    public void w8_manageWordNotebook() {
        loginDemoUser();
        choosePackage("1", "3");
        // Collected so that 102 is listed before 101; the review below follows that order.
        WordNoteBookActivity book = notebookWith("102", "101");
        RecyclerView groups = book.findViewById(R.id.recyclerNoteWord);
        assertTrue(texts(groups).contains("abundant") && texts(groups).contains("accumulate"));

        click(book.findViewById(R.id.btn_review));
        // Review with nothing selected is refused with a toast.
        assertToast("请选择单词");
        click(book.findViewById(R.id.tv_choose_all));
        click(book.findViewById(R.id.btn_review));
        WordReviewActivity reviewing = follow(WordReviewActivity.class);
        answer(reviewing, "accumulate", "v. 积累；积聚");
        answer(reviewing, "abundant", "adj. 丰富的；充裕的");
        waitFor("the end of the review", reviewing::isFinishing);

        // delete one word: select it alone, then delete
        click(book.findViewById(R.id.tv_choose_all));
        click(book.findViewById(R.id.tv_manage_btn));
        // Lays the rows out so the lookup below can find a row's select icon.
        layout(groups);
        // findViewById returns the first row's icon, so exactly one word gets selected.
        click(groups.findViewById(R.id.iv_detail_select));
        click(book.findViewById(R.id.tv_delete));
        waitFor("the deletion", () -> notebook().size() == 1);
        // The XOR holds only while exactly one of the two words is still shown.
        waitFor("the list without it", () -> texts(groups).contains("abundant") ^ texts(groups).contains("accumulate"));

        // delete the last word: the list empties
        click(book.findViewById(R.id.tv_choose_all));
        // Choose-all now selects the last word left, which is then deleted.
        click(book.findViewById(R.id.tv_delete));
        waitFor("the last deletion", () -> notebook().isEmpty());
        waitFor("the empty list", () -> items(groups) == 0);
        // With no words left, the empty view is shown.
        assertEquals(View.VISIBLE, book.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void w9_readWordListAloud() {
        loginDemoUser();
        choosePackage("1", "3");
        WordNoteBookActivity book = notebookWith("101", "102", "103");
        // the service binds as Android would bind it
        ServiceController<PlayWordService> service = Robolectric.buildService(PlayWordService.class).create();
        // bindService for this component now receives the binder the service's onBind returned.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), PlayWordService.class), service.get().onBind(null));
        click(book.findViewById(R.id.tv_choose_all));
        click(book.findViewById(R.id.btn_read));
        ReadAloudActivity read = follow(ReadAloudActivity.class);
        waitFor("the first word", () -> "abundant".equals(text(read, R.id.tv_word)));
        assertEquals("1/3", text(read, R.id.tv_progress));
        assertEquals("Fresh water is abundant in this region.", text(read, R.id.tv_sentence_en));

        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening the read-aloud screen posts the service's notification under NOTIFICATION_ID.
        Notification shown = shadowOf(notifications).getNotification(PlayWordService.NOTIFICATION_ID);
        assertNotNull(shown);

        click(read.findViewById(R.id.iv_play_next));
        waitFor("the second word", () -> "accumulate".equals(text(read, R.id.tv_word)));
        // the notification's "next" button
        service.get().onStartCommand(new Intent(app(), PlayWordService.class).putExtra("code", 3), 0, 1);
        waitFor("the third word", () -> "adapt".equals(text(read, R.id.tv_word)));
        assertEquals("3/3", text(read, R.id.tv_progress));
        // the bar dragged back to the first word
        SeekBar bar = read.findViewById(R.id.seek_bar);
        // Progress 1 with fromUser true selects the first word, so the bar counts words from 1.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1, true);
        waitFor("the first word again", () -> "abundant".equals(text(read, R.id.tv_word)));
        // the notification's play/pause button works the screen's button
        View play = read.findViewById(R.id.iv_play_and_pause);
        boolean playing = play.isSelected();
        service.get().onStartCommand(new Intent(app(), PlayWordService.class).putExtra("code", 1), 0, 2);
        // Code 1 toggles the play button's selected state, whichever it started in.
        assertEquals(!playing, play.isSelected());
        // its close button stops reading and takes the notification away
        service.get().onStartCommand(new Intent(app(), PlayWordService.class).putExtra("code", 4), 0, 3);
        // Code 4 stops reading and cancels every notification, so none remain.
        assertFalse(play.isSelected());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void w10_signInAndShareCard() {
        loginDemoUser();
        // A plan of one word a day, so a single recited word finishes it.
        choosePackage("1", "1");
        // Cleared so the first sign-in attempt sees today's plan as not done.
        SharedPref.setIsFinishTodayPlan(false);
        SignInActivity early = Robolectric.buildActivity(SignInActivity.class).setup().get();
        waitFor("the sign-in state", () -> "打卡签到".equals(text(early, R.id.iv_sign)));
        click(early.findViewById(R.id.iv_sign));
        // today's plan is not done yet: a tip instead of signing
        assertNotNull(shown(early, R.id.tv_sure));
        // The refused sign-in left the points at 100.
        assertEquals("100", call(HttpUtil.getLeidou()).getIntegral());

        // Reciting the one planned word finishes today's plan.
        recite("1", 101, 2);
        WordHomeActivity home = home();
        assertTrue(SharedPref.getIsFinishTodayPlan());
        click(home.findViewById(R.id.ly_sign));
        SignInActivity sign = follow(SignInActivity.class);
        waitFor("the sign-in state", () -> "打卡签到".equals(text(sign, R.id.iv_sign)));
        click(sign.findViewById(R.id.iv_sign));
        waitFor("the sign-in", () -> "打卡成功".equals(text(sign, R.id.iv_sign)));
        assertTrue(text(sign, R.id.tv_sign_days).contains("1"));
        // The sign-in earned 5 points, 100 to 105.
        assertEquals("105", call(HttpUtil.getLeidou()).getIntegral());
        // a second sign-in the same day earns nothing
        settle(HttpUtil.toSign());
        assertEquals("105", call(HttpUtil.getLeidou()).getIntegral());

        click(sign.findViewById(R.id.tv_share_btn));
        View wechat = shown(sign, R.id.tv_share_wechat);
        // The share card shows the one day of sign-in.
        assertTrue(texts(wechat.getRootView()).contains("已累计签到1天"));
        click(wechat);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sharing goes through a system chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    // ---------------------------------------------------------------- helpers

    /** The package chosen as PackwordListActivity does it; planWords "" keeps the stand-in's ten. */
    private static void choosePackage(String catId, String planWords) {
        // The id is sent as an int; the empty second argument is passed as-is.
        call(HttpUtil.addWordPackage(Integer.parseInt(catId), "", planWords));
        // Stored locally as the package screen does, so WordHomeActivity loads this package.
        SharedPref.setWordCategoryId(catId);
    }

    /** A word recited as the recite screen sends it: 2 known, 3 not known, 4 known after the hint. */
    private static void recite(String catId, int wordId, int status) {
        // The server answers code 1 when the status is accepted.
        assertEquals(1, call(HttpUtil.setReciteStatus(catId, wordId, status)).getCode());
    }

    /** The notebook, opened from the word home, with the words collected in the order given. */
    private static WordNoteBookActivity notebookWith(String... ids) {
        // Collected from last to first, so the notebook lists the ids in the order given, as w8
        // relies on.
        for (int i = ids.length - 1; i >= 0; i--) {
            call(HttpUtil.setWordCollect(ids[i]));
        }
        click(home().findViewById(R.id.tvWordBook));
        WordNoteBookActivity book = follow(WordNoteBookActivity.class);
        // Returns once at least one collected word is listed.
        waitFor("the collected words", () -> items(book.findViewById(R.id.recyclerNoteWord)) > 0);
        return book;
    }

    private static WordHomeActivity home() {
        // A new home screen on each call, so it reflects the server's latest state.
        WordHomeActivity home = Robolectric.buildActivity(WordHomeActivity.class).setup().get();
        // Both the package name and the package info must be loaded, since tests read the counts
        // and click buttons that use that info.
        waitFor("the word home", () -> !text(home, R.id.tvPackName).isEmpty() && home.getPackInfoBean() != null);
        // Clears recorded starts so a later started or follow sees only activities started after
        // this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /** The detail screen the recite screen opened for its word: continue, and hand its result back. */
    private static void continueFromDetail(ReciteWordActivity recite) {
        // The detail intent the recite screen started for its word.
        Intent intent = started(WordDetailActivity.class);
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
        waitFor("the detail", () -> !text(detail, R.id.tvWord).isEmpty());
        click(detail.findViewById(R.id.btnContinue));
        waitFor("the status sent", detail::isFinishing);
        // Hands RESULT_OK back to the recite screen with the request's intent, which lets it move
        // to its next word.
        shadowOf(recite).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor("the next step", () -> true);
    }

    /** Answers the review question of the word with the meaning given. */
    private static void answer(WordReviewActivity reviewing, String word, String meaning) {
        waitFor(word, () -> word.equals(text(reviewing, R.id.tv_word)));
        RecyclerView options = reviewing.findViewById(R.id.recycler);
        waitFor("the options", () -> items(options) > 1);
        // Lays the rows out so getChildCount and getChildAt see every option.
        layout(options);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (texts(row).contains(meaning)) {
                click(row);
                waitFor("the answer", () -> true);
                return;
            }
        }
        // Fails listing every option text when none holds the meaning.
        throw new AssertionError("no option " + meaning + " in " + texts(options));
    }

    /** The ids of the words in the notebook, as the server keeps it. */
    private static List<Integer> notebook() {
        List<Integer> ids = new ArrayList<>();
        // Reads page 1 and flattens its day groups into a single list of word ids.
        for (WordNoteBookData day : call(HttpUtil.getWordNoteBook(1)).getData().getWords_list()) {
            day.getWords().forEach(word -> ids.add(word.getWordsId()));
        }
        return ids;
    }

    private static VocabularyListFragment vocabularyPage(VocabularyListActivity vocab, int type) {
        AtomicReference<VocabularyListFragment> page = new AtomicReference<>();
        waitFor("page " + type, () -> {
            for (androidx.fragment.app.Fragment f : vocab.getSupportFragmentManager().getFragments()) {
                // Pages are told apart by their type argument; the lookup is repeated until the
                // page for this type exists.
                if (f instanceof VocabularyListFragment && f.getArguments().getInt("type") == type) {
                    page.set((VocabularyListFragment) f);
                }
            }
            return page.get() != null;
        });
        return page.get();
    }

    private static void clickUntilStarted(View view) {
        waitFor("a screen started", () -> {
            click(view);
            // peek leaves the recorded start in place, so follow can still take it afterwards.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    /** Sends a request and waits for its answer, whatever it is. */
    private static void settle(Observable<?> request) {
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        // Only the first answer counts, and both the success and the error handler end the wait.
        request.take(1).subscribe(a -> done.set(true), e -> done.set(true));
        waitFor("the answer", done::get);
    }

}
