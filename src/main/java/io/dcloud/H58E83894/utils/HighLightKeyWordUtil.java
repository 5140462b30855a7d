/*
 * Builds a SpannableString in which each case-insensitive match of a keyword is coloured, and
 * optionally made bold.
 */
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
 * Highlights the word in example sentences.
 */
public class HighLightKeyWordUtil {

    /**
     * Colors each match of keyword in text (ignoring case) with colorRes; bold true also makes
     * it bold.
     */
    public static SpannableString getHighLightKeyWord(int colorRes, String text, String keyword, boolean bold) {
        // Null text becomes an empty span, and an empty text or keyword comes back with no spans.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return span;
        }
        int color = ContextCompat.getColor(CommonApplication.getInstance(), colorRes);
        // Matching runs on lower-cased copies while the spans go on the original text: keyword
        // "Run" in "run, Runner" marks 0–3 and 5–8.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            int end = start + lowerKey.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Searching again from end rather than start+1 keeps matches from overlapping: "aa" in
            // "aaaa" marks 0–2 and 2–4.
            start = lowerText.indexOf(lowerKey, end);
        }
        return span;
    }
}
