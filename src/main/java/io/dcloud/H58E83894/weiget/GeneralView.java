package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示图文 HTML 的 WebView：图片按宽度缩放，相对地址的图片补上站点前缀。
 * setNoScroller 后按内容撑开高度，自身不再滚动（放进外层滚动容器里用）。
 */
public class GeneralView extends WebView {

    private boolean noScroll;

    public GeneralView(Context context) {
        super(context);
        init();
    }

    public GeneralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * 显示一段 HTML
     */
    public void setText(String html) {
        loadDataWithBaseURL(null, wrap(html), "text/html", "utf-8", null);
    }

    /**
     * 显示一段 HTML；以 "/" 开头的图片地址前面补上 host
     */
    public void setHtmlText(String html, String host) {
        String body = html == null ? "" : html;
        if (!TextUtils.isEmpty(host)) {
            String prefix = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
            body = body.replace("src=\"/", "src=\"" + prefix + "/").replace("src='/", "src='" + prefix + "/");
        }
        loadDataWithBaseURL(host, wrap(body), "text/html", "utf-8", null);
    }

    /**
     * 按内容撑开高度，不再自己滚动
     */
    public void setNoScroller() {
        noScroll = true;
        setOverScrollMode(OVER_SCROLL_NEVER);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (noScroll) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static String wrap(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
