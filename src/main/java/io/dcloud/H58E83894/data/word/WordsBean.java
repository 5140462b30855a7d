/*
 * One word entry with four string fields (word, phonetic_uk, translate, cate), an int wordsId and
 * a selection flag that WordNoteBookData uses for bulk select, toggle and delete.
 */
package io.dcloud.H58E83894.data.word;

import java.io.Serializable;

public class WordsBean implements Serializable {
    private String word;
    private String phonetic_uk;
    private String translate;
    private String cate;
    /**
     * Zero when unset; WordNoteBookData.getAllIds turns it into decimal text.
     */
    private int wordsId;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPhonetic_uk() {
        return phonetic_uk;
    }

    public void setPhonetic_uk(String phonetic_uk) {
        this.phonetic_uk = phonetic_uk;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public int getWordsId() {
        return wordsId;
    }

    public void setWordsId(int wordsId) {
        this.wordsId = wordsId;
    }

    /**
     * No constructor sets this flag, so it starts false; WordNoteBookData.setSelect and toggle
     * change it through setSelect, and it is not transient, so it is serialized with the word.
     */
    private boolean isSelect;// 是否选中

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
