package io.dcloud.H58E83894.utils.web;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Turns the HTML of questions and passages into displayable text, without the line breaks that
 * closing paragraphs leave at its end.
 */
public class HtmlParser {

    public static Spanned fromHtml(String html) {
        String s = html == null ? "" : html;
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(s);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        int end = builder.length();
        while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) {
            end--;
        }
        builder.delete(end, builder.length());
        return builder;
    }
}
