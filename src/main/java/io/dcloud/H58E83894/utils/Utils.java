/*
 * Small stand-alone helpers for toasts, server reply codes, error text, the clipboard, time text,
 * the soft keyboard and view visibility; none of them keeps state.
 */
package io.dcloud.H58E83894.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.exception.ResponseThrowable;

import java.util.Locale;

public class Utils {

    public static void toastShort(Context context, String msg) {
        // A null context or message shows nothing instead of throwing.
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Whether a server reply code means success (1 does).
     */
    public static boolean getHttpMsgSu(int code) {
        return code == BaseResult.SUCCESS;
    }

    /**
     * The text shown to the user when a request fails.
     */
    public static String onError(Throwable throwable) {
        // The message comes from whatever ResponseThrowable.handle returns for this throwable.
        return ResponseThrowable.handle(throwable).getMessage();
    }

    public static void copy(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The label "text" only describes the clip; what gets pasted is the text argument.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Turns a length in milliseconds into "mm:ss".
     */
    public static String formatTime(long millis) {
        // Negative lengths count as 0, and minutes are not capped: 95000 gives "01:35" and 3725000
        // gives "62:05".
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Gives view the focus and shows the soft keyboard.
     */
    public static void keyBordShowFromWindow(Context context, TextView view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Focus comes first because the input method shows the keyboard only for the focused view;
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void removeOnGlobleListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Pass the same listener object that was added; any other object removes nothing.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }
}
