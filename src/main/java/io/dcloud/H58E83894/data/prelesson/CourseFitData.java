package io.dcloud.H58E83894.data.prelesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程详情中的一段文字列表：itemType 1 为适合人群，4 为课程服务
 */
public class CourseFitData implements MultiItemEntity {

    private int itemType;
    private List<String> data;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
