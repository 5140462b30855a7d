package io.dcloud.H58E83894.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.privetix.http.app.CommonApplication;

import java.util.Locale;

/**
 * 例句里的单词高亮
 */
public class HighLightKeyWordUtil {

    /**
     * 把 text 中出现的每个 keyword（不分大小写）染成 colorRes 的颜色；bold 为 true 时同时加粗
     */
    public static SpannableString getHighLightKeyWord(int colorRes, String text, String keyword, boolean bold) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return span;
        }
        int color = ContextCompat.getColor(CommonApplication.getInstance(), colorRes);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            int end = start + lowerKey.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = lowerText.indexOf(lowerKey, end);
        }
        return span;
    }
}
