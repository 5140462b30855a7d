package io.dcloud.H58E83894.data.make.measure.language;

/**
 * 判断题的一项；answer 0 相同，1 不同，-1 未作答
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
