package io.dcloud.H58E83894.data.word;

/**
 * 背词、复习时取到的一个单词及今日进度
 */
public class ReciteWordData {

    private WordDetailInfo wordsInfo;
    /** 上一个单词，没有时为空 */
    private WordDetailInfo.LastWords lastWords;
    private boolean isCollect;
    /** 1 时可跳过 */
    private int type;
    private int reviewWordsNum;
    private int needReviewWordsNum;
    private int reciteWordsNum;
    private int needReciteWordsNum;

    public WordDetailInfo getWordsInfo() {
        return wordsInfo;
    }

    public WordDetailInfo.LastWords getLastWords() {
        return lastWords;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public int getType() {
        return type;
    }

    public int getReviewWordsNum() {
        return reviewWordsNum;
    }

    public int getNeedReviewWordsNum() {
        return needReviewWordsNum;
    }

    public int getReciteWordsNum() {
        return reciteWordsNum;
    }

    public int getNeedReciteWordsNum() {
        return needReciteWordsNum;
    }
}
