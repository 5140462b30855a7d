package io.dcloud.H58E83894.data.word;

import java.util.List;

/**
 * Review list: the words and the days to choose from.
 */
public class WordListData {

    private List<WordInfoBean> words;
    private List<DaysBean> days;

    public List<WordInfoBean> getWords() {
        return words;
    }

    public List<DaysBean> getDays() {
        return days;
    }
}
