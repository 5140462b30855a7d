package io.dcloud.H58E83894.data.word;

import java.io.Serializable;

/**
 * Review options: select holds one meaning a line, answer is the right line.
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
