/*
 * Static JPush helpers for stopping push, checking the network and setting the user alias.
 * setAlias remembers the uid in testUid, resumes push if it was stopped, checks the uid against an
 * allowed-character pattern and registers it with mAliasCallback. When that callback gets code
 * 6002, it calls setAlias again with the remembered uid after 20 seconds.
 */
package io.dcloud.H58E83894.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;

import io.dcloud.H58E83894.ToeflApplication;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 推送处理类
 */
public class PushProxy {


    /**
     * Code 0 and unknown codes are only logged; 6002 schedules a retry. Because the retry goes
     * through setAlias, each further 6002 schedules another one.
     */
    private static TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.e("测试测试", "gotResult:code ="+code+"alias="+alias);
            String text;
            switch (code) {
                case 0:
                    text = "Set tag and alias success";
                    break;
                case 6002:
                    if (testUid != null){
                        Observable.just(testUid).delay(20, TimeUnit.SECONDS)
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        setAlias(s);
                                    }
                                });
                    }
                    text = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;
                default:
                    text = "Failed with errorCode = " + code;
            }
            Log.e("激光推送链接", "gotResult: " + text );
        }
    };

    /**
     * The last uid given to setAlias, read by the 6002 retry. It is set even when the uid then
     * fails validation.
     */
    private static String testUid;


    /**
     * Private constructor: the class is used only through its static methods.
     */
    private PushProxy(){

    }


    /**
     * 停止推送 *
     */

    public static void stopPush() {
        JPushInterface.stopPush(ToeflApplication.getInstance());
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connect.getActiveNetworkInfo();// 获取网络连接信息

        // Returns false when there is no active network, and also when one exists but is not
        // connected.
        return info != null && info.isConnected();
    }


    //调用 JPush 接口来设置 alias。
    public static void setAlias(String uid) {
        testUid = uid;
        LogUtils.i("推送别名",uid);
        // Push is resumed before validation, so a rejected uid still restarts a stopped service.
        if (JPushInterface.isPushStopped(ToeflApplication.getInstance())){
            JPushInterface.resumePush(ToeflApplication.getInstance());
        }
        if (!isValidTagAndAlias(uid)) {
            return;
        }
        JPushInterface.setAlias(ToeflApplication.getInstance(), uid, mAliasCallback);
    }

    /*--------------------------------------私有方法------------------------*/

    private static boolean isValidTagAndAlias(String tagAliasStr) {
        // Accepts only one or more characters from the CJK range U+4E00 to U+9FA5, digits, ASCII
        // letters and _!@#$&*+=.|. For example, "user_01" passes, while an empty string or "a b"
        // fails.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(tagAliasStr);
        return m.matches();
    }

}
