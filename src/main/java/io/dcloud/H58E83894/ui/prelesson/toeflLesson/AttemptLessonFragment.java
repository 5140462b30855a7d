/*
 * Shows a single, unpaged list of free trial lessons from HttpUtil.getFreeCursor in a vertical
 * list. Tapping a row opens DealActivity on that row's URL under the title "试听课程".
 */
package io.dcloud.H58E83894.ui.prelesson.toeflLesson;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.FreeCursorData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.prelesson.adapter.ToeflLessonsAdapter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AttemptLessonFragment extends BaseListFragment<FreeCursorData> {
    @Override
    protected QuikRecyclerAdapter<FreeCursorData> getBaseAdapter() {
        return new ToeflLessonsAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter disDeckAdapter, View disView, int disI) {
        super.setOnListItemClickListener(disDeckAdapter, disView, disI);
        // The raw adapter returns untyped items, so the item at the tapped position is cast back
        // to FreeCursorData to read its link.
        String url = ((FreeCursorData) disDeckAdapter.getData().get(disI)).getUrl();
        // A null or empty URL ends the tap here, so rows without a link open nothing.
        if (TextUtils.isEmpty(url)) return;
        DealActivity.startDealActivity(getActivity(),"试听课程",url);
    }

    @Override
    protected Boolean isLoadMore() {
        // Returning false turns off load-more, so only the first request's list is shown.
        return false;
    }

    @Override
    protected Observable<List<FreeCursorData>> bindData(int page) {
        // The page number is not used, so every call requests the same full list; the map passes
        // it through unchanged.
        return HttpUtil.getFreeCursor()
                .map(new Function<List<FreeCursorData>, List<FreeCursorData>>() {
                    @Override
                    public List<FreeCursorData> apply(List<FreeCursorData> freeCursorData) throws Exception {
                        return freeCursorData;
                    }
                });
    }
}
