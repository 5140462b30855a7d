/*
 * Converts a seconds string such as "3.25" into whole milliseconds (3250), first replacing any
 * full-width period with an ASCII one; the string must be non-null and numeric, or the call
 * throws.
 */
package io.dcloud.H58E83894.ui.make.listen;

import android.util.Log;

/**
 * 听力详情
 */
public class ListenCanvasHelp {

    /**
     * 秒数字符串转为毫秒
     */
    public static int dealTime(String time) {
        Log.i("ppp1", time.toString());
        if (time.contains("。"))
            time = time.replace("。", ".");
        String timeResult = time.contains("。") ? time.replace("。", ".") : time;
        return (int) (Double.valueOf(timeResult) * 1000);
    }
}
