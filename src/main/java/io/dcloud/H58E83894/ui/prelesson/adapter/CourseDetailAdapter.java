/*
 * Renders a course detail page as a list of sections, each a MultiItemEntity whose item type from
 * 1 to 5 picks a section layout registered in the constructor. convert casts the entity to the
 * data class its type implies and hands the section's nested RecyclerView to one helper. That
 * helper builds a fresh child adapter and layout manager on every bind. Types 1 and 4 share
 * CourseFitData but fill different lists, and type 2 also turns the system bean's nested string
 * lists into CourseSystemData rows.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.CourseFitData;
import io.dcloud.H58E83894.data.prelesson.CourseNoticeData;
import io.dcloud.H58E83894.data.prelesson.CourseSystemData;
import io.dcloud.H58E83894.data.prelesson.CourseTeacherData;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailAdapter extends QuickMultiItemRecyclerAdapter<MultiItemEntity> {


    /**
     * Item types must agree with the casts in convert: an entity whose getItemType returns 1 or 4
     * must be a CourseFitData, or the cast there throws ClassCastException.
     */
    public CourseDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.layout_course_fit_people);
        addItemType(2, R.layout.layout_course_system);
        addItemType(3, R.layout.layout_course_teacher);
        addItemType(4, R.layout.layout_course_server);
        addItemType(5, R.layout.layout_course_notice);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity bean) {
        // A type outside 1 to 5 matches no case and leaves the holder unchanged.
        switch (bean.getItemType()) {
            case 1:
                setFitPeopleUI((CourseFitData) bean, (RecyclerView) holder.getView(R.id.fitRv));
                break;
            case 2:
                UpdateCourseDetailBean.DataBean.SystemBean systemBean = (UpdateCourseDetailBean.DataBean.SystemBean) bean;
                // The hour count is shown with the 课时 suffix, so 24 gives "24课时".
                holder.setText(R.id.tvSystemLong, systemBean.getHour() + "课时");
                setSystemUi(systemBean, (RecyclerView) holder.getView(R.id.SystemRv), (RecyclerView) holder.getView(R.id.SystemRvTime));
                break;
            case 3:
                setTeacherUi((CourseTeacherData) bean, (RecyclerView) holder.getView(R.id.teacherRv));
                break;
            case 4:
                setServerUi((CourseFitData) bean, (RecyclerView) holder.getView(R.id.serverRv));
                break;
            case 5:
                setNoticeUi((CourseNoticeData) bean, (RecyclerView) holder.getView(R.id.noticeRv));
                break;
        }

    }

    private void setNoticeUi(CourseNoticeData bean, RecyclerView view) {
        CourseNoticeAdapter adapter = new CourseNoticeAdapter(bean.getNoticeBeans());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
    }

    private void setServerUi(CourseFitData bean, RecyclerView view) {
        CourseServerAdapter adapter = new CourseServerAdapter(bean.getData());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
    }

    private void setTeacherUi(CourseTeacherData bean, RecyclerView view) {
        CourseTeacherAdapter adapter = new CourseTeacherAdapter(bean.getItemBeans());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
    }

    private void setSystemUi(UpdateCourseDetailBean.DataBean.SystemBean bean, RecyclerView rv, RecyclerView rvTime) {
        List<List<String>> systems = bean.getContent();
        List<CourseSystemData> datas = new ArrayList<>();
        // Each inner list must hold at least two strings; its first two become the
        // CourseSystemData arguments and any further ones are ignored, while a shorter list throws
        // IndexOutOfBoundsException.
        for (List<String> sysbean : systems) {
            datas.add(new CourseSystemData(sysbean.get(0), sysbean.get(1)));
        }
        CourseSystemAdapter adapter = new CourseSystemAdapter(datas);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        //课程周期
        CourseSystemTimeAdapter adapterTime = new CourseSystemTimeAdapter(bean.getCycle());
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTime.setAdapter(adapterTime);
    }


    private void setFitPeopleUI(CourseFitData bean, RecyclerView fitRv) {
        CourseFitAdapter adapter = new CourseFitAdapter(bean.getData());
        // Two columns, so entries fill left to right and the third entry starts the second row.
        fitRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        fitRv.setAdapter(adapter);
    }


}
