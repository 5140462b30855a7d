package io.dcloud.H58E83894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.privetix.http.api.HostType;
import com.privetix.http.api.RetrofitProvider;
import okhttp3.OkHttpClient;

import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean;
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper;
import io.dcloud.H58E83894.data.camp.OrderParams;
import io.dcloud.H58E83894.db.DBManager;
import io.dcloud.H58E83894.db.greendao.DaoSession;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.factory.data.DataSource;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.Observable;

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
        // Screens of an earlier test no longer listen on the bus.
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
        enableTaps();
    }

    /** Lets the requests a test started end here, not in the next test. */
    @After
    public void finishRequests() throws Exception {
        // Idle for a while in a row, so that a request that follows another is waited for too.
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            quiet = requestsUnderWay() == 0 ? quiet + 1 : 0;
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

    /** The stand-in's seeded accounts (all share the password). */
    public static final String DEMO_ACCOUNT = "13800000000";
    public static final String DEMO_PASSWORD = "toefl123";

    /** The application the test runs. */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the seeded account in through the app's own login request. */
    public static void loginDemoUser() {
        loginAccount(DEMO_ACCOUNT);
    }

    /** The login's answer comes once it has saved the account and then the user id. */
    public static void loginAccount(String account) {
        int uid = call(HttpUtil.loginAccount(account, DEMO_PASSWORD)).getUid();
        waitFor("the login of " + account, () -> account.equals(Account.getAccount()) && Account.getUid() == uid);
    }

    /** A callback for a helper whose outcome the test reads elsewhere. */
    public static DataSource.Callback<Object> ignore() {
        return new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object o) {
            }

            @Override
            public void onDataNotAvailable(int code) {
            }
        };
    }

    /**
     * Lets the main looper run a frame (16 ms) at a time until the condition holds: layout, delayed
     * posts and playback go on as on a device, and requests answer from their own threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + toast() + ")");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps the view as a user does, a while after any earlier tap, and lets a frame pass. */
    public static void click(View view) {
        enableTaps();
        view.performClick();
        waitFor("the tap", () -> true);
    }

    /**
     * ButterKnife takes no tap until the main looper has run the re-enable of the last one, which
     * a view not on screen, or a test that ended, never runs.
     */
    private static void enableTaps() {
        try {
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's HTTP client. */
    public static OkHttpClient client() {
        return (OkHttpClient) RetrofitProvider.getInstance1(HostType.TOEFL_URL_HOST).callFactory();
    }

    /** The bytes the stand-in serves at an address, fetched with the app's client. */
    public static byte[] served(String address) throws IOException {
        try (okhttp3.Response answer = client().newCall(new okhttp3.Request.Builder().url(address).build()).execute()) {
            return answer.body().bytes();
        }
    }

    /** The app's requests not answered yet. */
    public static int requestsUnderWay() {
        return client().dispatcher().runningCallsCount() + client().dispatcher().queuedCallsCount();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits until the app starts a screen, which must be the given one; the intent it used. */
    public static Intent started(Class<? extends Activity> screen) {
        waitFor(screen.getSimpleName() + " to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Shows the screen as started by the intent (null: a plain one); its first requests are
     * answered after its first frame, as on a device.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        Intent start = (intent == null ? new Intent() : intent).setClass(app(), screen);
        AtomicReference<T> activity = new AtomicReference<>();
        StandInServer.holding(() -> activity.set(Robolectric.buildActivity(screen, start).setup().get()));
        layout(activity.get());
        waitFor(screen.getSimpleName(), () -> true);
        return activity.get();
    }

    /** Waits until the app starts the screen, then shows it with the app's intent. */
    public static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, started(screen));
    }

    /** The system's picker, which the screen started for a result, answers with the file. */
    public static void pick(Activity screen, File file) {
        Intent picker = shadowOf(screen).peekNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor("the picked file", () -> true);
    }

    /** The main screen's tab at the position (0 做题, 1 课程, 2 托福圈, 3 我的), once shown. */
    public static View mainTab(int position) {
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(nav.getMenu().getItem(position).getItemId());
        ViewPager body = main.findViewById(R.id.viewBody);
        waitFor("the tab", () -> page(body, position) != null);
        layout(main);
        shadowOf(app()).clearNextStartedActivities();
        return page(body, position);
    }

    /** The view of a pager's page: the fragment its adapter gives for the position. */
    public static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The fragment of the type the screen shows (inside another one too), once it has its view. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        waitFor(type.getSimpleName(), () -> find(manager, type) != null && find(manager, type).getView() != null);
        return find(manager, type);
    }

    /** The fragment of the type that the manager or one of its fragments holds, or null. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The view of the dialog fragment that the screen shows under the tag. */
    public static View dialog(FragmentActivity activity, String tag) {
        waitFor("the " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The view with the id, once the screen (its popups included) shows it. */
    public static View shown(Activity activity, int id) {
        waitFor("the view " + activity.getResources().getResourceEntryName(id), () -> {
            View view = activity.findViewById(id);
            return view != null && view.isShown();
        });
        return activity.findViewById(id);
    }

    /** Measures and lays out the whole screen at 1080x1920, so pagers make pages and lists rows. */
    public static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** The list's row at the position, once the list has it, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && !(list.getAdapter() instanceof BaseQuickAdapter && rows(list).isEmpty()));
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The rows of data a list shows, leaving out a quick adapter's empty view, header and footer. */
    public static int items(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter == null ? 0 : adapter instanceof BaseQuickAdapter ? rows(list).size() : adapter.getItemCount();
    }

    /** The data of a list with a quick adapter. */
    public static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The first view of the type at or below the view, or null. */
    public static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text a view shows (a web view: the page it was given). */
    public static String text(View root, int id) {
        View view = root.findViewById(id);
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return page == null ? "" : Html.fromHtml(page.data).toString().trim();
        }
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Every text shown below the view, one per line, with the screen laid out. */
    public static String texts(View view) {
        layout(view);
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast, also of one that shows it in a view of its own (ToastUtils). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast latest = ShadowToast.getLatestToast();
        String shown = latest == null ? null : toastText(latest);
        return shown != null ? shown : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with the text has shown (others, such as the bank update's, may come after). */
    public static void assertToast(String text) {
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text)
                || shadowOf(app()).getShownToasts().stream().anyMatch(toast -> text.equals(toastText(toast))));
    }

    private static String toastText(Toast toast) {
        TextView view = toast.getView() == null ? null : first(toast.getView(), TextView.class);
        return view == null || view.length() == 0 ? null : view.getText().toString();
    }

    /** The first answer of a request the app makes, once it is back on the main thread. */
    public static <T> T call(Observable<T> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        request.take(1).subscribe(answer::set, error::set);
        waitFor("the answer", () -> answer.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return answer.get();
    }

    /** Orders a course or camp with the order screen's requests; the order stays unpaid. */
    public static void orderCourse(int id) {
        OrderParams params = new OrderParams();
        params.setUid(String.valueOf(Account.getUid()));
        params.setOrderData(call(HttpUtil.queryNeedCommitOrder(id).toObservable()).getData());
        params.setIntegral("0");
        params.setPayType(1);
        assertEquals(1, call(HttpUtil.commitOrder(params).toObservable()).getCode());
    }

    /** The question bank's session. */
    public static DaoSession session() {
        return DBManager.Companion.getInstance(app()).getDaoSession(app());
    }

    /** Taps the choices below the view in turn until the next button becomes usable. */
    public static void chooseUntilEnabled(View choices, View next) {
        RecyclerView list = first(choices, RecyclerView.class);
        assertNotNull("no choices shown", list);
        for (int i = 0; !next.isEnabled(); i++) {
            if (i >= list.getAdapter().getItemCount()) {
                fail("no choice enables the next button");
            }
            click(row(list, i));
        }
    }

    /** The first list of answer options (a shown RecyclerView of more than one row) below the view. */
    public static RecyclerView optionList(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE
                && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 1) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = optionList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row the order list shows for a passage (the bean its screens pass on). */
    public static OrderPracticeBodyBean orderBean(int type, long id) {
        for (Object row : PracticeDataHelper.getOrderListAll(5, 1, type, 1)) {
            if (row instanceof OrderPracticeBodyBean && ((OrderPracticeBodyBean) row).getId() == id) {
                return (OrderPracticeBodyBean) row;
            }
        }
        throw new AssertionError("no passage " + id);
    }

    /** Lets the audio play on until the question's options show (they show once it has been heard). */
    public static void hearQuestion(Activity listen) {
        View options = listen.findViewById(R.id.ll_question_parent);
        waitFor("the question's audio", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return options.getVisibility() == View.VISIBLE;
        });
        layout(listen);
    }
}
