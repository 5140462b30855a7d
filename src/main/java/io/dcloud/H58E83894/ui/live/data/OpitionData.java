/*
 * One entry for a multi-type list adapter. It implements MultiItemEntity, so the adapter chooses a
 * row layout from getItemType, which returns whatever setItemType stored. The other fields carry a
 * question id, a serial number, a sort text and its sub-part, a correct-type code and a right
 * flag.
 */
package io.dcloud.H58E83894.ui.live.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OpitionData implements MultiItemEntity {
    private boolean isRight;

    private int correctType;

    private String sort;

    private int questionId;

    /**
     * Defaults to 0 until setItemType is called, so an entry that is never set is treated as view
     * type 0.
     */
    private int itemType;

    private int serialNum;

    private String sortSub;

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public String getSortSub() {
        return sortSub;
    }

    public void setSortSub(String sortSub) {
        this.sortSub = sortSub;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }


    public int getCorrectType() {
        return correctType;
    }

    public void setCorrectType(int correctType) {
        this.correctType = correctType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
