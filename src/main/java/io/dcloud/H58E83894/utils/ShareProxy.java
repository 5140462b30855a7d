package io.dcloud.H58E83894.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * 分享到微信、朋友圈。微信的分享服务在这里跑不起来，所以交给系统的分享面板，
 * 面板打开即回调 onShareOk(true)，没有可用的分享应用时回调 false。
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
     * 分享给微信好友
     */
    public void shareToWeChat(String title, String text, String url, onShareListener listener) {
        share(listener, title, text, url, "分享到微信");
    }

    /**
     * 分享到朋友圈；缩略图 thumb 只在微信里用得上，系统分享面板只带文字和链接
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
