/*
 * Wraps a list of teacher beans as one row for a multi-type list adapter and reports the constant
 * type 3 for every instance; the list is null until set.
 */
package io.dcloud.H58E83894.data.prelesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseTeacherData implements MultiItemEntity {
    private List<TeacherItemBean> itemBeans;

    public List<TeacherItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<TeacherItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
