package io.dcloud.H58E83894.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 题目、讲解等 HTML 文本的处理
 */
public class HtmlUtil {

    /**
     * 去掉 script、style 块和所有标签，首尾空白一并去掉；实体（如 &#39;）保留
     */
    public static String delHtmlTag(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        String s = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "");
        return s.trim();
    }

    public static Spanned fromHtml(String html) {
        String s = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(s);
    }

    /**
     * 选项文字去掉标签和开头的选项字母，如 "A. apple"、"(B)apple"、"C、apple" 都得 "apple"
     */
    public static String replaceABC(String option) {
        return delHtmlTag(option).replaceFirst("^\\s*(?:[(（][A-G][)）]|[A-G]\\s*[.、．:：)）])\\s*", "").trim();
    }

    /**
     * 去掉标签，并把 &nbsp; 换成普通空格
     */
    public static String replaceSpace(String html) {
        return delHtmlTag(html).replace("&nbsp;", " ");
    }
}
