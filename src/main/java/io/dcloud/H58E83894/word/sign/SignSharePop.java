/*
 * A centre popup, filled from ShareSignInfo, that passes share requests to ShareProxy and gets the
 * outcome back through onShareOk. onCreate reads the info when it builds the views, so
 * setShareInfo belongs before the first show. The share title and text, though, read the info at
 * tap time. Sharing to a friend sends a title, a text and HeadUrlUtil.TOEFLURL; Moments also sends
 * a bitmap drawn from the card.
 */
package io.dcloud.H58E83894.word.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.data.word.ShareSignInfo;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.ShareProxy;

/**
 * The sign-in share card: it shows the days signed in, today's and all words learned and the
 * line of the day, and can be shared to a WeChat friend or WeChat Moments.
 * A finished share reports true to the callback and closes the card; a cancelled one reports
 * onFail.
 */
public class SignSharePop extends CenterPopupView implements ShareProxy.onShareListener {

    /**
     * May stay null. The card then keeps its layout texts, and the share title uses day 0.
     */
    private ShareSignInfo shareInfo;
    private ICallBack<Boolean> callBack;
    private BasePopupView show;

    private View llShareCard;

    public SignSharePop(Context context) {
        super(context);
    }

    public void setShareInfo(ShareSignInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setCallBack(ICallBack<Boolean> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sign_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        llShareCard = findViewById(R.id.ll_share_card);
        if (shareInfo != null) {
            ((TextView) findViewById(R.id.tv_share_days)).setText(String.format("已累计签到%s天", nullToZero(shareInfo.getSignDays())));
            ((TextView) findViewById(R.id.tv_share_today_words)).setText(String.format("今日单词 %s", nullToZero(shareInfo.getTodayWords())));
            ((TextView) findViewById(R.id.tv_share_total_words)).setText(String.format("累计单词 %s", nullToZero(shareInfo.getTotalWords())));
            ((TextView) findViewById(R.id.tv_share_english)).setText(shareInfo.getEnglish());
            ((TextView) findViewById(R.id.tv_share_chinese)).setText(shareInfo.getChinese());
            // The image loads only when the value is non-empty; otherwise the layout's own image
            // stays.
            if (!TextUtils.isEmpty(shareInfo.getImage())) {
                GlideUtil.load(shareInfo.getImage(), findViewById(R.id.iv_share_img));
            }
        }
        // Passing this as the listener sends the share result to onShareOk.
        findViewById(R.id.tv_share_wechat).setOnClickListener(v ->
                ShareProxy.getInstance().shareToWeChat(shareTitle(), shareText(), HeadUrlUtil.TOEFLURL, this));
        // The bitmap is captured at tap time, so it matches the card as it is drawn right then.
        findViewById(R.id.tv_share_moments).setOnClickListener(v ->
                ShareProxy.getInstance().shareToWeChatMoments(shareTitle(), shareText(), HeadUrlUtil.TOEFLURL, cardBitmap(), this));
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Null or empty counts show as 0; a null sign-day value gives 已累计签到0天.
     */
    private static String nullToZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private String shareTitle() {
        return String.format("托福单词打卡第%s天", shareInfo == null ? "0" : nullToZero(shareInfo.getSignDays()));
    }

    private String shareText() {
        if (shareInfo == null) return "";
        // Prefers the English line. Without one it uses the Chinese line, or "0" when that is
        // empty too.
        return TextUtils.isEmpty(shareInfo.getEnglish()) ? nullToZero(shareInfo.getChinese()) : shareInfo.getEnglish();
    }

    /**
     * The card as it is drawn on screen, used as the Moments picture.
     */
    private Bitmap cardBitmap() {
        // A card that has not been laid out has zero size. The floor of 1 keeps createBitmap from
        // throwing and yields a 1x1 white picture.
        int width = Math.max(1, llShareCard.getWidth());
        int height = Math.max(1, llShareCard.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes any area the card leaves transparent white in the
        // picture.
        canvas.drawColor(Color.WHITE);
        llShareCard.draw(canvas);
        return bitmap;
    }

    @Override
    public void onShareOk(boolean isShare) {
        if (callBack != null) {
            if (isShare) callBack.onSuccess(true);
            else callBack.onFail();
        }
        // Only a finished share closes the card; after a cancel it stays open for another try.
        if (isShare) dismiss();
    }

    public void showPop() {
        // The popup is built once; later calls show the same instance again, with its views and
        // state intact.
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .asCustom(this)
                    .show();
        }
    }
}
