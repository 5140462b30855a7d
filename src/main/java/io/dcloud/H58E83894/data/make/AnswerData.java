package io.dcloud.H58E83894.data.make;

/**
 * One option of a question: its letter, text, whether it is chosen, and its state after self
 * marking (1 right, 2 wrong, 0 not marked).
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
