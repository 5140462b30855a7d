package io.dcloud.H58E83894.data.make;

/**
 * 题目的一个选项：选项字母、内容、是否被选中，以及自测批改后的状态（1 正确，2 错误，0 未批改）
 */
public class AnswerData {

    private String option;
    private String content;
    private int control;
    private boolean selected;

    public String getOption() {
        return option;
    }

    public String getContent() {
        return content;
    }

    public int getControl() {
        return control;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
