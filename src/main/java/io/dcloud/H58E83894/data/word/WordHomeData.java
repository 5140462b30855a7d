package io.dcloud.H58E83894.data.word;

/**
 * Word home: the current word pack and the study record.
 */
public class WordHomeData {

    /** 0 shows the red reminder dot. */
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
