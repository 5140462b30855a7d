/*
 * Groups one day's words with a day-level selection flag. setSelect pushes the flag down to every
 * word, toggle inverts each word, getAllIds collects selected ids and deleteSelected removes
 * selected words in place. All of these act on the held words list and do nothing useful until it
 * is set.
 */
package io.dcloud.H58E83894.data.word;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WordNoteBookData implements Serializable {
    private String day;
    private String total;
    private List<WordsBean> words;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    /**
     * A non-empty list is copied into a new ArrayList, so later deletions do not touch the
     * caller's list; an empty list is stored as the same reference, and null stays null. Example:
     * passing three words returns early with a three-element copy.
     */
    public void setWords(List<WordsBean> words) {
        if (words!=null){
            this.words = null;
            for (WordsBean wordsBean : words) {

                if (getWords() == null) {
                    this.words = new ArrayList<>();
                    this.words.addAll(words);
                    return;
                }
                getWords().add(wordsBean);
            }
        }
        this.words = words;
    }

    private boolean isSelect;// 是否选中

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        if (getWords() != null)
            for (WordsBean words : getWords()) {
                words.setSelect(select);
            }
        isSelect = select;
    }

    /**
     * Changes only the day flag and leaves each word's own flag as it is.
     */
    public void setSelectNoSetData(boolean select) {
        isSelect = select;
    }

    public List<String> getAllIds() {
        List<String> ids = new ArrayList<>();
        if (getWords() != null)
            for (WordsBean words : getWords()) {
                if (words.isSelect()) {
                    ids.add(words.getWordsId() + "");
                }
            }
        return ids;
    }

    /**
     * true全选 反之
     */
    public boolean toggle() {
        // Starts true, so a null or empty list reports all selected. Example: with one selected
        // and one unselected word, both flip, one ends unselected and the result is false. The day
        // flag isSelect is not updated here.
        boolean allToggle = true;
        if (getWords() != null)
            for (WordsBean words : getWords()) {
                words.setSelect(!words.isSelect());
                if (!words.isSelect())
                    allToggle = false;
            }
        return allToggle;
    }

    /**
     * 删除被选中的
     */
    public void deleteSelected() {
        if (getWords() != null) {
            // Removes through the iterator because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<WordsBean> it = getWords().iterator();
            while (it.hasNext()) {
                WordsBean temp = it.next();
                if (temp.isSelect()) {
                    it.remove();
                }
            }
        }
    }
}
