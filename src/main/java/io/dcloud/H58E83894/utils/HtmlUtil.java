package io.dcloud.H58E83894.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Handling of HTML texts such as questions and explanations.
 */
public class HtmlUtil {

    /**
     * Removes script and style blocks, every tag and the surrounding whitespace; entities (such
     * as &#39;) stay.
     */
    public static String delHtmlTag(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }

    public static Spanned fromHtml(String html) {
        String s = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(s);
    }

    /**
     * Removes the tags and the leading option letter from an option text: "A. apple", "(B)apple"
     * and "C、apple" all give "apple".
     */
    public static String replaceABC(String option) {
        return delHtmlTag(option).replaceFirst("^\\s*(?:[(（][A-G][)）]|[A-G]\\s*[.、．:：)）])\\s*", "").trim();
    }

    /**
     * Removes the tags and turns &nbsp; into plain spaces.
     */
    public static String replaceSpace(String html) {
        return delHtmlTag(html).replace("&nbsp;", " ");
    }
}
