package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView for HTML with pictures: pictures are scaled to the width and relative picture
 * addresses get the site's prefix. After setNoScroller it grows to its content and no longer
 * scrolls itself, for use inside an outer scrolling container.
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
     * Shows an HTML text.
     */
    public void setText(String html) {
        loadDataWithBaseURL(null, wrap(html), "text/html", "utf-8", null);
    }

    /**
     * Shows an HTML text; picture addresses starting with "/" get host in front.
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
     * Grows to the content's height and no longer scrolls itself.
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
