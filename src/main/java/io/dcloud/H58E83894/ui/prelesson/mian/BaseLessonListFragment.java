/*
 * Shows one category of lessons as a paged vertical list. The base list fragment calls bindData
 * for each page; bindData requests that category's lessons over HTTP and unwraps the list from the
 * response. A tap opens the detail screen for the tapped lesson's id. The category comes from the
 * "catId" argument, so instances should be made through newInstance.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseMoreData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.prelesson.adapter.ToeflLessonAdapter;
import io.dcloud.H58E83894.ui.prelesson.detail.UpdateCourseDetailActivity;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class BaseLessonListFragment extends BaseListFragment<LessonData> {
    /**
     * This is only a starting value; bindData replaces it from the arguments before every request.
     */
    private String id="1";
    public static BaseLessonListFragment newInstance(String catId) {
        Bundle bundle = new Bundle();
        bundle.putString("catId", catId);
        BaseLessonListFragment fragment = new BaseLessonListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected Boolean isLoadMore() {
        return true;
    }

    @Override
    protected QuikRecyclerAdapter<LessonData> getBaseAdapter() {
        ToeflLessonAdapter toeflLessonAdapter=new ToeflLessonAdapter();
        // The inflated layout is added as a header above the lesson rows. It is inflated with a
        // null parent, so no parent's layout params are applied to it.
        View headView= LayoutInflater.from(getContext()).inflate(R.layout.white_10dpline_view,null);
        toeflLessonAdapter.setHeaderView(headView);
        return toeflLessonAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Observable<List<LessonData>> bindData(int page) {
        // getArguments() is non-null only when arguments were set, as newInstance does.
        id=getArguments().getString("catId");
        return HttpUtil.updateCourseMoreList(id,page).map(new Function<UpdateCourseMoreData, List<LessonData>>() {
            @Override
            public List<LessonData> apply(UpdateCourseMoreData data) throws Exception {
                return data.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The row is read back from the adapter's data list, and only its id is passed on, not the
        // whole object.
        LessonData data= (LessonData) adapter.getData().get(position);
        UpdateCourseDetailActivity.startToeflDetail(getActivity(),data.getId());
    }
}
