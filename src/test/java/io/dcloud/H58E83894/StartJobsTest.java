package io.dcloud.H58E83894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.common.update.UpdateApkDialog;
import io.dcloud.H58E83894.ui.guide.GuideActivity;
import io.dcloud.H58E83894.ui.make.practice.dialog.AddWeChatTipDialog;
import io.dcloud.H58E83894.ui.prelesson.mian.PreLessonFragment;
import io.dcloud.H58E83894.ui.toeflcircle.ToeflCircleFragment;
import io.dcloud.H58E83894.utils.SharedPref;

/** Jobs of the start and the main shell (S1-S9). */
public class StartJobsTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static View view(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Clicks as a user does. ButterKnife's click listeners ignore a click until the main looper
     * has run the re-enable message of the one before; a test that ended right after a click
     * leaves them disabled, so that state is reset first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The latest toast's text, also for toasts with their own view (ToastUtils). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null) {
            return null;
        }
        View view = latest.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static MainActivity openMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void s2_acceptPrivacyProtocolAndGoOn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agree = view(splash, R.id.submit);
        assertNotNull("the protocol is shown on first start", agree);

        click(agree);
        assertTrue(SharedPref.getIsAgreeProtocol());
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity pages = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        click(view(pages, R.id.guide_jump_tv));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(openMain(next).isFinishing());
    }

    @Test
    public void s2_declinedProtocolLeavesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(view(splash, R.id.cancel));
        assertFalse(SharedPref.getIsAgreeProtocol());
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void s3_switchBetweenTheFourTabs() {
        MainActivity main = openMain(new Intent(app(), MainActivity.class));
        BottomNavigationView nav = (BottomNavigationView) view(main, R.id.bottomNav);
        ViewPager pager = (ViewPager) view(main, R.id.viewBody);

        nav.setSelectedItemId(R.id.navigation_course_act);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown(main, PreLessonFragment.class).getUserVisibleHint());

        nav.setSelectedItemId(R.id.navigation_question_answer);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shown(main, ToeflCircleFragment.class).getUserVisibleHint());

        nav.setSelectedItemId(R.id.navigation_community_lgw);
        assertEquals(3, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.navigation_make_test);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void s4_seeTheHomeAdAndOpenIt() {
        loginDemoUser();
        MainActivity main = openMain(new Intent(app(), MainActivity.class));
        waitFor("the advert", () -> view(main, R.id.iv_ad) != null);
        assertEquals("IS_FIRST", SharedPref.getString("IS_FIRST"));

        click(view(main, R.id.iv_ad));
        Intent deal = nextStarted();
        assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("https://toefl.edu-portal.example/cn/camp/summer", deal.getStringExtra("url"));
    }

    @Test
    public void s5_getFreeMaterialsFromTheWeChatHelper() {
        loginDemoUser();
        // set by a registration (UserJobsTest.u3_registerWithPhoneAndCode)
        SharedPref.setIsShowRegisterRewardDialog(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent material = nextStarted();
        assertEquals(MainMaterialActivity.class.getName(), material.getComponent().getClassName());

        ActivityController<MainMaterialActivity> dialog =
                Robolectric.buildActivity(MainMaterialActivity.class, material).setup();
        TextView text = (TextView) view(dialog.get(), R.id.tv_last_txt);
        assertTrue(text.getText().toString().contains("toefl_helper"));
        click(view(dialog.get(), R.id.tv_submit));
        dialog.pause().stop().destroy();
        assertFalse(SharedPref.getIsShowRegisterRewardDialog());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("toefl_helper", clip.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        AddWeChatTipDialog tip = shown(main.get(), AddWeChatTipDialog.class);
        assertNotNull("the add-WeChat tip shows on the main screen", tip);
        click(tip.requireView().findViewById(R.id.tv_commit));
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void s6_rateTheAppInTheMarket() {
        SharedPref.setIsAgreeProtocol(true);
        for (int i = 0; i < 5; i++) {
            Robolectric.buildActivity(SplashActivity.class).setup();
        }
        MainActivity main = openMain(new Intent(app(), MainActivity.class));
        View rate = view(main, R.id.tv_submit);
        assertNotNull("the praise dialog shows after the fifth start today", rate);

        click(rate);
        Intent market = nextStarted();
        assertEquals("market://details?id=io.dcloud.H58E83894", market.getDataString());
    }

    @Test
    public void s7_checkForAnUpdateAndInstallIt() {
        System.setProperty("standin.newestVersion", "1.2.0");
        try {
            MainActivity main = openMain(new Intent(app(), MainActivity.class));
            waitFor("the update dialog", () -> shown(main, UpdateApkDialog.class) != null);
            UpdateApkDialog dialog = shown(main, UpdateApkDialog.class);
            assertEquals("发现新版本 V1.2.0",
                    ((TextView) dialog.requireView().findViewById(R.id.update_tv)).getText().toString());

            click(dialog.requireView().findViewById(R.id.dialog_simple_btn_confirm));
            assertEquals("market://details?id=io.dcloud.H58E83894", nextStarted().getDataString());
        } finally {
            System.clearProperty("standin.newestVersion");
        }
    }

    @Test
    public void s7_noUpdateOfferedWhenTheAppIsCurrent() throws Exception {
        MainActivity main = openMain(new Intent(app(), MainActivity.class));
        // the stand-in's newest version is the installed 1.0.0
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(main, UpdateApkDialog.class));
    }

    @Test
    public void s8_leaveWithADoubleBackPress() {
        SharedPref.setIsAgreeProtocol(true);
        MainActivity main = openMain(new Intent(app(), MainActivity.class));
        back(main);
        assertEquals("再点击一次即退出应用", toast());
        assertFalse(main.isFinishing());

        // a second press after two seconds starts over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertFalse(main.isFinishing());

        back(main);
        assertTrue(main.isFinishing());
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void s9_laterStartsShowTheSplashAdThenTheMainScreen() {
        SharedPref.setIsAgreeProtocol(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("no protocol the second time", view(splash, R.id.submit));
        waitFor("the splash ad", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent ad = nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("/toefl/image/advert_summer_camp.png", ad.getStringExtra("image"));
        assertTrue(splash.isFinishing());

        Activity counting = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get();
        waitFor("the end of the count", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(counting.isFinishing());
    }
}
