/*
 * Drives the app's push handling from end to end under Robolectric. It covers a notification
 * opened through OpenClickActivity, the ACTION_NOTIFICATION_OPENED and ACTION_MESSAGE_RECEIVED
 * broadcasts named by JPushInterface, and the alias the app logs once a user is logged in.
 * Broadcasts go through the broadcast helper, which pins them to the app's own package and drains
 * the main looper so that receivers have run before any assertion. Each test then follows the
 * chain of started activities with nextStarted and checks the screen and extras that arrive last.
 */
package io.dcloud.H58E83894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.jpush.OpenClickActivity;
import io.dcloud.H58E83894.jpush.PushData;
import io.dcloud.H58E83894.ui.center.message.MsgActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.dcloud.H58E83894.utils.SharedPref;

/** Push notifications, up to the push host's broadcasts, which the JPush stand-in carries. */
public class PushJobsTest extends AppTest {

    /**
     * The helper sets the action and limits delivery to this package, so only the app's own
     * receivers get the intent. Idling the main looper afterwards runs their onReceive before the
     * caller checks what started.
     */
    private static void broadcast(String action, Intent extras) {
        app().sendBroadcast(extras.setAction(action).setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void n1_openANotificationAndLandOnTheCamp() {
        SharedPref.setIsAgreeProtocol(true);
        // The payload carries msg_id and rom_type beside n_extras. The informType and contentid
        // inside n_extras must survive the splash and main screens. The contentid is sent padded
        // with spaces and is expected trimmed at the camp screen.
        String payload = "{\"msg_id\":\"1001\",\"rom_type\":0,"
                + "\"n_extras\":{\"informType\":\"5\",\"contentid\":\" 8101 \"}}";
        Robolectric.buildActivity(OpenClickActivity.class,
                new Intent().putExtra("JMessageExtra", payload)).setup();
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // the push goes on through the splash ad, which is skipped
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // The splash screen starts the ad later rather than at once, so the test polls until a
        // started activity is queued.
        waitFor("the splash ad", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent ad = nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get()
                .findViewById(R.id.advertising_counter_down).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent camp = nextStarted();
        assertEquals(CampDetailActivity.class.getName(), camp.getComponent().getClassName());
        // The contentid was sent as " 8101 " and arrives as "8101", with its spaces trimmed.
        assertEquals("8101", camp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void n1_openedNotificationReachesTheReceiver() {
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED,
                new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"informType\":\"9\",\"contentid\":\"8101\"}"));
        Intent camp = nextStarted();
        assertEquals(CampDetailActivity.class.getName(), camp.getComponent().getClassName());
        assertEquals("8101", camp.getStringExtra(Intent.EXTRA_TEXT));

        // types this version has no screen for open nothing
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED,
                new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"informType\":\"1\",\"contentid\":\"\"}"));
        assertNull(nextStarted());
        // An informType with no matching screen starts nothing and only shows this toast.
        assertToast("当前版本暂无内容");
    }

    @Test
    public void n2_keepCustomMessagesForTheMessageCentre() {
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, new Intent()
                .putExtra(JPushInterface.EXTRA_MESSAGE, "训练营明晚开课")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"informType\":\"9\",\"contentid\":\"8101\",\"message\":\"记得准时参加\"}"));

        loginDemoUser();
        MsgActivity centre = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        // The wait holds until the adapter exists and has more than one item, so the list is
        // loaded before the item at position 0 is read.
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        PushData first = (PushData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // The title comes from EXTRA_MESSAGE, and the message text comes from the message field
        // inside EXTRA_EXTRA.
        assertEquals("训练营明晚开课", first.getTitle());
        assertEquals("记得准时参加", first.getMessage());
    }

    @Test
    public void n3_pushesAreAddressedToTheLoggedInUser() {
        loginDemoUser();
        open(MainActivity.class, null);
        // what the push host answered the app's alias request, as the app logs it
        waitFor("the alias", () -> ShadowLog.getLogsForTag("测试测试").stream()
                .anyMatch(log -> log.msg.equals("gotResult:code =0alias=lgw" + Account.getUid())));
    }
}
