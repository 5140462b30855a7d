/*
 * A fixed title row in the mixed list of the practice home; its item type of 0 sets it apart from
 * the entry cards, which report 1.
 */
package io.dcloud.H58E83894.data.make.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group title of the practice home.
 */
public class PracticeMainTitleBean implements MultiItemEntity {

    private String title;

    public PracticeMainTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
