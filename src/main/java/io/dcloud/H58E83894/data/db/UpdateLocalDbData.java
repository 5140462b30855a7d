/*
 * Collects six lists, of X2CateGory, X2CateGoryContent, X2Content, X2ContentExtend, X2ExtentData
 * and X2UserDiscuss. Each list is reached through its own getter and setter. None is checked or
 * copied, so a list that was never set reads back as null, and a caller that changes a returned
 * list changes the one held here.
 */
package io.dcloud.H58E83894.data.db;

import io.dcloud.H58E83894.data.question.X2CateGory;
import io.dcloud.H58E83894.data.question.X2CateGoryContent;
import io.dcloud.H58E83894.data.question.X2Content;
import io.dcloud.H58E83894.data.question.X2ContentExtend;
import io.dcloud.H58E83894.data.question.X2ExtentData;
import io.dcloud.H58E83894.data.question.X2UserDiscuss;

import java.util.List;

public class UpdateLocalDbData {
    /**
     * Each setter replaces the whole list; nothing merges new entries into an existing one.
     */
    private List<X2CateGory> category;
    private List<X2CateGoryContent> categoryContent;
    private List<X2Content> content;
    private List<X2ContentExtend> contentExtend;
    /**
     * The element type is X2ExtentData while the field and its accessors use extendData.
     */
    private List<X2ExtentData> extendData;
    /**
     * Holds the same X2UserDiscuss type that UpFileRecord keeps under userDiscuss.
     */
    private List<X2UserDiscuss> userDiscuss;

    public List<X2CateGory> getCategory() {
        return category;
    }

    public void setCategory(List<X2CateGory> category) {
        this.category = category;
    }

    public List<X2CateGoryContent> getCategoryContent() {
        return categoryContent;
    }

    public void setCategoryContent(List<X2CateGoryContent> categoryContent) {
        this.categoryContent = categoryContent;
    }

    public List<X2Content> getContent() {
        return content;
    }

    public void setContent(List<X2Content> content) {
        this.content = content;
    }

    public List<X2ContentExtend> getContentExtend() {
        return contentExtend;
    }

    public void setContentExtend(List<X2ContentExtend> contentExtend) {
        this.contentExtend = contentExtend;
    }

    public List<X2ExtentData> getExtendData() {
        return extendData;
    }

    public void setExtendData(List<X2ExtentData> extendData) {
        this.extendData = extendData;
    }

    public List<X2UserDiscuss> getUserDiscuss() {
        return userDiscuss;
    }

    public void setUserDiscuss(List<X2UserDiscuss> userDiscuss) {
        this.userDiscuss = userDiscuss;
    }
}
