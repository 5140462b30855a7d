/*
 * Lists training camps ten at a time, with refresh and load-more driven by BaseListActivity, which
 * calls asyncRequest for a refresh and asyncLoadMore for the next page. Both set the shared page
 * counter and call getData. getData sends its response to getDataOk on success or to throwableDeal
 * on error, and each of these ends in updateRecycleView with a state type. The row count of the
 * last successful page is kept for canLoadMore. Tapping a row opens the camp detail, while tapping
 * a view inside a row is routed by the camp's state.
 */
package io.dcloud.H58E83894.ui.make.triancamp;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.http.api.HeadUrlUtil;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.BaseListActivity;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.type.InitDataType;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.make.adapter.TrainCampAdapter;
import io.dcloud.H58E83894.ui.make.triancamp.buy.CommitOrderActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampStateUtil;
import io.dcloud.H58E83894.utils.Utils;

import java.util.List;

/**
 * 全部训练营
 */
public class CampMoreActivity extends BaseListActivity<LessonData> implements TrainCampAdapter.OnItemChildClickListener {

    private RecyclerView.LayoutManager mManager = new LinearLayoutManager(mContext);
    /**
     * One-based page index sent with each request. asyncRequest resets it to 1 and asyncLoadMore
     * increments it before requesting; failed loads decrement it, so the next attempt asks for the
     * same page again.
     */
    private int  page = 1;
    private int  pageSize         = 10;
    /**
     * Row count of the last successful page. It starts equal to pageSize so the first load-more
     * check passes before any response has arrived.
     */
    private int  countCurrentPageSize = pageSize;
    private TrainCampAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        baseTitleTxt.setText("训练营");
    }

    @Override
    protected BaseRecyclerViewAdapter<LessonData> getAdapter() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
         // The adapter is kept in a field as well as returned, and this activity is registered so
         // taps on views inside a row reach onItemChildClick.
         adapter = new TrainCampAdapter(mContext, null, layoutManager);
        adapter.setItemChildClickListener(this);
        return adapter;
    }
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return mManager;
    }

    @Override
    protected void asyncRequest() {
        // A refresh always starts again from the first page, whatever was loaded before.
        page = 1;
        getData(true);
    }

    @Override
    protected void asyncLoadMore() {
        page++;
        getData(false);
    }

    @Override
    protected boolean canLoadMore() {
        // A full page means more rows may exist: 10 rows returned gives 10 >= 10 and allows
        // another load, while 7 rows stops further loading.
        return countCurrentPageSize >= pageSize;
    }

    @Override
    protected void setListener(List<LessonData> data, int position) {
        super.setListener(data, position);
        // The base handler runs first, then the login check returns before navigating when the
        // user must sign in.
        if (needLogin()) return;
        CampDetailActivity.start(this, data.get(position).getId());
    }

    /**
     * Requests the current page. On a success code the returned row count is recorded before the
     * rows are shown. Any other code shows the "no more data" state with TYPE_LOAD_MORE_FAIL and rolls
     * the page back by one.
     */
    private void getData(final boolean isRefresh) {

        HttpUtil.getTrainCamp("706", String.valueOf(page), String.valueOf(pageSize))
                .subscribeWith(new AweSomeSubscriber<BaseResult<List<LessonData>>>() {
                    @Override
                    public void _onNext(BaseResult<List<LessonData>> result) {
                        if (getHttpResSuc(result.getCode())) {
                            countCurrentPageSize = result.getData().size();
                            getDataOk(result.getData(), isRefresh);
                        } else {
                            updateRecycleView(null, "没有更多数据啦", InitDataType.TYPE_LOAD_MORE_FAIL);
                            page--;
                        }
                    }

                    @Override
                    public void _onError(int code, String message) {
                        showToast(message);
                        // The server message is shown as a toast, then throwableDeal sets the list
                        // state and rolls back the page according to isRefresh.
                        throwableDeal(new Throwable(message), isRefresh);
                    }
                });
    }

    /**
     * An empty refresh shows a placeholder message; any load-more counts as loaded, whether or not
     * it brought rows.
     */
    private void getDataOk(List<LessonData> data, boolean isRefresh) {
        if (data != null && !data.isEmpty()) {
            if (isRefresh) {
                updateRecycleView(data, "", InitDataType.TYPE_REFRESH_SUCCESS);
            } else {
                updateRecycleView(data, "", InitDataType.TYPE_LOAD_MORE_SUCCESS);
            }
        } else {
            if (isRefresh) {
                updateRecycleView(data, "暂时没有数据哦", InitDataType.TYPE_REFRESH_FAIL);
            } else {
                updateRecycleView(data, "暂时没有数据哦", InitDataType.TYPE_LOAD_MORE_SUCCESS);
            }
        }
    }

    private void throwableDeal(Throwable e, boolean isRefresh) {
        e.printStackTrace();
        if (isRefresh) {
            updateRecycleView(null, "暂时没有数据哦", InitDataType.TYPE_REFRESH_FAIL);
        } else {
            updateRecycleView(null, "暂时没有数据哦", InitDataType.TYPE_LOAD_MORE_FAIL);
            // Only load-more rolls back, because a refresh always requests page 1 and has no
            // increment to undo.
            page--;
        }
    }

    @Override
    protected String throwMsg(Throwable e) {
        // Error text for the base class comes from Utils.onError.
        return Utils.onError(e);
    }

    /**
     * Routes a button tap by the state code CampStateUtil derives from the commencement value.
     * CAMP_OPEN opens the detail screen and CAMP_BOOK the order screen, both behind the login check.
     * CAMP_END opens DealActivity with a fixed URL and no login check. Any other code ignores the tap.
     */
    private void toCampOther (LessonData lessonData) {
        int campStateNum = CampStateUtil.getCampStateNum(lessonData.getCommencement());
        switch (campStateNum) {
            case CampStateUtil.CAMP_OPEN:
                if (needLogin()) return;
                CampDetailActivity.start(this, lessonData.getId());
                break;
            case CampStateUtil.CAMP_END:
                DealActivity.startDealActivity(this, "", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
                break;
            case CampStateUtil.CAMP_BOOK:
                if (needLogin()) return;
                CommitOrderActivity.start(this, lessonData);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(View v, int position, LessonData data) {
        // Every tapped view inside a row goes through the same state routing, whichever view v or
        // position it was.
        toCampOther(data);
    }
}
