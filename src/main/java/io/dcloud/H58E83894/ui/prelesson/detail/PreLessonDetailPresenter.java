/*
 * Loads one course's detail by id and turns it into the sections of a multi-type list.
 * getPreLessonDetail shows loading and subscribes to the request; on a result it first passes the
 * whole bean to the view, then dealData builds the rows and hands them to showContent. The
 * subscription is added to mCompositeDisposable, and loading is hidden on completion or error.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.prelesson.CourseFitData;
import io.dcloud.H58E83894.data.prelesson.CourseNoticeData;
import io.dcloud.H58E83894.data.prelesson.CourseTeacherData;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseDetailBean;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreLessonDetailPresenter extends PreLessonDetailConstruct.Presenter {
    private List<Integer> drawableIds = Arrays.asList(R.drawable.icon_fit_1, R.drawable.icon_fit_2,
            R.drawable.icon_fit_3, R.drawable.icon_fit_4);

    @Override
    public void getPreLessonDetail(String id) {
        Log.i("debugTest", id);
        // The loading indicator is hidden in _onComplete or _onError.
        mView.showLoading();
        Disposable disposable = HttpUtil.updateCourseDetail(id)
                .subscribeWith(new AweSomeSubscriber<BaseResult<UpdateCourseDetailBean>>() {
                    @Override
                    public void _onNext(BaseResult<UpdateCourseDetailBean> baseResult) {
                        // show gets the full bean before showContent gets the rows, so the view
                        // can fill its header before the section list arrives.
                        mView.show(baseResult.getData());
                        dealData(baseResult.getData().getData());
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.hideLoading();
                    }

                    @Override
                    public void _onComplete() {
                        super._onComplete();
                        mView.hideLoading();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Builds five rows in display order: fit, system, teachers, serve, notice. The fit and serve
     * rows are both CourseFitData and differ only by item type, 1 and 4, which is how the list
     * picks their layout. The system entry is added exactly as the bean returns it, so that getter
     * must yield a MultiItemEntity.
     */
    private void dealData(UpdateCourseDetailBean.DataBean dataBean) {
        List<MultiItemEntity> list = new ArrayList<>();
        CourseFitData fitData = new CourseFitData();
        fitData.setItemType(1);
        fitData.setData(dataBean.getFit());
        list.add(fitData);
        list.add(dataBean.getSystem());

        CourseTeacherData teacherData = new CourseTeacherData();
        teacherData.setItemBeans(dataBean.getTeachers());
        list.add(teacherData);
        CourseFitData serveData = new CourseFitData();
        serveData.setItemType(4);
        serveData.setData(dataBean.getServe());
        list.add(serveData);
        CourseNoticeData noticeData = new CourseNoticeData();
        noticeData.setNoticeBeans(dataBean.getNotice());
        list.add(noticeData);
        mView.showContent(list);
    }
}
