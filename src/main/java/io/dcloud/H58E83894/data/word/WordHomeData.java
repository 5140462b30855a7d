package io.dcloud.H58E83894.data.word;

/**
 * 背单词首页：当前词包与学习记录
 */
public class WordHomeData {

    /** 0 时显示提醒红点 */
    private int type;
    private String image;
    private PackInfoBean userCategoryInfo;
    private PackInfoBean.WordReciteInfo wordsInfo;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public PackInfoBean getUserCategoryInfo() {
        return userCategoryInfo;
    }

    public PackInfoBean.WordReciteInfo getWordsInfo() {
        return wordsInfo;
    }
}
