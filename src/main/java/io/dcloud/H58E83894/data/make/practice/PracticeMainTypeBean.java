/*
 * A card of the practice home list, holding a title, a description, an int image reference and a
 * practice type, all fixed at construction.
 */
package io.dcloud.H58E83894.data.make.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry card of the practice home; type is a practice type of PracticeConstant.
 */
public class PracticeMainTypeBean implements MultiItemEntity {

    private String title;
    private String content;
    private int img;
    private int type;

    public PracticeMainTypeBean(String title, String content, int img, int type) {
        this.title = title;
        this.content = content;
        this.img = img;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // Item type 1 lets a multi-type adapter give cards their own layout, apart from the
        // PracticeMainTitleBean rows, which report 0.
        return 1;
    }
}
