package io.dcloud.H58E83894.data.word;

import java.util.List;

/**
 * 签到信息：已签日期、每日一句与统计
 */
public class SignBeen {

    /** 0 今日未签 */
    private int type;
    /** 累计签到天数 */
    private String num;
    /** 分享所得雷豆 */
    private String integral;
    private String english;
    private String chinese;
    private String image;
    private String userAllWords;
    private String toDayWords;
    private List<SignData> data;

    public int getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public String getIntegral() {
        return integral;
    }

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }

    public String getImage() {
        return image;
    }

    public String getUserAllWords() {
        return userAllWords;
    }

    public String getToDayWords() {
        return toDayWords;
    }

    public List<SignData> getData() {
        return data;
    }

    /**
     * 签到的一天
     */
    public static class SignData {

        /** "yyyy-M-d" */
        private String createDay;

        public String getCreateDay() {
            return createDay;
        }
    }
}
