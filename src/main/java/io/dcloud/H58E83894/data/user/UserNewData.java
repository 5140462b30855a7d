/*
 * Holds the logged-in user's profile: study counts and a chart, account fields, plan fields and
 * the teaching assistant's contact. There is no constructor and most fields have only getters, so
 * nothing in the class sets them; nickname, image, phone, email and userPass have setters and can
 * be changed after creation. BarChartData carries one chart day with read-only fields of its own.
 */
package io.dcloud.H58E83894.data.user;

import java.util.List;

/**
 * Profile of the logged-in user.
 */
public class UserNewData {
    private int doNum;
    /**
     * A String, not a number, so any arithmetic on it needs parsing first.
     */
    private String defeat;
    private List<BarChartData> chart;


    /**
     * id and uid are separate ints, both read-only here.
     */
    private int id;
    private int uid;
    private String userName;
    private String nickname;
    private String image;
    private String phone;
    private String email;
    private String userPass;
    /** 1 when a password is set. */
    private int pass;
    /** 1 when the study plan is filled in. */
    private int research;
    /**
     * plan_date and plan_score are Strings, and the underscore names carry into their accessors:
     * getPlan_date and getPlan_score.
     */
    private String plan_date;
    private String plan_score;
    private int taskDays;
    /** Number of today's tasks done. */
    private int complete_num;
    /** WeChat id of the teaching assistant. */
    private String weChat;
    private String weChatImage;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public int getPass() {
        return pass;
    }

    public int getResearch() {
        return research;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public String getPlan_score() {
        return plan_score;
    }

    public int getTaskDays() {
        return taskDays;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getWeChatImage() {
        return weChatImage;
    }

    /**
     * One day of the study chart.
     */
    public static class BarChartData {

        /**
         * Text label of the day; count and rate are the ints shown for it.
         */
        private String days;
        private int count;
        private int rate;

        public String getDays() {
            return days;
        }

        public int getCount() {
            return count;
        }

        public int getRate() {
            return rate;
        }
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getDoNum() {
        return doNum;
    }

    public String getDefeat() {
        return defeat;
    }

    public List<BarChartData> getChart() {
        return chart;
    }
}
