package io.dcloud.H58E83894.data.word;

import java.io.Serializable;

/**
 * 复习选项：select 每行一个释义，answer 为正确的一行
 */
public class WordSelect implements Serializable {

    private String select;
    private String answer;

    public String getSelect() {
        return select;
    }

    public String getAnswer() {
        return answer;
    }
}
