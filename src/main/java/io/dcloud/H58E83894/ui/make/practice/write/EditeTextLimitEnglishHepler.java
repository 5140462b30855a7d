package io.dcloud.H58E83894.ui.make.practice.write;

import android.text.Editable;

/**
 * Keeps an essay in English: removes every character typed into the Editable that is neither
 * printable ASCII nor a line break or tab (Chinese characters, full-width punctuation, emoji).
 */
public class EditeTextLimitEnglishHepler {

    private EditeTextLimitEnglishHepler() {
    }

    /**
     * Called from afterTextChanged. The text is replaced in one edit, so the watcher that runs
     * again on that edit finds nothing left to remove.
     */
    public static void setLimit(Editable editable) {
        StringBuilder kept = null;
        int length = editable.length();
        for (int i = 0; i < length; i++) {
            char c = editable.charAt(i);
            boolean allowed = (c >= 0x20 && c <= 0x7E) || c == '\n' || c == '\r' || c == '\t';
            if (!allowed && kept == null) {
                kept = new StringBuilder(editable.subSequence(0, i));
            } else if (allowed && kept != null) {
                kept.append(c);
            }
        }
        if (kept != null) {
            editable.replace(0, length, kept);
        }
    }
}
