/*
 * Share panel that sends a title and link to WeChat through ShareProxy. getInstance stores the
 * title and url as arguments, getArgs reads them in onCreate, and onViewCreated hides the other
 * share rows and wires the two WeChat rows. Both rows pass this dialog as the listener, so the
 * proxy's onShareOk closes it. The close image dismisses it directly.
 */
package io.dcloud.H58E83894.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.ShareProxy;

/**
 * The share panel: WeChat friends and WeChat Moments.
 */
public class ShareDialog extends BaseDialog implements ShareProxy.onShareListener {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    @BindView(R.id.wechar_friends_container)
    LinearLayout wechartContainer;
    @BindView(R.id.wechart_circle_container)
    LinearLayout circleContainer;
    @BindView(R.id.qq_container)
    LinearLayout qqContainer;
    @BindView(R.id.qzone_container)
    LinearLayout qzoneContainer;
    @BindView(R.id.sina_weibo_container)
    LinearLayout sinaContainer;
    @BindView(R.id.load_down_container)
    LinearLayout loadContainer;
    @BindView(R.id.diss_share)
    ImageView dissShare;

    private String title;
    private String url;

    public static ShareDialog getInstance(String title, String url) {
        return withStrings(new ShareDialog(), KEY_TITLE, title, KEY_URL, url);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        title = getStringArg(KEY_TITLE);
        url = getStringArg(KEY_URL);
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only WeChat sharing is offered.
        qqContainer.setVisibility(View.GONE);
        qzoneContainer.setVisibility(View.GONE);
        sinaContainer.setVisibility(View.GONE);
        loadContainer.setVisibility(View.GONE);
        wechartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same title goes into both of the first two arguments.
                ShareProxy.getInstance().shareToWeChat(title, title, url, ShareDialog.this);
            }
        });
        circleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Moments share also carries the icon_lanuer drawable, which is decoded from
                // resources again on each tap.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_lanuer);
                ShareProxy.getInstance().shareToWeChatMoments(title, title, url, bitmap, ShareDialog.this);
            }
        });
        dissShare.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onShareOk(boolean isShare) {
        // The dialog closes whatever isShare reports.
        dismiss();
    }
}
