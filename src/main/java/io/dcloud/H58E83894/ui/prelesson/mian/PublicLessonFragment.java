/*
 * Paged list of public lessons, whose category comes from the "type" argument set by getInstance.
 * The base list fragment calls bindData with each page number. The response is unwrapped to its
 * lesson list and rendered by PubTrainLessonAdapter. Tapping a row opens the camp detail screen
 * for that lesson's id once the login check passes.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class PublicLessonFragment extends BaseListFragment<LessonData> {

    /**
     * Number of lessons requested per page.
     */
    private int pageSize = 10;

    /**
     * Use this factory so the "type" argument exists; getCatId reads it before every page load.
     */
    public static PublicLessonFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        PublicLessonFragment fragment = new PublicLessonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category id sent with each request; it stays 706 unless the type argument is 1.
     */
    private int catId = 706;

    @Override
    protected QuikRecyclerAdapter<LessonData> getBaseAdapter() {
        return new PubTrainLessonAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Observable<List<LessonData>> bindData(int nextPage) {
        // Recomputed before each page, so every request uses the category from the current
        // arguments.
        getCatId();
        return HttpUtil.getPubTrainClass(catId, nextPage, pageSize)
                .map(new Function<BaseResult<List<LessonData>>, List<LessonData>>() {
                    @Override
                    public List<LessonData> apply(BaseResult<List<LessonData>> listBaseResult) throws Exception {
                        // The response wrapper is reduced to its data list, which is what the base
                        // list fragment receives.
                        return listBaseResult.getData();
                    }
                });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs first and the item is read before the login check. When
        // needLogin() returns true, the detail screen is not opened.
        super.setOnListItemClickListener(adapter, view, position);
        LessonData data = (LessonData) adapter.getData().get(position);
        if (needLogin()) return;
        CampDetailActivity.start(getActivity(), data.getId());
    }

    // Picks the category id from the "type" argument
    private void getCatId() {
        // Type 0 maps to 706 and type 1 to 89. Missing arguments or any other type leave catId
        // unchanged.
        if (getArguments() != null && getArguments().getInt("type") == 0) {
            catId = 706;
        } else if (getArguments() != null && getArguments().getInt("type") == 1) {
            catId = 89;
        }
    }
}
