/*
 * Builds a SpannableString that colours every case-insensitive occurrence of one or more keywords.
 * The single-keyword overload wraps its argument in an array and delegates to the array version.
 */
package io.dcloud.H58E83894.weiget.measurelayout;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colors keywords in a text.
 */
public class KeywordUtil {

    /**
     * Colors each match of keyword in text (ignoring case) with color.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        return matcherSearchTitle(color, text, new String[]{keyword});
    }

    public static SpannableString matcherSearchTitle(int color, String text, String[] keywords) {
        // A null text gives an empty span instead of failing. Null keywords return the text
        // uncoloured.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || keywords == null) {
            return span;
        }
        // The search runs on lower-cased copies, and the offsets found are applied to the span of
        // the original text.
        String lowerText = text.toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            // Empty keywords are skipped; without this, indexOf would match at the same place
            // forever.
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String lowerKey = keyword.toLowerCase(Locale.ROOT);
            int start = lowerText.indexOf(lowerKey);
            while (start >= 0) {
                int end = start + lowerKey.length();
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after each match, so matches never overlap: "aa" in "aaa" is
                // coloured once, at 0..2.
                start = lowerText.indexOf(lowerKey, end);
            }
        }
        return span;
    }
}
