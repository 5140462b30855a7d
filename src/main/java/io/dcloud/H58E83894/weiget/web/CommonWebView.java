package io.dcloud.H58E83894.weiget.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

import io.dcloud.H58E83894.utils.SharedPref;

/**
 * Shows HTML texts such as question passages. showDarkModel switches to light text on a dark
 * background by the night mode setting.
 */
public class CommonWebView extends WebView {

    private String html = "";
    private boolean dark;

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String html) {
        this.html = html == null ? "" : html;
        render();
    }

    /**
     * Reads the night mode setting and shows the text again.
     */
    public void showDarkModel() {
        dark = SharedPref.isDarkModel();
        setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        render();
    }

    private void render() {
        String style = dark
                ? "body{background:#000000;color:#FFFFFF;}"
                : "body{background:#FFFFFF;color:#333333;}";
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>" + style + "img{max-width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + html + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
