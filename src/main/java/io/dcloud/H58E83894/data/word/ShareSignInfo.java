/*
 * Holds the values for a sign-in share as strings: sign-in days, today's and total word counts, a
 * share image and two prompt texts.
 */
package io.dcloud.H58E83894.data.word;

public class ShareSignInfo {

    private String signDays;//签到天数
    private String todayWords;//今日完成单词
    private String totalWords;//单词量累计
    private String image;//分享图片


    private String chinese;//分享提示
    private String english;//分享提示

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSignDays() {
        return signDays;
    }

    public void setSignDays(String signDays) {
        this.signDays = signDays;
    }

    public String getTodayWords() {
        return todayWords;
    }

    public void setTodayWords(String todayWords) {
        this.todayWords = todayWords;
    }

    public String getTotalWords() {
        return totalWords;
    }

    public void setTotalWords(String totalWords) {
        this.totalWords = totalWords;
    }


    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getEnglish() {
        return english;
    }

    /**
     * Fills image, chinese, english and signDays from a SignBeen, taking signDays from its num.
     * todayWords and totalWords are left unchanged and must be set separately. A null bean throws
     * NullPointerException before any field changes.
     */
    public void setBuild(SignBeen bean) {
        setImage(bean.getImage());
        setChinese(bean.getChinese());
        setEnglish(bean.getEnglish());
        setSignDays(bean.getNum());

    }
}
