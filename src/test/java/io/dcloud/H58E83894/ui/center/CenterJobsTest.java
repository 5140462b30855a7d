/*
 * Drives the personal centre tab and the screens it opens under Robolectric. Each test logs in the
 * demo account where it needs to, seeds server state with direct HttpUtil calls, then clicks
 * through the UI and checks both the views and what the server reports back. State carries between
 * steps through the logged-in Account, SharedPref and StandInServer. The tests lean on inherited
 * AppTest helpers to reach tabs, click, follow requested activities and poll conditions. The
 * private helpers at the end open settings, fetch the showing dialog, wait on a Glide request and
 * probe a login.
 */
package io.dcloud.H58E83894.ui.center;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.privetix.http.api.HeadUrlUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.activity.CenterMockRecordActivity;
import io.dcloud.H58E83894.ui.center.activity.CenterMockRecordDetailActivity;
import io.dcloud.H58E83894.ui.center.classschedule.MyClassScheduleActivity;
import io.dcloud.H58E83894.ui.center.know.MyKnowActivity;
import io.dcloud.H58E83894.ui.center.leidou.MyLeidouActivity;
import io.dcloud.H58E83894.ui.center.leidou.MyLeidouUseDetailActivity;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.ui.center.lesson.CourseOrderDetailActivity;
import io.dcloud.H58E83894.ui.center.lesson.MyLessonActivity;
import io.dcloud.H58E83894.ui.center.measurerecord.MyMeasureRecordActivity;
import io.dcloud.H58E83894.ui.center.message.MsgActivity;
import io.dcloud.H58E83894.ui.center.record.MyPriseRecordActivity;
import io.dcloud.H58E83894.ui.center.record.listen.ListenRecordActivity;
import io.dcloud.H58E83894.ui.center.setting.FontSizeSettingActivity;
import io.dcloud.H58E83894.ui.center.setting.MIneSettingActivity;
import io.dcloud.H58E83894.ui.make.measure.language.result.MeasureLanguageResultActivity;
import io.dcloud.H58E83894.ui.make.practice.MockExamStartActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.dcloud.H58E83894.ui.user.LoginActivity;
import io.dcloud.H58E83894.ui.user.suggest.LGWUserFeedBackActivity;
import io.dcloud.H58E83894.utils.SharedPref;
import standin.StandInServer;

/**
 * The personal centre ("我的" tab) and the screens it opens.
 */
public class CenterJobsTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void c1_seeProfileMessagesLeidouAndChart() {
        loginDemoUser();
        // Starting a listening mock for practice 30100 returns a record id, and the answer
        // submission is filed under that id; this one submitted answer is what the tab's done
        // count of 1 reflects.
        int record = Integer.parseInt(call(HttpUtil.startMock(30100, "listen")).getData().getRecordId());
        call(HttpUtil.mockExamSubAnswer(30101, "A", "listen", 30, record, 1, 0, 0));
        // Tab index 3 is the centre tab in every test here.
        View center = mainTab(3);
        // The profile loads asynchronously, so the fixed-value checks below only run once the name
        // has arrived.
        waitFor("the profile", () -> "托福学员".equals(text(center, R.id.tv_name)));
        assertEquals("1", text(center, R.id.doNumTotalTv));
        assertEquals("100", text(center, R.id.tv_leidou_num));
        assertEquals("考试时间：2025-03-15", text(center, R.id.tv_plan_time));
        // Logged in, the practice chart shows and the login prompt is gone; the guest test below
        // checks the reverse.
        assertEquals(View.VISIBLE, center.findViewById(R.id.doExcerChartLL).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.tv_now_login).getVisibility());
    }

    /**
     * A guest sees the login prompt and a zero balance, and tapping the leidou row requests
     * LoginActivity instead of the balance screen.
     */
    @Test
    public void c1_guestSeesLoginPromptAndIsSentToLogin() {
        View center = mainTab(3);
        assertEquals(View.VISIBLE, center.findViewById(R.id.tv_now_login).getVisibility());
        assertEquals("0", text(center, R.id.tv_leidou_num));
        click(center.findViewById(R.id.ly_my_leidou));
        started(LoginActivity.class);
        // settings open without login, but show no account part
        click(center.findViewById(R.id.tv_center_setting));
        MIneSettingActivity settings = follow(MIneSettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.exit_login).getVisibility());
    }

    /**
     * The phone row of the demo account holds DEMO_ACCOUNT itself, since that account logs in with
     * its phone number.
     */
    @Test
    public void c2_openSettings() {
        loginDemoUser();
        View center = mainTab(3);
        click(center.findViewById(R.id.tv_center_setting));
        MIneSettingActivity settings = follow(MIneSettingActivity.class);
        assertEquals("托福学员", text(settings, R.id.setting_nick_name_tv));
        assertEquals(DEMO_ACCOUNT, text(settings, R.id.setting_phone_tv));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit_login).getVisibility());
    }

    /** The avatar row picks a photo and uploads it; the settings row and the 我的 tab show it. */
    @Test
    public void c2_changeAvatar() throws IOException {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        // The photo is written into the app's cache directory so the picker hands back a real,
        // readable file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The embedded literal gives the upload real image bytes, which the final assertion
        // compares with what the server serves.
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC"));
        click(settings.findViewById(R.id.set_head_container));
        pick(settings, photo);
        // The upload counts as done once the stored user's image path carries the avatar prefix
        // the server assigns to accepted uploads.
        waitFor("the upload", () -> String.valueOf(Account.getUser().getImage()).startsWith("toefl/app/avatar/"));
        // The full address is the HeadUrlUtil base followed by the stored relative path, and both
        // views must load exactly that address.
        String address = HeadUrlUtil.TOEFLURL + Account.getUser().getImage();
        showsImage(settings.findViewById(R.id.center_user_img), address);
        // Reopening tab 3 checks that the new avatar also reaches the centre tab, not only the
        // settings row.
        showsImage(mainTab(3).findViewById(R.id.iv_head), address);
        // the stand-in serves the picked picture back
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(address));
    }

    /**
     * The new nickname is checked in three places: the settings row, the locally stored user and a
     * fresh profile fetch from the server.
     */
    @Test
    public void c3_changeNickname() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.set_nick_name_container));
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.modify_nick_name)).setText("新同学");
        click(dialog.findViewById(R.id.dialog_simple_btn_confirm));
        waitFor("the new nickname", () -> "新同学".equals(text(settings, R.id.setting_nick_name_tv)));
        assertEquals("新同学", Account.getUser().getNickname());
        assertEquals("新同学", call(HttpUtil.getUserDetailInfo()).getNickname());
    }

    /**
     * Two refusals inside one dialog: a name over the length limit, then the unchanged current
     * name; the final server fetch confirms the nickname was left as it was.
     */
    @Test
    public void c3_nicknameRules() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.set_nick_name_container));
        Dialog dialog = dialog();
        EditText name = dialog.findViewById(R.id.modify_nick_name);
        // Nine characters, one more than the eight the toast allows.
        name.setText("九个字的名字太长了");
        click(dialog.findViewById(R.id.dialog_simple_btn_confirm));
        assertToast("昵称过长，最长八位");
        // The same dialog is used again, so it is still showing after the first refusal.
        name.setText("托福学员");
        click(dialog.findViewById(R.id.dialog_simple_btn_confirm));
        assertToast("与当前昵称一致，无须修改");
        assertEquals("托福学员", call(HttpUtil.getUserDetailInfo()).getNickname());
    }

    /**
     * A successful change flips both sides: Account holds the new password as typed, the old
     * password stops logging in and the new one works.
     */
    @Test
    public void c4_changePassword() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.set_modify_pwd_container));
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.modify_old_pwd)).setText(DEMO_PASSWORD);
        ((EditText) dialog.findViewById(R.id.modify_new_pwd)).setText("newpass9");
        click(dialog.findViewById(R.id.dialog_simple_btn_confirm));
        assertToast("密码修改成功");
        assertEquals("newpass9", Account.getPassword());
        assertFalse(canLogIn(DEMO_ACCOUNT, DEMO_PASSWORD));
        assertTrue(canLogIn(DEMO_ACCOUNT, "newpass9"));
    }

    /**
     * A wrong old password changes nothing on the server, so the demo password still logs in.
     */
    @Test
    public void c4_wrongOldPasswordIsRefused() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.set_modify_pwd_container));
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.modify_old_pwd)).setText("wrong123");
        ((EditText) dialog.findViewById(R.id.modify_new_pwd)).setText("newpass9");
        click(dialog.findViewById(R.id.dialog_simple_btn_confirm));
        assertToast("原密码错误");
        assertTrue(canLogIn(DEMO_ACCOUNT, DEMO_PASSWORD));
    }

    @Test
    public void c5_changePhone() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.set_modify_phone_container));
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.modify_acc_et_content)).setText("13900000001");
        click(dialog.findViewById(R.id.modify_authcode));
        // Requesting the code is asynchronous; StandInServer.lastCode stays null until a code has
        // been issued for that number.
        waitFor("the code", () -> StandInServer.lastCode("13900000001") != null);
        EditText code = dialog.findViewById(R.id.modify_dialog_et_auth);
        // Picks a code sure to differ from the issued one: if the issued code is 000000 it types
        // 111111, otherwise 000000, so this first attempt always fails.
        code.setText("000000".equals(StandInServer.lastCode("13900000001")) ? "111111" : "000000");
        click(dialog.findViewById(R.id.dialog_simple_btn_confirm));
        assertToast("验证码错误");
        // The refused code leaves the shown phone unchanged and the dialog open for a second try.
        assertEquals(DEMO_ACCOUNT, text(settings, R.id.setting_phone_tv));

        // Typing the issued code into the same field completes the change.
        code.setText(StandInServer.lastCode("13900000001"));
        click(dialog.findViewById(R.id.dialog_simple_btn_confirm));
        waitFor("the new phone", () -> "13900000001".equals(text(settings, R.id.setting_phone_tv)));
        // The login name moves with the phone: the new number logs in with the old password, and
        // the old account name no longer does.
        assertTrue(canLogIn("13900000001", DEMO_PASSWORD));
        assertFalse(canLogIn(DEMO_ACCOUNT, DEMO_PASSWORD));
    }

    /**
     * Confirming the logout dialog both clears the login state and finishes the settings screen.
     */
    @Test
    public void c6_logOut() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.exit_login));
        click(dialog().findViewById(R.id.dialog_simple_btn_confirm));
        assertFalse(Account.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void c7_answerFeedbackQuestionnaire() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.set_suggest));
        LGWUserFeedBackActivity feedback = follow(LGWUserFeedBackActivity.class);
        ViewGroup questions = feedback.findViewById(R.id.suggest_rv);
        // Three questions: the first answered by a checkable option, the second left blank, the
        // third by free text.
        waitFor("the questions", () -> questions.getChildCount() == 3);
        CompoundButton first = first(questions.getChildAt(0), CompoundButton.class);
        first.setChecked(true);
        EditText other = first(questions.getChildAt(2), EditText.class);
        other.setText("希望多一些听力题");
        click(feedback.findViewById(R.id.suggest_commit));
        waitFor("the answer sent", feedback::isFinishing);
        // The server keeps one content string of numbered answers joined by semicolons: the
        // checked option of question 1, an empty answer 2, then the free text of 3. The kept text
        // is the assertion message, so a mismatch prints what was sent.
        assertTrue(StandInServer.kept("feedback"), StandInServer.kept("feedback").contains("\"content\":\"1.做题练习;2.;3.希望多一些听力题;\""));
    }

    @Test
    public void c8_adjustFontSize() {
        loginDemoUser();
        MIneSettingActivity settings = settings();
        click(settings.findViewById(R.id.setting_font_size));
        FontSizeSettingActivity font = follow(FontSizeSettingActivity.class);
        SeekBar bar = font.findViewById(R.id.font_seek_bar);
        // With no saved setting the bar starts at 0.
        assertEquals(0, bar.getProgress());
        bar.setProgress(3);
        // The size is checked only after the stop-tracking callback runs, as it would when a drag
        // ends.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Progress 3 is stored as font size 4, and the preview then measures 18 once its pixel
        // size is divided by scaledDensity.
        assertEquals(4, SharedPref.getFontSize());
        TextView preview = font.findViewById(R.id.font_preview);
        assertEquals(18f, preview.getTextSize() / font.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // Once that screen is gone (its window removed, as when it is destroyed), a change made on
        // a new one no longer reaches its views.
        font.getWindowManager().removeViewImmediate(font.getWindow().getDecorView());
        click(settings.findViewById(R.id.setting_font_size));
        SeekBar again = follow(FontSizeSettingActivity.class).findViewById(R.id.font_seek_bar);
        // Moving the new bar back to 0 stores 0, yet the first screen's preview still measures 18.
        again.setProgress(0);
        shadowOf(again).getOnSeekBarChangeListener().onStopTrackingTouch(again);
        assertEquals(0, SharedPref.getFontSize());
        assertEquals(18f, preview.getTextSize() / font.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void c9_practiceRecordsPerSkill() {
        loginDemoUser();
        // The history entry for practice 30100 is saved locally before the tab opens, so the
        // listening list has one record to show.
        PracticeDataHelper.saveHistory(PracticeDataHelper.getRecordIdInHistory(30100));
        View center = mainTab(3);
        click(center.findViewById(R.id.tv_practice_record));
        MyPriseRecordActivity records = follow(MyPriseRecordActivity.class);
        // Row 0 of the skill list opens the listening records.
        click(row(records.findViewById(R.id.recycler), 0));
        ListenRecordActivity listen = follow(ListenRecordActivity.class);
        RecyclerView list = listen.findViewById(R.id.recycler_view);
        waitFor("the listening record", () -> items(list) == 1);
        assertTrue(texts(list).contains("How Bees Find Their Way Home"));
    }

    @Test
    public void c10_mockExamRecords() {
        loginDemoUser();
        // Only the start of a mock is made, with no answer, and that is enough for one record to
        // appear.
        call(HttpUtil.startMock(30100, "listen"));
        View center = mainTab(3);
        // The tab's record list comes from a layout in another module, hence the other R class;
        // row 0 of it opens the mock record kinds.
        click(row(center.findViewById(com.privetix.http.R.id.recyclerView), 0));
        CenterMockRecordActivity kinds = follow(CenterMockRecordActivity.class);
        click(row(kinds.findViewById(R.id.recyclerView), 0));
        CenterMockRecordDetailActivity detail = follow(CenterMockRecordDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitFor("the mock record", () -> items(list) == 1 && texts(list).contains("TPO1 听力 Lecture 1"));
        click(row(list, 0));
        // Tapping the record requests MockExamStartActivity instead of a result page.
        started(MockExamStartActivity.class);
    }

    @Test
    public void c11_measurementRecords() {
        loginDemoUser();
        // a language test of one answer, handed in as its screens hand it in
        call(HttpUtil.commitMeasureAnswer("101", "10101", "A").toObservable());
        // The answer alone is followed by the form commit, the same pair the test screens send,
        // and together they make one record.
        call(HttpUtil.commitMeasureForm().toObservable());
        View center = mainTab(3);
        click(center.findViewById(R.id.tv_mesure_record));
        MyMeasureRecordActivity records = follow(MyMeasureRecordActivity.class);
        assertEquals("测评记录", text(records, R.id.base_list_title));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor("the record", () -> items(list) == 1);
        assertEquals("语言能力测评", text(row(list, 0), R.id.tv_record_title));
        click(row(list, 0));
        MeasureLanguageResultActivity result = follow(MeasureLanguageResultActivity.class);
        // The result screen reports one question answered right for the single answer handed in.
        waitFor("the result", () -> text(result, R.id.tv_score_des).contains("答对了1题目"));
    }

    @Test
    public void c12_readMessages() {
        loginDemoUser();
        View center = mainTab(3);
        click(center.findViewById(R.id.ly_center_msg));
        MsgActivity messages = follow(MsgActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        // The demo account has three messages; row 0 links to a camp, so tapping it requests
        // CampDetailActivity.
        waitFor("the messages", () -> items(list) == 3);
        assertTrue(texts(list).contains("暑期训练营7月1日开课，名额有限。"));
        click(row(list, 0));
        started(CampDetailActivity.class);
    }

    /**
     * Buying knowledge point 7101 for 20 leidou (code 1 means accepted) is what makes it appear
     * under my knowledge points.
     */
    @Test
    public void c13_unlockedKnowledgeLessons() {
        loginDemoUser();
        assertEquals(1, call(HttpUtil.getLeidouPay(7101, 20)).getCode());
        View center = mainTab(3);
        click(center.findViewById(R.id.tv_know));
        MyKnowActivity know = follow(MyKnowActivity.class);
        waitFor("the bought lesson", () -> texts(know.findViewById(R.id.tab_pager)).contains("听力笔记的符号系统"));
    }

    @Test
    public void c14_leidouBalanceAndUsage() {
        loginDemoUser();
        assertEquals(1, call(HttpUtil.getLeidouPay(7101, 20)).getCode());
        View center = mainTab(3);
        // The starting 100 less the 20 spent on 7101 gives 80, which the tab and the balance
        // screen must both show.
        waitFor("the balance on the tab", () -> "80".equals(text(center, R.id.tv_leidou_num)));
        click(center.findViewById(R.id.ly_my_leidou));
        MyLeidouActivity leidou = follow(MyLeidouActivity.class);
        waitFor("the balance", () -> "80".equals(text(leidou, R.id.leidouNum)));
        // The purchase appears in the balance screen's recent list and again in the full usage
        // list opened by tv_more.
        assertTrue(texts(leidou.findViewById(R.id.leidouRecycler)).contains("购买知识点：听力笔记的符号系统"));
        click(leidou.findViewById(R.id.tv_more));
        MyLeidouUseDetailActivity detail = follow(MyLeidouUseDetailActivity.class);
        waitFor("the usage list", () -> texts(detail.findViewById(R.id.frame)).contains("购买知识点：听力笔记的符号系统"));
    }

    /**
     * Starting from 100, the first four purchases spend 20 + 30 + 20 + 25 = 95 and leave 5.
     */
    @Test
    public void c14_spendingMoreThanTheBalanceIsRefused() {
        loginDemoUser();
        assertEquals(1, call(HttpUtil.getLeidouPay(7101, 20)).getCode());
        assertEquals(1, call(HttpUtil.getLeidouPay(7102, 30)).getCode());
        assertEquals(1, call(HttpUtil.getLeidouPay(7201, 20)).getCode());
        assertEquals(1, call(HttpUtil.getLeidouPay(7301, 25)).getCode());
        // The fifth purchase costs 15, more than the 5 left, so it returns code 0 and the balance
        // stays at 5.
        assertEquals(0, call(HttpUtil.getLeidouPay(7401, 15)).getCode());
        assertEquals("5", call(HttpUtil.getLeidou()).getIntegral());
    }

    @Test
    public void c15_rechargeStaysUnpaid() {
        loginDemoUser();
        // The balance screen is built directly, without going through the tab.
        MyLeidouActivity leidou = Robolectric.buildActivity(MyLeidouActivity.class).setup().get();
        waitFor("the balance", () -> "100".equals(text(leidou, R.id.leidouNum)));
        click(leidou.findViewById(R.id.pay));
        RechargeActivity recharge = follow(RechargeActivity.class);
        assertEquals("当前雷豆：100", text(recharge, R.id.tv_recharge_money));
        click(recharge.findViewById(R.id.leidou_recharge));
        // With no amount picked, the pay button only shows a prompt.
        assertToast("请选择充值金额");
        click(row(recharge.findViewById(R.id.leidou_view), 0));
        // Row 0 is the 6 yuan option, and picking it switches the header line from the balance to
        // the amount due.
        assertEquals("需支付：¥6", text(recharge, R.id.tv_recharge_money));
        click(recharge.findViewById(R.id.leidou_recharge));
        assertToast("支付失败");
        // The failed payment leaves the recharge screen open and the server balance at 100.
        assertFalse(recharge.isFinishing());
        assertEquals("100", call(HttpUtil.getLeidou()).getIntegral());
    }

    @Test
    public void c16_myCourses() {
        loginDemoUser();
        // Ordering course 8102 gives my courses exactly the one entry awaited below.
        orderCourse(8102);
        View center = mainTab(3);
        click(center.findViewById(R.id.tv_my_class));
        MyLessonActivity lessons = follow(MyLessonActivity.class);
        RecyclerView list = lessons.findViewById(R.id.recycler_view);
        waitFor("the course", () -> items(list) == 1);
        click(row(list, 0).findViewById(R.id.tv_detail));
        started(CourseOrderDetailActivity.class);
        // That course has no live class, so the classroom button only shows a toast.
        click(row(list, 0).findViewById(R.id.tv_class_room));
        assertToast("暂无直播");
    }

    @Test
    public void c17_myClassSchedule() {
        loginDemoUser();
        // Signing up for camp 8101 fills the schedule, which is reached through row 1 of the tab's
        // list (row 0 opens the mock records).
        call(HttpUtil.sinUp(8101, 1).toObservable());
        View center = mainTab(3);
        click(row(center.findViewById(com.privetix.http.R.id.recyclerView), 1));
        MyClassScheduleActivity schedule = follow(MyClassScheduleActivity.class);
        RecyclerView list = schedule.findViewById(R.id.recycler);
        // At least two rows are awaited before the date header is checked.
        waitFor("the schedule", () -> items(list) >= 2);
        assertTrue(texts(list).contains("2024-07-01"));
        // a date row holds the date alone, with no lesson fields to tap
        View date = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024-07-01", text(date, R.id.class_header));
        // Each lesson-only id must be absent from the date row's view, not merely hidden.
        for (int lesson : new int[]{R.id.class_time, R.id.class_name, R.id.class_password}) {
            assertNull(date.findViewById(lesson));
        }
    }

    /**
     * Runs as a guest: rating the app needs no login.
     */
    @Test
    public void c18_rateTheApp() {
        View center = mainTab(3);
        click(center.findViewById(R.id.tv_app_praise));
        Intent market = nextStarted();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The requested intent is ACTION_VIEW, and its data must contain the app's own package
        // name.
        assertTrue(market.getData().toString().contains(RuntimeEnvironment.getApplication().getPackageName()));
    }

    // ---------------------------------------------------------------- helpers

    private static MIneSettingActivity settings() {
        // Opens settings from a fresh centre tab each time and returns the activity that click
        // started.
        click(mainTab(3).findViewById(R.id.tv_center_setting));
        return follow(MIneSettingActivity.class);
    }

    private static Dialog dialog() {
        // Polls until the newest dialog is showing, since dialogs open after asynchronous steps;
        // callers must open the dialog they want right before calling.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the view shows the image at the address (Glide keeps its request on the view). */
    private static void showsImage(ImageView view, String address) {
        waitFor("the image " + address, () -> {
            // Glide stores its request under this tag; the address match together with isComplete
            // means the image for that address finished loading, not merely started.
            Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return request != null && request.toString().contains(address) && ((Request) request).isComplete();
        });
    }

    /** Whether the stand-in lets the account log in with the password. */
    private static boolean canLogIn(String account, String password) {
        // The reference stays null until one of the callbacks runs, and that null is what waitFor
        // polls on; success sets true and any error sets false.
        AtomicReference<Boolean> answer = new AtomicReference<>();
        HttpUtil.loginAccount(account, password).subscribe(user -> answer.set(true), e -> answer.set(false));
        waitFor("the login answer", () -> answer.get() != null);
        // Unboxing cannot meet null here, because waitFor returned only after a value was set.
        return answer.get();
    }
}
