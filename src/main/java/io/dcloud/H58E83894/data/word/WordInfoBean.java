/*
 * Holds one entry of a word list: its ids, spelling, US and UK phonetics, meaning, US audio, saved
 * state and two review fields. Every field but isCollect is read-only once loaded. Because it is
 * Serializable and holds only strings and ints, an entry can be written out and restored whole.
 */
package io.dcloud.H58E83894.data.word;

import java.io.Serializable;

/**
 * One entry of a word list.
 */
public class WordInfoBean implements Serializable {

    private int id;
    private String wordsId;
    private String word;
    private String phonetic_us;
    private String phonetic_uk;
    private String translate;
    private String us_audio;
    /** Not empty when the word is saved. */
    private String isCollect;
    private String firstStatus;
    private int reviewType;

    public int getId() {
        return id;
    }

    public String getWordsId() {
        return wordsId;
    }

    public String getWord() {
        return word;
    }

    public String getPhonetic_us() {
        return phonetic_us;
    }

    public String getPhonetic_uk() {
        return phonetic_uk;
    }

    public String getTranslate() {
        return translate;
    }

    public String getUs_audio() {
        return us_audio;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * Changes the saved state on this object alone; nothing here stores the change anywhere.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getFirstStatus() {
        return firstStatus;
    }

    public int getReviewType() {
        return reviewType;
    }
}
