/*
 * Pairs a question id with an item type that describes one answer-sheet cell. The type can change
 * through setItemType, for example from ANSWER_ITEM_CURRENT (3) to ANSWER_ITEM_DONE (2).
 */
package io.dcloud.H58E83894.data.make.practice.read;

/**
 * 答题卡数据
 */
public class AnswerSheetData {
    /**
     * 正常
     */
    public static final int ANSWER_ITEM_NORMAL = 1;
    /**
     * 已经选择
     */
    public static final int ANSWER_ITEM_DONE = 2;
    /**
     * 当前题
     */
    public static final int ANSWER_ITEM_CURRENT = 3;
    /**
     * 正确
     */
    public static final int ANSWER_ITEM_RIGHT = 4;
    /**
     * 错误
     */
    public static final int ANSWER_ITEM_FLASE = 5;
    private int questionId;
    /**
     * Meant to hold one of the constants 1 to 5, but any int is accepted.
     */
    private int itemType;

    public AnswerSheetData(int questionId, int itemType) {
        this.questionId = questionId;
        this.itemType = itemType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
