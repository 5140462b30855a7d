/*
 * Wraps a list of notice beans, nested in UpdateCourseDetailBean, as one row for a multi-type list
 * adapter.
 */
package io.dcloud.H58E83894.data.prelesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseNoticeData implements MultiItemEntity {
    List<UpdateCourseDetailBean.DataBean.NoticeBean> noticeBeans;

    public List<UpdateCourseDetailBean.DataBean.NoticeBean> getNoticeBeans() {
        return noticeBeans;
    }

    public void setNoticeBeans(List<UpdateCourseDetailBean.DataBean.NoticeBean> noticeBeans) {
        this.noticeBeans = noticeBeans;
    }

    @Override
    public int getItemType() {
        // Every instance reports the fixed type 5, which differs from CourseTeacherData's 3, so
        // the two rows stay apart.
        return 5;
    }
}
