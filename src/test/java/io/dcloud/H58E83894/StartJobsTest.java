/*
 * Checks the first-run and everyday paths through the app's shell: the privacy protocol on the
 * splash screen, the guide, the four bottom tabs, the home advert, the WeChat helper reward, the
 * market rating prompt, the update check, the double back press to leave, and the splash ad on
 * later starts. Each test builds activities with Robolectric and follows navigation through
 * nextStarted. The tests treat a null from nextStarted as nothing started. SharedPref flags seed
 * the state a test needs. The update tests set the system property standin.newestVersion or read
 * StandInServer's request counts.
 */
package io.dcloud.H58E83894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.common.update.UpdateApkDialog;
import io.dcloud.H58E83894.ui.guide.GuideActivity;
import io.dcloud.H58E83894.ui.make.practice.dialog.AddWeChatTipDialog;
import io.dcloud.H58E83894.ui.prelesson.mian.PreLessonFragment;
import io.dcloud.H58E83894.ui.toeflcircle.ToeflCircleFragment;
import io.dcloud.H58E83894.utils.SharedPref;
import standin.StandInServer;

/** The start and the main shell. */
public class StartJobsTest extends AppTest {

    @Test
    public void s2_acceptPrivacyProtocolAndGoOn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agree = splash.findViewById(R.id.submit);
        // The submit view exists only while the protocol is shown, so finding it marks a first
        // start.
        assertNotNull("the protocol is shown on first start", agree);

        click(agree);
        assertTrue(SharedPref.getIsAgreeProtocol());
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Agreeing stores the flag, starts the guide and finishes the splash screen, all before
        // this check.
        assertTrue(splash.isFinishing());

        Activity pages = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        click(pages.findViewById(R.id.guide_jump_tv));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is opened from the guide's intent and must stay up rather than finish.
        assertFalse(open(MainActivity.class, next).isFinishing());
    }

    @Test
    public void s2_declinedProtocolLeavesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.cancel));
        assertFalse(SharedPref.getIsAgreeProtocol());
        // Declining leaves the flag false, starts nothing and finishes the splash screen.
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void s3_switchBetweenTheFourTabs() {
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        ViewPager pager = main.findViewById(R.id.viewBody);

        nav.setSelectedItemId(R.id.navigation_course_act);
        // Only the first switch idles the main looper. The later switches are checked straight
        // away, so the pager index is expected to follow a selection at once.
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs map to pager pages as make_test 0, course_act 1, question_answer 2 and
        // community_lgw 3. The last step returns to page 0.
        assertEquals(1, pager.getCurrentItem());
        // The user-visible hint marks the fragment on the page now shown, so it confirms that the
        // pager really moved.
        assertTrue(find(main.getSupportFragmentManager(), PreLessonFragment.class).getUserVisibleHint());

        nav.setSelectedItemId(R.id.navigation_question_answer);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(find(main.getSupportFragmentManager(), ToeflCircleFragment.class).getUserVisibleHint());

        nav.setSelectedItemId(R.id.navigation_community_lgw);
        assertEquals(3, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.navigation_make_test);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void s4_seeTheHomeAdAndOpenIt() {
        loginDemoUser();
        MainActivity main = open(MainActivity.class, null);
        // The advert view appears only after the home data has loaded, which is why the test waits
        // for it.
        waitFor("the advert", () -> main.findViewById(R.id.iv_ad) != null);
        // After the advert shows, the IS_FIRST preference holds its own name as its value.
        assertEquals("IS_FIRST", SharedPref.getString("IS_FIRST"));

        click(main.findViewById(R.id.iv_ad));
        Intent deal = nextStarted();
        assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
        // The advert's link reaches DealActivity in the url extra.
        assertEquals("https://toefl.edu-portal.example/cn/camp/summer", deal.getStringExtra("url"));
    }

    @Test
    public void s5_getFreeMaterialsFromTheWeChatHelper() {
        loginDemoUser();
        // set by a registration (UserJobsTest.u3_registerWithPhoneAndCode)
        SharedPref.setIsShowRegisterRewardDialog(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With the reward flag set, setting up the main screen opens MainMaterialActivity by
        // itself.
        Intent material = nextStarted();
        assertEquals(MainMaterialActivity.class.getName(), material.getComponent().getClassName());

        ActivityController<MainMaterialActivity> dialog =
                Robolectric.buildActivity(MainMaterialActivity.class, material).setup();
        TextView text = dialog.get().findViewById(R.id.tv_last_txt);
        assertTrue(text.getText().toString().contains("toefl_helper"));
        click(dialog.get().findViewById(R.id.tv_submit));
        // The flag is checked only after the material screen has gone through pause, stop and
        // destroy.
        dialog.pause().stop().destroy();
        assertFalse(SharedPref.getIsShowRegisterRewardDialog());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The helper id shown on the screen is the same text placed on the clipboard.
        assertEquals("toefl_helper", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Idling runs pending main-looper work before the fragment manager is searched for the tip
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AddWeChatTipDialog tip = find(main.get().getSupportFragmentManager(), AddWeChatTipDialog.class);
        assertNotNull("the add-WeChat tip shows on the main screen", tip);
        click(tip.requireView().findViewById(R.id.tv_commit));
        // Committing the tip starts an activity in the package com.tencent.mm.
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void s6_rateTheAppInTheMarket() {
        SharedPref.setIsAgreeProtocol(true);
        // The loop makes five splash starts with the protocol accepted, each expected to start
        // AdvertisingActivity. The praise dialog is expected only after the fifth start.
        for (int i = 0; i < 5; i++) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            started(AdvertisingActivity.class);
        }
        MainActivity main = open(MainActivity.class, null);
        View rate = main.findViewById(R.id.tv_submit);
        assertNotNull("the praise dialog shows after the fifth start today", rate);

        click(rate);
        Intent market = nextStarted();
        // The rating link opens the market details page for the app's own package id.
        assertEquals("market://details?id=io.dcloud.H58E83894", market.getDataString());
    }

    @Test
    public void s7_checkForAnUpdateAndInstallIt() {
        // This raises the version that StandInServer reports as newest above the installed one.
        // The finally block clears it so that later tests see the default again.
        System.setProperty("standin.newestVersion", "1.2.0");
        try {
            MainActivity main = open(MainActivity.class, null);
            waitFor("the update dialog", () -> find(main.getSupportFragmentManager(), UpdateApkDialog.class) != null);
            UpdateApkDialog dialog = find(main.getSupportFragmentManager(), UpdateApkDialog.class);
            // The dialog title shows the new version with a V in front of it.
            assertEquals("发现新版本 V1.2.0",
                    ((TextView) dialog.requireView().findViewById(R.id.update_tv)).getText().toString());

            click(dialog.requireView().findViewById(R.id.dialog_simple_btn_confirm));
            // Confirming opens the same market details page as the rating prompt.
            assertEquals("market://details?id=io.dcloud.H58E83894", nextStarted().getDataString());
        } finally {
            System.clearProperty("standin.newestVersion");
        }
    }

    @Test
    public void s7_noUpdateOfferedWhenTheAppIsCurrent() {
        MainActivity main = open(MainActivity.class, null);
        // the stand-in's newest version is the installed 1.0.0; its answer reaches the screen
        int[] quiet = {0};
        // The wait passes once exactly one version request has reached StandInServer and five
        // polls in a row saw no request running. For example, counts of 1, 2, 0, 1, 2, 3, 4, 5 end
        // the wait at the fifth quiet poll. This gives the answer time to reach the screen before
        // the test checks that no dialog appeared.
        waitFor("the version check", () -> StandInServer.requests("toefl/app/version") == 1
                && (quiet[0] = requestsUnderWay() == 0 ? quiet[0] + 1 : 0) >= 5);
        assertNull(find(main.getSupportFragmentManager(), UpdateApkDialog.class));
    }

    @Test
    public void s8_leaveWithADoubleBackPress() {
        SharedPref.setIsAgreeProtocol(true);
        MainActivity main = open(MainActivity.class, null);
        back(main);
        assertToast("再点击一次即退出应用");
        // The first press shows the exit toast and keeps the activity open.
        assertFalse(main.isFinishing());

        // a second press after two seconds starts over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertFalse(main.isFinishing());

        // This press comes within the window after the previous one, so it finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    private static void back(Activity activity) {
        // A down event followed by an up event makes one full key press, as a hardware key would
        // send.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void s9_laterStartsShowTheSplashAdThenTheMainScreen() {
        SharedPref.setIsAgreeProtocol(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag already set, the protocol view is never inflated.
        assertNull("no protocol the second time", splash.findViewById(R.id.submit));
        waitFor("the splash ad", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent ad = nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        // The splash screen passes the advert's image path in the image extra.
        assertEquals("/toefl/image/advert_summer_camp.png", ad.getStringExtra("image"));
        assertTrue(splash.isFinishing());

        Activity counting = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get();
        // The advert counts down by itself, and the wait ends when it starts the next screen.
        waitFor("the end of the count", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(counting.isFinishing());
    }
}
