package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * 取出字符串里的第一个数字，如 "￥99.00元" 得 "99.00"、"7阅读" 得 "7"；没有数字时得 "0"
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
     * 不是整数时得 0
     */
    public static int StringToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 不是整数时得 0
     */
    public static long StringToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
