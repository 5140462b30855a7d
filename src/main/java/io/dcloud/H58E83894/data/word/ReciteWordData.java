package io.dcloud.H58E83894.data.word;

/**
 * A word fetched for reciting or review, with today's progress.
 */
public class ReciteWordData {

    private WordDetailInfo wordsInfo;
    /** The previous word; null when there is none. */
    private WordDetailInfo.LastWords lastWords;
    private boolean isCollect;
    /** 1 when the word can be skipped. */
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
