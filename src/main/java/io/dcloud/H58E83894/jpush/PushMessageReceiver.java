/*
 * Receives JPush SDK callbacks, most of which only log. A custom message is rebroadcast and,
 * through dealMessage, parsed into PushData and saved to the database with a receive timestamp.
 * Opening a notification hands its extras string, under the pushData key, to
 * ActionNotificationOpenedManager. Tag, alias, tag-check and mobile-number results go to the
 * shared TagAliasOperatorHelper before the base class handles them.
 */
package io.dcloud.H58E83894.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.facebook.stetho.common.LogUtil;

import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.utils.JsonUtil;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * Logs only; nothing is stored or shown for in-app messages.
     */
    @Override
    public void onInAppMessageArrived(Context context, NotificationMessage message) {
        LogUtil.i("测试测试：onInAppMessageArrived" + "收到了通知" + message.notificationTitle);
        LogUtil.i("测试测试：onInAppMessageArrived" + "收到了通知" + message.toString());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.i("测试测试：收到了消息");
        LogUtil.i("测试测试：CustomMessage" + customMessage.title);
        LogUtil.i("测试测试：CustomMessage" + customMessage.message);
        LogUtil.i("测试测试：CustomMessage" + customMessage.extra);
        LogUtil.i("测试测试：CustomMessage" + customMessage.contentType);
        // Only the message body travels in this broadcast; the title and the extra are not
        // attached.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
        // Arguments are positional: the body lands in the title parameter and the extra in
        // message. So it is the extra JSON that gets parsed, and the body that becomes the stored
        // title.
        dealMessage(customMessage.message, customMessage.extra);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtil.i("测试测试：onNotifyMessageOpened" + "点击了通知");
        LogUtil.i("测试测试：onNotifyMessageOpened" + message.notificationTitle);
        LogUtil.i("测试测试：onNotifyMessageOpened" + message.notificationExtras);
        LogUtil.i("测试测试：onNotifyMessageOpened" + message.notificationContent);
        Log.e("测试测试", "onNotifyMessageOpened: "+Thread.currentThread().getName());
        // The extras string is passed under pushData, the same key OpenClickActivity uses when it
        // forwards a payload.
        String extra = message.notificationExtras;
        Bundle bundle = new Bundle();
        bundle.putString("pushData", extra);
        ActionNotificationOpenedManager.Companion.getInstance(context).jumpActivity(bundle);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The action extra names which notification button was pressed; every branch below only
        // logs it.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * Arrival and dismissal are only logged; saving happens only for custom messages in onMessage.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtil.i("测试测试：onNotifyMessageArrived" + "收到了通知" + message.notificationTitle);
        LogUtil.i("测试测试：onNotifyMessageArrived" + "收到了通知" + message.toString());
        LogUtil.i("测试测试：onNotifyMessageArrived" + "收到了通知" + message.notificationContent);
        LogUtil.i("测试测试：onNotifyMessageArrived" + "收到了通知" + message.notificationExtras);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtil.i("测试测试：onNotifyMessageDismiss" + "收到了通知" + message.notificationTitle);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtil.i("测试测试：onRegister" + registrationId);
        // The broadcast carries no extras; the registration id appears only in the log line above.
        Intent registrationIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(registrationIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtil.i("测试测试：onConnected" + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.i("测试测试：onCommandResult" + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper is told first and the base implementation runs after it. The three overrides
        // below follow the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the base call comes first, then the setting state and its source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);
    }

    /**
     * An empty extra means nothing is parsed or stored, and a null from the parser also stores
     * nothing.
     */
    private void dealMessage(String title, String message) {
        if (TextUtils.isEmpty(message)) {
            LogUtil.i("测试测试：dealMessage" + "通知内容空");
            return;
        }
        PushData pushData = JsonUtil.GsonToBean(message, PushData.class);
        LogUtil.i("测试测试：dealMessage" + "解析通知内容" + pushData);
        if (pushData != null) {
            pushData.setTitle(title);
            // Creation time is whole seconds since the epoch, as text; for example, 1,234,567 ms
            // becomes "1234".
            pushData.setCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
            LogUtil.i("测试测试：dealMessage" + "准备存储");
            DBQueryHelper.INSTANCE.addPushData(pushData);
        }
    }

}
