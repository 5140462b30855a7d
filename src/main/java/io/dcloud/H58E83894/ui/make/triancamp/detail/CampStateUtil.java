/*
 * Static helpers for the training camp screens. getCampStateNum turns a camp's date range into one
 * of three state codes by comparing it with the current clock, and returns 0 when the dates cannot
 * be parsed. countSingDays and mark both work on the check-in day list: mark writes points into
 * today's entry, and countSingDays counts the entries that have points. isPubClassTimeOut compares
 * a live class time with now. None of these methods keep state between calls.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import android.util.Log;

import io.dcloud.H58E83894.data.camp.SingUpData;
import io.dcloud.H58E83894.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CampStateUtil {

    /**
     * These are the state codes that getCampStateNum returns. It returns 0 instead when either
     * date fails to parse.
     */
    public static final int CAMP_OPEN = 600;//进行中
    public static final int CAMP_END = 602;//已结束
    public static final int CAMP_BOOK = 604;//预约阶段

    /**
     * Expects "yyyy.MM.dd-yyyy.MM.dd" or a single "yyyy.MM.dd". A null progress throws
     * NullPointerException.
     */
    public static int getCampStateNum(String progress){
        int state = 0;
        long curr = System.currentTimeMillis();
        long time_start = 0;
        long time_end = 0;
        String[] s = progress.split("-");

        String result_s;
        String result_e;
        // With two parts, the range runs from 00:00:00 on the first day to 23:59:59 on the second.
        // A single date covers that whole day. Only the single form is trimmed, so spaces around
        // the dash are passed on to the parser.
        if(s.length > 1){
            result_s = String.format("%s 00:00:00",s[0]);
            result_e = String.format("%s 23:59:59",s[1]);
        }else{
            result_s = String.format("%s 00:00:00",progress.trim());
            result_e = String.format("%s 23:59:59",progress.trim());
        }

        try {
            time_start = DateUtils.dateToStamp(result_s,"yyyy.MM.dd HH:mm:ss");
            time_end = DateUtils.dateToStamp(result_e,"yyyy.MM.dd HH:mm:ss");

            Log.i("timeee",time_start+"---"+time_end);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.i("时间转化失败","时间转化失败");
        }

        // A failed parse leaves a stamp at 0, so the state stays 0. Both bounds are inclusive: the
        // last second of the end day still counts as open.
        if(time_start!=0 && time_end != 0){
            if(curr > time_end){
                state = CAMP_END; //结束
            }else if(curr < time_start){
                state = CAMP_BOOK; //预约阶段
            }
            else if(curr >= time_start && curr <= time_end){
                state = CAMP_OPEN; //正常阶段
            }
        }
        return state;
    }

    /**
     * Each entry with nonzero points counts as one checked-in day. An empty list gives 0, and a
     * null list throws.
     */
    public static int countSingDays(List<SingUpData> list){
        int num = 0;
        for(SingUpData data : list){
            if(data.getIntegral() != 0){
                num++;
            }
        }
        return  num;
    }

    /**
     * Sets the points on every entry whose time equals today's date in MM.dd form. The caller's
     * objects are changed in place: the returned list is new, but it holds those same objects.
     */
    public static List<SingUpData> mark(List<SingUpData> list, int num){
        List<SingUpData> datList = new ArrayList<>();
        for(SingUpData data : list){
            String t = DateUtils.formatDate(System.currentTimeMillis(),"MM.dd");
            if(t.equals(data.getTime())){
                data.setIntegral(num);
            }
            datList.add(data);
        }
        return datList;
    }

    /**
     * 判断直播公开课是否过期
     */
    public static boolean isPubClassTimeOut(String lottery) {

        // Returns false as soon as a parse gives a time that is not before now. The second attempt
        // runs only when the first format fails or gives a past time.
        long time = System.currentTimeMillis();
        long time_end = 0l;

        try {
            time_end = DateUtils.dateToStamp(lottery,"yyyy-MM-dd HH:mm:ss");
            if(time_end >= time){
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String start = lottery;

        if(start.contains("-")){
            start = start.split("-")[0];
        }

        if(start.contains("年")){
            start.replaceAll("年", ".");
        }
        if(start.contains("月")){
            start.replaceAll("月", ".");
        }
        if(start.contains("日")){
            start.replaceAll("日", ".");
        }
        // A time given as hours and minutes gets ":00" appended as seconds, so it fits the
        // HH:mm:ss pattern.
        if(start.contains(":")){
            start = start+":00";
        }else {
            start = start+"00:00:00";
        }
        Log.d("测试 ","时间:"+start);
        try {
            long aLong = DateUtils.dateToStamp(start,"yyyy.MM.dd HH:mm:ss");
            Log.d("测试 ","时间:"+aLong);
            Log.d("测试 ","时间:"+time);
            if(aLong >= time){
                Log.d("测试 ","没有过期");
                return false;
            }
        } catch (ParseException e) {

            // If the second parse fails, the class counts as timed out.
            e.printStackTrace();
            Log.d("测试 ","解析失败");
            return true;
        }
        return true;

    }
}
