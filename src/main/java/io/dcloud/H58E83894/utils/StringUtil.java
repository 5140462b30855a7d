package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * Takes the first number out of a string, e.g. "￥99.00元" gives "99.00" and "7阅读" gives "7";
     * without a number it gives "0".
     */
    public static String getNumFromStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0";
        }
        Matcher matcher = NUMBER.matcher(str);
        return matcher.find() ? matcher.group() : "0";
    }

    public static boolean isNumber(String str) {
        return !TextUtils.isEmpty(str) && NUMBER.matcher(str.trim()).matches();
    }

    /**
     * Gives 0 when str is not an integer.
     */
    public static int StringToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Gives 0 when str is not an integer.
     */
    public static long StringToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
