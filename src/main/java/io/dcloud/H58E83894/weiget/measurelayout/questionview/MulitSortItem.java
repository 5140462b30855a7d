package io.dcloud.H58E83894.weiget.measurelayout.questionview;

/**
 * 排序题的一个空位：index 是第几个位置，answer 是填进去的选项，空着时为 ""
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
