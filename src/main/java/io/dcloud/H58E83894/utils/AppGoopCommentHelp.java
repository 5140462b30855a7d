/*
 * Counts, per calendar day, how often a prompt-worthy event happens and decides whether to show
 * the prompt. The counts live in shared preferences under one key, as a JSON map from a
 * "yyyy-MM-dd" date to a count string. addShowGoodMark adds one to today's entry, and
 * isShowGoodMark reads today, yesterday and the day before.
 */
package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AppGoopCommentHelp {

    public static void addShowGoodMark(){
        String date = TimeUtils.formatDate(System.currentTimeMillis() , "yyyy-MM-dd");
        Map map = JsonUtil.jsonToMap(SharedPref.getString("APP_GOOD_SHOW"));
        int old = 0;
        if (null == map) {
            map = new HashMap();
        } else {
            Object oldObject = map.get(date);
            if (null != oldObject) {
                String oldStr = oldObject.toString();
                // Going through Double accepts both "3" and "3.0" as a stored count.
                if(!TextUtils.isEmpty(oldStr))
                    old = Double.valueOf(oldStr).intValue();
                else
                    old = 0;
            }
        }
        // The count is stored as a string, so a stored "2" becomes "3".
        map.put(date , (old+1) + "");
        SharedPref.setString("APP_GOOD_SHOW" , JsonUtil.toJson(map));
    }

    public static boolean isShowGoodMark(){
        String today = TimeUtils.formatDate(System.currentTimeMillis() , "yyyy-MM-dd");
        // 86400000 ms is one day, so these give yesterday's and the day before's date keys.
        String yesday = TimeUtils.formatDate(System.currentTimeMillis() - 86400000 , "yyyy-MM-dd");
        String beforeyesday = TimeUtils.formatDate(System.currentTimeMillis() - 86400000 * 2 , "yyyy-MM-dd");

        int old1 = 0 , old2 = 0 , old3 = 0 ;

        Map map = JsonUtil.jsonToMap(SharedPref.getString("APP_GOOD_SHOW"));
        if (null == map) {
            map = new HashMap();
        } else {
            //今天 昨天 前天 三天的记录次数分别记为a，b，c
            //(1)当a等于5次，或者a，b，c均不为0次时显示；
            //(2）显示时记录清空从零开始计算；
            Object oldObject = map.get(today);
            if (null != oldObject) {
                String oldStr = oldObject.toString();
                if (!TextUtils.isEmpty(oldStr))
                    old1 = Double.valueOf(oldStr).intValue();
            }

            oldObject = map.get(yesday);
            if (null != oldObject) {
                String oldStr = oldObject.toString();
                if(!TextUtils.isEmpty(oldStr))
                    old2= Double.valueOf(oldStr).intValue();
            }

            oldObject = map.get(beforeyesday);
            if (null != oldObject) {
                String oldStr = oldObject.toString();
                if(!TextUtils.isEmpty(oldStr))
                    old3 = Double.valueOf(oldStr).intValue();
            }
        }

        // Example: today 5 shows even with no earlier counts; today 6 shows only when yesterday
        // and the day before are both nonzero.
        boolean isShow = old1 == 5 || (old1 != 0 && old2 != 0 && old3 != 0);
        if(isShow){
            map.clear();
        }
        // The map is always written back, so a missing or unreadable value is saved as an empty
        // map.
        SharedPref.setString("APP_GOOD_SHOW" , JsonUtil.toJson(map));

        return isShow;
    }

}
