package io.dcloud.H58E83894.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

/**
 * The user agreement and privacy policy page.
 */
public class NewDealActivity extends BaseActivity {

    @BindView(R.id.deal_title)
    TextView tvCenter;
    @BindView(R.id.deal_more_content_title)
    TextView moreContentTitle;
    @BindView(R.id.deal_webview)
    WebView webView;
    @BindView(R.id.deal_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.deal_back_img)
    ImageView dealBackImg;

    public static void startDealActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, NewDealActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        tvCenter.setText(title);
        moreContentTitle.setVisibility(View.GONE);
        DealActivity.initWebView(webView, mProgressBar, tvCenter, TextUtils.isEmpty(title));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.deal_back_img)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishWithAnim();
        }
    }

    @Override
    public void onBackPressed() {
        onViewClicked();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
