/*
 * Lets the user share a training camp, preview lesson or download item to a WeChat chat or to
 * Moments. A caller launches it through one of the startPre overloads, which pass the item and a
 * FROM_* code. onCreate reads them in getInitArgs, then initShareContent builds the title and page
 * URL, which the click handler hands to ShareProxy. When ShareProxy reports back through
 * onShareOk, the screen returns RESULT_OK with a "share" flag to the caller's onActivityResult for
 * request 1003.
 */
package io.dcloud.H58E83894.ui.toeflcircle.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.circle.CommunityData;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.utils.ShareProxy;

public class ShareActivity extends BaseActivity implements ShareProxy.onShareListener {

    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_wx_friends)
    ImageView ivWxFriends;
    @BindView(R.id.tv_wx_friends)
    TextView tvWxFriends;
    @BindView(com.privetix.http.R.id.tv_cancel)
    TextView tvCancel;
    /**
     * One of FROM_CAMP, FROM_LESSON or FROM_DOWNLOAD. It is 0 when the extra is absent, which
     * matches no case and leaves title null and baseUrl empty.
     */
    private int from;
    public static final int FROM_CAMP = 12;
    public static final int FROM_LESSON = 13;
    public static final int FROM_DOWNLOAD = 14;
    private LessonData lessonData;
    private CommunityData communityData;
    private String title;
    /**
     * Holds the full share link once initShareContent has run, and a format template only in
     * between.
     */
    private String baseUrl = "";

    /**
     * CommunityData travels under EXTRA_TEXT and LessonData under EXTRA_INDEX, so each overload
     * fills only one of the two. initShareContent reads the one its FROM code expects:
     * FROM_DOWNLOAD uses the community item, and the other codes use the lesson.
     */
    public static void startPre (BaseActivity activity, CommunityData data, int from) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, data);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, from);
        activity.startActivityForResult(intent, 1003);
    }

    public static void startPre (BaseActivity activity, LessonData data, int from) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, data);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, from);
        activity.startActivityForResult(intent, 1003);
    }

    private void getInitArgs () {
        Intent intent = getIntent();
        // With no intent, every field keeps its default, so from stays 0 and no share content is
        // built.
        if (intent == null) return;
        communityData = intent.getParcelableExtra(Intent.EXTRA_TEXT);
        lessonData = intent.getParcelableExtra(Intent.EXTRA_INDEX);
        from = intent.getIntExtra(Intent.EXTRA_SHORTCUT_NAME, 0);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.actvitiy_share);
        ButterKnife.bind(this);
        getInitArgs();
        // Depends on getInitArgs having filled from and the data fields first.
        initShareContent();
    }

    private void initShareContent () {
        switch (from) {
            case FROM_CAMP:
                //分享训练营
                baseUrl = HeadUrlUtil.TOEFLURL + "cn/news/share-training-camp?id=%s";
                // The %s takes the item's id; e.g. id 42 gives HeadUrlUtil.TOEFLURL +
                // "cn/news/share-training-camp?id=42".
                baseUrl = String.format(baseUrl, lessonData.getId());
                title = lessonData.getTitle();
                break;
            case FROM_LESSON:
                //分享预习课
                title = lessonData.getTitle();
                baseUrl = HeadUrlUtil.TOEFLURL + "cn/news/share-news?id=%s";
                baseUrl = String.format(baseUrl, lessonData.getId());
                break;
            case FROM_DOWNLOAD:
                //下载资料
                title = communityData.getTitle();
                baseUrl = HeadUrlUtil.TOEFLURL + "cn/news/share-data-download?id=%s";
                baseUrl = String.format(baseUrl, communityData.getId());
                break;
        }
    }

    @OnClick({R.id.iv_wx, R.id.tv_wx, R.id.iv_wx_friends, R.id.tv_wx_friends, com.privetix.http.R.id.tv_cancel})
    public void onViewClicked (View view) {
        // This bitmap is passed only to the Moments share; the chat share gets no image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_lanuer);
        switch (view.getId()) {
            // Icon and label are separate tap targets with identical actions, so either one shares
            // the same title as both heading and description, with the same link.
            case R.id.iv_wx:
                //分享到微信
                ShareProxy.getInstance().shareToWeChat(title, title, baseUrl, this);
                break;
            case R.id.tv_wx:
                //分享到微信
                ShareProxy.getInstance().shareToWeChat(title, title, baseUrl, this);
                break;
            case R.id.iv_wx_friends:
                //分享到朋友圈
                ShareProxy.getInstance().shareToWeChatMoments(title, title, baseUrl, bitmap, this);
                break;
            case R.id.tv_wx_friends:
                //分享到朋友圈
                ShareProxy.getInstance().shareToWeChatMoments(title, title, baseUrl, bitmap, this);
                break;
            case com.privetix.http.R.id.tv_cancel:
                finishWithAnim();
                break;
        }
    }

    @Override
    public void onShareOk (boolean isShare) {
        Log.i("shareOk", "shareOk");
        Intent intent = new Intent();
        intent.putExtra("share", isShare);
        setResult(RESULT_OK, intent);
        finish();
    }
}
