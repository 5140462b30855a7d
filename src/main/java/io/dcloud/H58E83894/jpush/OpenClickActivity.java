/*
 * Handles a tap on a push notification by reading a JSON payload from the launching intent, first
 * from its data URI and otherwise from the JMessageExtra extra. It reports the open to JPush with
 * the message id and the rom_type channel. It then starts either MainActivity or SplashActivity,
 * passes the n_extras string on as the pushData extra, and finishes. The payload drives every
 * step; getPushSDKName only turns the channel number into a name that decides the target.
 */
package io.dcloud.H58E83894.jpush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.facebook.stetho.common.LogUtil;

import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";

    private TextView mTextView;
    private String data = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare TextView is the whole layout. It stays on screen only when handleOpenClick
        // returns early without calling finish.
        mTextView = new TextView(this);
        this.setContentView(mTextView);
        handleOpenClick();
    }


    private void handleOpenClick() {
        LogUtil.i("测试测试：OpenClickActivity用户点击打开了通知");
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            data = this.getIntent().getData().toString();
        }
        // The extra is read only when the URI gave nothing, so a non-empty data URI always wins.
        if (TextUtils.isEmpty(data) && this.getIntent().getExtras() != null)
               data= this.getIntent().getExtras().getString("JMessageExtra");
        Log.w(TAG, "msg content is " + data);
        if (TextUtils.isEmpty(data)) return;
        try {
            JSONObject contentObj = new JSONObject(data);
            String msgId = contentObj.optString(KEY_MSGID);
            // optInt yields 0 when rom_type is absent or not numeric, and 0 maps to jpush below.
            byte whichPushSdk = (byte) contentObj.optInt(KEY_WHICH_PUSH_SDK);
            String extra = contentObj.optString(KEY_EXTRAS);
            JPushInterface.reportNotificationOpened(OpenClickActivity.this, msgId, whichPushSdk);
            boolean isAppExist = ActivityUtils.isActivityExistsInStack(MainActivity.class);
            boolean isJpush = getPushSDKName(whichPushSdk).equals("jpush");
            Intent intent = null;
            // Example: rom_type 1 with MainActivity already in the stack opens MainActivity
            // directly. Rom_type 0, or MainActivity not in the stack, goes through SplashActivity.
            if (isAppExist && !isJpush) {
                LogUtil.i("测试测试：OpenClickActivity直接启动MainActivity");
                intent = new Intent(this, MainActivity.class);
            } else {
                LogUtil.i("测试测试：OpenClickActivity启动闪屏页");
                intent = new Intent(this, SplashActivity.class);
            }
            LogUtil.i("测试测试：OpenClickActivity返回的extras = " + extra);
            intent.putExtra("pushData", extra);
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Maps the channel number to a name. 7 and any unlisted value fall to the default jpush, just
     * as 0 does.
     */
    private String getPushSDKName(byte whichPushSDK) {
        String name;
        switch (whichPushSDK) {
            case 0 :
                name = "jpush";
                break;
            case 1 :
                name = "xiaomi";
                break;
            case 2 :
                name = "huawei";
                break;
            case 3 :
                name = "meizu";
                break;
            case 4 :
                name = "oppo";
                break;
            case 5 :
                name = "vivo";
                break;
            case 6 : 
                name = "asus";
                break;
            case 8 : 
                name = "fcm";
                break;
            default :
                name = "jpush";
        }

        return name;
    }
}
