package io.dcloud.H58E83894.data.word;

import java.util.List;

/**
 * 复习列表：单词与可选的天数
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
