/*
 * Holds the list of WordNoteBookData groups under words_list, null until set and stored without
 * copying.
 */
package io.dcloud.H58E83894.data.word;

import java.util.List;

public class WordNoteData {

    private List<WordNoteBookData> words_list;

    public List<WordNoteBookData> getWords_list() {
        return words_list;
    }

    public void setWords_list(List<WordNoteBookData> words_list) {
        this.words_list = words_list;
    }


}
