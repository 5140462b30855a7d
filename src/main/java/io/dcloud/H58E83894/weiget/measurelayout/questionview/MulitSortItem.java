package io.dcloud.H58E83894.weiget.measurelayout.questionview;

/**
 * One slot of an ordering question: index is its position and answer the option put in it, ""
 * while empty.
 */
public class MulitSortItem {

    private final int index;
    private String answer = "";

    public MulitSortItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
