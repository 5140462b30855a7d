package io.dcloud.H58E83894.data.word;

import java.util.List;

/**
 * Sign-in data: the signed days, the line of the day and the totals.
 */
public class SignBeen {

    /** 0 when today is not signed yet. */
    private int type;
    /** Days signed in all. */
    private String num;
    /** Leidou earned by sharing. */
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
     * One signed day.
     */
    public static class SignData {

        /** "yyyy-M-d" */
        private String createDay;

        public String getCreateDay() {
            return createDay;
        }
    }
}
