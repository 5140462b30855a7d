/*
 * Lists notice entries, each with a numbered title and its lines joined into one text block.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseDetailBean;

import java.util.List;

public class CourseNoticeAdapter extends QuikRecyclerAdapter<UpdateCourseDetailBean.DataBean.NoticeBean> {


    public CourseNoticeAdapter(List<UpdateCourseDetailBean.DataBean.NoticeBean> data) {
        super(R.layout.layout_course_notice_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UpdateCourseDetailBean.DataBean.NoticeBean bean) {
        // The two ints are added before the string is joined, so position 0 with title "A" gives
        // "1A".
        helper.setText(R.id.tvNoticeSort, helper.getAdapterPosition() + 1 + bean.getTitle());
        String content = "";

        // Each line is prefixed with a newline, so the block starts with one, and an empty list
        // yields "".
        for (String s : bean.getList()) {
            content += "\n" + s;
        }
        helper.setText(R.id.tvNoticeContent, content);
    }
}
