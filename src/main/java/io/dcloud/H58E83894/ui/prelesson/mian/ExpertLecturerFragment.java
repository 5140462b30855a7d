/*
 * Lists teachers in a vertical list without paging. The base list fragment calls bindData, which
 * fetches the teacher list in one request and unwraps it, and ExpertLectureAdapter draws each row.
 * A tap hands the tapped bean to the teacher detail screen. A PreLessonPresenter is created and
 * registered in onCreate.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.TeacherData;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.prelesson.TeacherDetailActivity;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 托福讲师 列表Fragment
 */
public class ExpertLecturerFragment extends BaseListFragment<TeacherItemBean> {
    /**
     * 接口通讯类
     */
    private PreLessonPresenter preLessonPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, before any view exists, and is handed to the base
        // class through setPresenter.
        preLessonPresenter = new PreLessonPresenter();
        setPresenter(preLessonPresenter);
    }


    @Override
    protected Boolean isLoadMore() {
        return false;
    }

    @Override
    protected QuikRecyclerAdapter<TeacherItemBean> getBaseAdapter() {
        ExpertLectureAdapter expertLectureAdapter = new ExpertLectureAdapter();
        return expertLectureAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Observable<List<TeacherItemBean>> bindData(int page) {

        // The page argument is ignored, so every call makes the same request; this matches
        // isLoadMore returning false.
        return HttpUtil.teacher1().map(new Function<TeacherData, List<TeacherItemBean>>() {
            @Override
            public List<TeacherItemBean> apply(TeacherData data) throws Exception {
                return data.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);

        // The item is cast from the adapter's raw data list, and the whole bean, not just its id,
        // is passed on.
        TeacherItemBean bean = (TeacherItemBean) adapter.getData().get(position);
        TeacherDetailActivity.startTeacherDetail(getActivity(), bean);
    }
}
