/*
 * Holds the data for one step of StepView: its state, a label drawn inside the step's icon, an
 * optional caption drawn under it, and up to three icons picked by state. StepView reads these
 * fields on every draw, and its changeStepState methods write the state, label and first-show flag
 * back.
 */
package io.dcloud.H58E83894.weiget.mystepview;

import android.graphics.drawable.Drawable;

public class StepBean {
    /**
     * StepView checks state against these three values by equality, so any other value draws no
     * icon for the step.
     */
    public static final int STEP_UNDO = -1;//未完成
    /**
     * A constructor that doesn't take a state leaves it at 0 because that is an int field's
     * default, so such a step counts as current.
     */
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;//已完成

    private Drawable defaultDrawable;//默认icon
    /**
     * StepView uses a non-null complete icon as the sign that this step has its own icons. It then
     * calls the icon for the step's state without a null check, so that icon must be set too.
     */
    private Drawable completeDrawable;//完成后的icon
    private Drawable currentDrawable;//正在进行的icon
    private String underText;//icon下方文字
    private String name;//需要显示的文字
    private int state;
    /**
     * When false, StepView skips drawing name over the icon. It starts true and only the
     * constructor that takes it or setFristShow can clear it.
     */
    private boolean isFristShow = true;

    /**
     * Only the icons are set here; name and underText stay null and state stays 0 (current).
     */
    public StepBean(Drawable currentDrawable, Drawable defaultDrawable, Drawable completeDrawable) {
        this.currentDrawable = currentDrawable;
        this.defaultDrawable = defaultDrawable;
        this.completeDrawable = completeDrawable;
    }

    public StepBean(int state) {
        this.state = state;
    }

    public boolean isFristShow() {
        return isFristShow;
    }

    public void setFristShow(boolean fristShow) {
        isFristShow = fristShow;
    }

    /**
     * Leaves every field at its default: no icons or text, state 0 and the first-show flag true.
     */
    public StepBean() {

    }

    public Drawable getDefaultDrawable() {
        return defaultDrawable;
    }

    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public Drawable getCompleteDrawable() {
        return completeDrawable;
    }

    public void setCompleteDrawable(Drawable completeDrawable) {
        this.completeDrawable = completeDrawable;
    }

    public Drawable getCurrentDrawable() {
        return currentDrawable;
    }

    public void setCurrentDrawable(Drawable currentDrawable) {
        this.currentDrawable = currentDrawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    /**
     * Without icons the step falls back to StepView's shared icons, because its complete icon is
     * null.
     */
    public StepBean(String name, String underText, int state) {
        this.name = name;
        this.state = state;
        this.underText = underText;
    }

    public StepBean(String name, String underText, int state, Drawable defaultDrawable, Drawable completeDrawable,
                    Drawable currentDrawable) {
        this.name = name;
        this.underText = underText;
        this.state = state;
        this.defaultDrawable = defaultDrawable;
        this.completeDrawable = completeDrawable;
        this.currentDrawable = currentDrawable;
    }

    public StepBean(int state, Drawable defaultDrawable, Drawable completeDrawable,
                    Drawable currentDrawable) {
        this.state = state;
        this.defaultDrawable = defaultDrawable;
        this.completeDrawable = completeDrawable;
        this.currentDrawable = currentDrawable;
    }

    public StepBean(String name, Drawable defaultDrawable, Drawable completeDrawable,
                    Drawable currentDrawable, int state) {
        this.name = name;
        this.state = state;
        this.defaultDrawable = defaultDrawable;
        this.completeDrawable = completeDrawable;
        this.currentDrawable = currentDrawable;
    }
    public StepBean(String name, boolean isFristShow, int state, Drawable defaultDrawable, Drawable completeDrawable,
                    Drawable currentDrawable) {
        this.name = name;
        this.state = state;
        this.isFristShow = isFristShow;
        this.defaultDrawable = defaultDrawable;
        this.completeDrawable = completeDrawable;
        this.currentDrawable = currentDrawable;
    }

    public String getUnderText() {
        return underText;
    }

    public void setUnderText(String underText) {
        this.underText = underText;
    }

}
