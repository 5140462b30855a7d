/*
 * Pages through the high-score case list. A refresh resets page to 1 and requests it, while
 * load-more raises page first and then requests that page. Results reach updateRecycleView tagged
 * with a refresh or load-more type. An empty page counts as success with no data, but a request
 * error also rolls page back through onFail, so the same page is requested again. Tapping a row
 * opens the detail screen for that case's id.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.BaseRefreshFragment;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.type.InitDataType;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.circle.HighScoreExampleData;
import io.dcloud.H58E83894.http.HttpUtil;

import java.util.List;

/**
 * 高分案例
 */
public class HighScoreExampleFragment extends BaseRefreshFragment<HighScoreExampleData> {
    private List<HighScoreExampleData> dataList;
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    /**
     * Holds the number of the last page requested, starting at 1.
     */
    int page = 1;

    @Override
    protected void asyncLoadMore() {
        // The pre-increment means the first load-more after a refresh asks for page 2.
        asyncData(false, ++page);
    }

    @Override
    protected BaseRecyclerViewAdapter<HighScoreExampleData> getAdapter() {
        return new HighStoryAdapter(getActivity(), dataList, manager);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return manager;
    }

    @Override
    protected void asyncRequest() {
        page = 1;
        asyncData(true, page);
    }

    /**
     * The page parameter hides the field of the same name, so nothing in here changes the field.
     */
    private void asyncData(final boolean isRefresh, int page) {
        HttpUtil.getHighScoreExample(page)
                .subscribeWith(new AweSomeSubscriber<BaseResult<List<HighScoreExampleData>>>() {
                    @Override
                    public void _onNext(BaseResult<List<HighScoreExampleData>> recommendHighScoreDataBaseResult) {
                        List<HighScoreExampleData> beans = recommendHighScoreDataBaseResult.getData();
                        // A null or empty list goes to asyncFail with isNoData set, not to the
                        // error path.
                        if (beans != null && !beans.isEmpty()) {
                            // 1: refreshed list, 3: appended page
                            if (isRefresh) {
                                updateRecycleView(beans, "", InitDataType.TYPE_REFRESH_SUCCESS);
                            } else {
                                updateRecycleView(beans, "", InitDataType.TYPE_LOAD_MORE_SUCCESS);
                            }
                        } else {
                            asyncFail(isRefresh, "", true);
                        }

                    }

                    @Override
                    public void _onError(int errorCode, String errorMsg) {
                        asyncFail(isRefresh, errorMsg, false);
                    }
                });
    }

    /**
     * When isNoData is set, an empty page reports a success type with a null list and an empty
     * message. Only real errors use the FAIL types, and only real errors roll page back.
     */
    private void asyncFail(boolean isRefresh, String errorMsg, boolean isNoData) {
        if (isRefresh) {
            updateRecycleView(null, errorMsg, isNoData ? InitDataType.TYPE_REFRESH_SUCCESS : InitDataType.TYPE_REFRESH_FAIL);
        } else {
            updateRecycleView(null, errorMsg, isNoData ? InitDataType.TYPE_LOAD_MORE_SUCCESS : InitDataType.TYPE_LOAD_MORE_FAIL);
        }
        if (!isNoData) {
            onFail();
        }
    }

    private void onFail() {
        // For example, if load-more raised page from 2 to 3 and the request failed, page returns
        // to 2, so the next load-more asks for 3 again. A failed refresh at 1 drops to 0 and is
        // clamped back to 1.
        page--;
        page = page < 1 ? 1 : page;
    }

    @Override
    protected void setListener(List<HighScoreExampleData> recyclerViewAdapter, int position) {
        super.setListener(recyclerViewAdapter, position);
        HighScoreExampleDetailActivity.start(getActivity(), recyclerViewAdapter.get(position).getId());
    }
}
