package io.dcloud.H58E83894.data.prelesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A list of texts in the course detail: itemType 1 is who the course suits, 4 the services.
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
