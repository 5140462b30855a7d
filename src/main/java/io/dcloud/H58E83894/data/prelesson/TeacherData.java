/*
 * Holds one list of TeacherItemBean, null until set, stored and returned as the same reference.
 */
package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

public class TeacherData {
    private List<TeacherItemBean> data;

    public List<TeacherItemBean> getData() {
        return data;
    }

    public void setData(List<TeacherItemBean> data) {
        this.data = data;
    }
}
