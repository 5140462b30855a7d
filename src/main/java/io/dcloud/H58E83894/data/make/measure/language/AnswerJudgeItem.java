package io.dcloud.H58E83894.data.make.measure.language;

/**
 * One item of a same-or-different question; answer 0 is same, 1 different, -1 not answered.
 */
public class AnswerJudgeItem {

    private String content;
    private int answer = -1;

    public AnswerJudgeItem(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
