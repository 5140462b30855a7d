package io.dcloud.H58E83894.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Shares to WeChat and WeChat Moments. WeChat's share service can't run here, so the system
 * share sheet does it: onShareOk(true) is called once the sheet opens, false when no app can
 * share.
 */
public class ShareProxy {

    private static volatile ShareProxy instance;

    public interface onShareListener {
        void onShareOk(boolean isShare);
    }

    private ShareProxy() {
    }

    public static ShareProxy getInstance() {
        if (instance == null) {
            synchronized (ShareProxy.class) {
                if (instance == null) {
                    instance = new ShareProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Shares to a WeChat friend.
     */
    public void shareToWeChat(String title, String text, String url, onShareListener listener) {
        share(listener, title, text, url, "分享到微信");
    }

    /**
     * Shares to WeChat Moments. The thumb picture is of use in WeChat only; the system share
     * sheet carries just the text and link.
     */
    public void shareToWeChatMoments(String title, String text, String url, Bitmap thumb, onShareListener listener) {
        share(listener, title, text, url, "分享到朋友圈");
    }

    private void share(onShareListener listener, String title, String text, String url, String chooserTitle) {
        Context context = listener instanceof Context ? (Context) listener
                : com.privetix.http.app.CommonApplication.getInstance();
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            content.append(text);
        }
        if (!TextUtils.isEmpty(url)) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent chooser = Intent.createChooser(send, chooserTitle);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        boolean shared;
        try {
            context.startActivity(chooser);
            shared = true;
        } catch (ActivityNotFoundException e) {
            shared = false;
        }
        if (listener != null) {
            listener.onShareOk(shared);
        }
    }
}
