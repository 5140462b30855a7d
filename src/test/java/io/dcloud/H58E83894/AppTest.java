package io.dcloud.H58E83894;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.privetix.http.api.HostType;
import com.privetix.http.api.RetrofitProvider;
import okhttp3.OkHttpClient;

import io.dcloud.H58E83894.db.DBManager;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.factory.presenter.LoginHelper;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.factory.data.DataSource;

import standin.StandInServer;

/**
 * Base of the app's tests: the app runs under Robolectric from its manifest, against the stand-in
 * server, which starts once for the whole run and forgets what earlier tests sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static boolean pointed;

    @BeforeClass
    public static void startStandIn() throws Exception {
        int port = StandInServer.start(0);
        if (!pointed) {
            StandInServer.pointAppAt(port, AppTest.class.getClassLoader());
            pointed = true;
        }
    }

    @Before
    public void resetStandIn() throws Exception {
        StandInServer.reset();
        // Each test runs a new application with new files; the bank's connection of an earlier
        // test would still point at that test's database.
        DBManager.Companion.setInstance(null);
        DBManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        // Screens of an earlier test no longer listen on the bus; a tap is taken at once.
        Field subjects = RxBus.class.getDeclaredField("subjects");
        subjects.setAccessible(true);
        ((Map<?, ?>) subjects.get(RxBus.get())).clear();
        // The app restarts itself after a crash on any thread; the crash is shown too.
        Thread.UncaughtExceptionHandler restart = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("crash on " + thread.getName());
            e.printStackTrace();
            restart.uncaughtException(thread, e);
        });
        // Robolectric's media player decodes nothing: every source plays as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A screen the app started after a crash left by an earlier test is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
    }

    /** Lets the requests a test started end here, not in the next test. */
    @After
    public void finishRequests() throws Exception {
        OkHttpClient client = (OkHttpClient) RetrofitProvider.getInstance1(HostType.TOEFL_URL_HOST).callFactory();
        // Idle for a while in a row, so that a request that follows another is waited for too.
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The test's screens go: a late answer or timer tick that touches one of their views lays
        // nothing out while the next test starts. Dialogs stay, so a late dismiss still finds them.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (((WindowManager.LayoutParams) root.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                windows.removeView(root, true);
            }
        }
        // Nor are they recreated when the next test's start sets the day/night mode.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** The stand-in's seeded account. */
    public static final String DEMO_ACCOUNT = "13800000000";
    public static final String DEMO_PASSWORD = "toefl123";

    /** Logs the seeded account in through the app's own login helper. */
    public static void loginDemoUser() {
        LoginHelper.loginAccount(DEMO_ACCOUNT, DEMO_PASSWORD, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object o) {
            }

            @Override
            public void onDataNotAvailable(int code) {
            }
        });
        waitFor("the login", Account::isLogin);
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
