/*
 * Wraps one WordInfoBean under words, null until set.
 */
package io.dcloud.H58E83894.data.word;

public class WordQueryData {

    private WordInfoBean words;

    public WordInfoBean getWords() {
        return words;
    }

    public void setWords(WordInfoBean words) {
        this.words = words;
    }

}
