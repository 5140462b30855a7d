/*
 * Holds one answer option as a label (sort), its text (content) and a selection flag, and can be
 * stored through Java serialization.
 */
package io.dcloud.H58E83894.data.make.measure;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerItem implements Serializable {

    private static final long serialVersionUID = -8205295782561404775L;
    /**
     * Gson reads this from either "sort" or "option" but always writes it back as "sort"; if one
     * JSON object has both keys, the one read last wins.
     */
    @SerializedName(value = "sort",alternate = {"option"})
    private String sort;
    /**
     * With no annotation, Gson uses the key "isSelected" for this flag, which stays false unless
     * set.
     */
    private boolean isSelected;
    @SerializedName(value = "content",alternate = {"select"})
    private String content;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public AnswerItem(String sort, String content) {
        this.sort = sort;
        this.content = content;
    }


    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Leaves out isSelected, so two items that differ only in selection print the same.
     */
    @Override
    public String toString() {
        return "AnswerItem{" +
                "sort='" + sort + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
