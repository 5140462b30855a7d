/*
 * Contract between the course-detail presenter and its view: the presenter loads a course by id,
 * and the view receives both the raw detail bean and the list of mixed-type rows built from it.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseDetailBean;

import java.util.List;

public interface PreLessonDetailConstruct {
    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getPreLessonDetail(String id);
    }

    interface View extends MyBaseView {
        void show(UpdateCourseDetailBean detailBean);

        void showContent(List<MultiItemEntity> multiItemEntityList);
    }
}
