package io.dcloud.H58E83894.data.word;

/**
 * A meaning option in review.
 */
public class ReviewItemBean {

    private int wordId;
    private String chinese;
    private String english;
    private boolean right;
    /** The question has been answered. */
    private boolean choosed;
    /** The user chose this option. */
    private boolean userChoose;

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getEnglish() {
        return english;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isUserChoose() {
        return userChoose;
    }

    public void setUserChoose(boolean userChoose) {
        this.userChoose = userChoose;
    }

    /** Same flag as isUserChoose(); Kotlin callers write it as userChoose. */
    public boolean getUserChoose() {
        return userChoose;
    }
}
