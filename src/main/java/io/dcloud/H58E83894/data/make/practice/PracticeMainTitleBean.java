package io.dcloud.H58E83894.data.make.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 练习首页的分组标题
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
