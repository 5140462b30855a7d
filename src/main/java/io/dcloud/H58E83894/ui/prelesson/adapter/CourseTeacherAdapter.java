/*
 * Shows one card per teacher with a head image, name, performance line and description taken
 * directly from TeacherItemBean.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.utils.GlideUtil;

import java.util.List;

public class CourseTeacherAdapter extends QuikRecyclerAdapter<TeacherItemBean> {


    public CourseTeacherAdapter(List<TeacherItemBean> data) {
        super(R.layout.layout_course_teacher_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherItemBean bean) {
        ImageView ivHead = helper.getView(R.id.ivTeacherHead);
        // The image path is appended to HeadUrlUtil.TOEFLURL_RESOURCE, while TeachersAdapter and
        // TeacherLessonAdapter prefix HeadUrlUtil.TOEFLURL, so the same bean resolves against a
        // different base here.
        GlideUtil.load(HeadUrlUtil.TOEFLURL_RESOURCE + bean.getImage(), ivHead);
        helper.setText(R.id.tvTeacherName, bean.getName());
        helper.setText(R.id.tvTeacherTitle, bean.getPerformance());
        // The description is set as-is, without the HTML handling the other teacher lists apply.
        helper.setText(R.id.tvTeacherDescription, bean.getDescription());
    }
}
