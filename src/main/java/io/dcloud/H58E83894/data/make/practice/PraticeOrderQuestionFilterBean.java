/*
 * Holds one option of a practice filter: a title, the ints orderType, difficultyType and type, and
 * the flags itemSelected and isChooseOrder. Each constructor sets the title and one group of
 * values, and whatever it skips keeps its default of 0 or false.
 */
package io.dcloud.H58E83894.data.make.practice;

public class PraticeOrderQuestionFilterBean {
    private String title;
    public PraticeOrderQuestionFilterBean() {
    }

    public PraticeOrderQuestionFilterBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Example: new PraticeOrderQuestionFilterBean("x", 2, 1) sets orderType 2 and difficultyType
     * 1, leaving type at 0 and isChooseOrder false.
     */
    public PraticeOrderQuestionFilterBean(String title, int orderType, int difficultyType) {
        this.title = title;
        this.orderType = orderType;
        this.difficultyType = difficultyType;
    }
    public PraticeOrderQuestionFilterBean(String title, int type,boolean isChooseOrder){
        this.title = title;
        this.isChooseOrder=isChooseOrder;
        this.type=type;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    private int orderType;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getDifficultyType() {
        return difficultyType;
    }

    public void setDifficultyType(int difficultyType) {
        this.difficultyType = difficultyType;
    }

    private int difficultyType;

    private boolean itemSelected = false;

    private boolean isChooseOrder;

    private int type;
}
