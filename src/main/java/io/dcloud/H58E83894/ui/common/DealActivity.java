/*
 * Shows a web page in a WebView under a title bar. Callers use startDealActivity, which puts the
 * title, url and type into the Intent through start. onCreate reads them back, fills a fixed title
 * for the consult type when none came, sets up the WebView and loads the url. While the page
 * loads, the chrome client moves the progress bar and, only when the title was empty, shows the
 * page's own title. The back image and the system back key share one path: step back through the
 * page history first, and close the screen only when there is no history left.
 */
package io.dcloud.H58E83894.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

/**
 * Web page screen for ads, consulting, course trials, the dictionary and other links.
 */
public class DealActivity extends BaseActivity {
    /**
     * Page type: online consulting.
     */
    public static final int TYPE_CONSULT = 1;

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

    private String title;
    private String url;
    private int type;

    /**
     * Type 0 matches no named type, so this form never gets the consult default title.
     */
    public static void startDealActivity(Context context, String title, String url) {
        startDealActivity(context, title, url, 0);
    }

    public static void startDealActivity(Context context, String title, String url, int type) {
        start(context, DealActivity.class, title, url, type);
    }

    /**
     * Opens this page, or a page that extends it, from any context.
     */
    static void start(Context context, Class<? extends DealActivity> page, String title, String url, int type) {
        // The page class is a parameter so that NewDealActivity reuses the same extras and the
        // same start path.
        Intent intent = new Intent(context, page);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        newTaskOutside(context, intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A missing extra reads as 0, the same as the three-argument startDealActivity.
        type = getIntent().getIntExtra("type", 0);
        if (TextUtils.isEmpty(title) && type == TYPE_CONSULT) {
            title = "在线咨询";
        }
        tvCenter.setText(title);
        moreContentTitle.setVisibility(View.GONE);
        // This check runs after the consult default is filled in, so a consult page keeps its
        // fixed title and ignores the page's own title.
        initWebView(webView, mProgressBar, tvCenter, TextUtils.isEmpty(title));
        // With no url, nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Keeps links inside this page and moves the progress bar as the page loads; when no title
     * was passed, the page's own title shows.
     */
    private static void initWebView(WebView webView, final ProgressBar progressBar, final TextView titleTv, final boolean useWebTitle) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with http, https included, load in this same WebView and the
                // default handling is skipped; returning false leaves other schemes to the
                // WebView.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less, for example
                // after a link is tapped.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                if (useWebTitle && !TextUtils.isEmpty(webTitle)) {
                    titleTv.setText(webTitle);
                }
            }
        });
    }

    @OnClick(R.id.deal_back_img)
    public void onViewClicked() {
        // Each visited page costs one tap before the screen itself closes.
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
