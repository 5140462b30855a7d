/*
 * Shows the public class list for one fixed category in pages of eight, using the base list
 * activity's refresh and load-more hooks. asyncRequest and asyncLoadMore set page and call
 * getData. getData's result goes to getDataOk and its error goes to throwableDeal, and each picks
 * the list state passed to updateRecycleView. Tapping a row opens the class detail after a login
 * check. A row's child button opens the detail too, or shows a dialog whose content is opened as a
 * link when isPubClassTimeOut is true.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.BaseListActivity;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.type.InitDataType;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.adapter.TrainCampAdapter;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampStateUtil;
import io.dcloud.H58E83894.ui.prelesson.detail.PubClassDetailActivity;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.SimpleWxTipDialog;

import java.util.List;

/**
 * 更多公开课
 */

public class MorePubClassActivity extends BaseListActivity<LessonData> implements TrainCampAdapter.OnItemChildClickListener {
    /**
     * The same manager instance is given to the adapter and returned from getLayoutManager.
     */
    private RecyclerView.LayoutManager mManager = new LinearLayoutManager(mContext);
    private TrainCampAdapter adapter;
    private int page = 1;
    private int pageSize = 8;
    /**
     * Holds the size of the last page received. Starting it at pageSize lets the first load-more
     * check pass before any page arrives.
     */
    private int countCurrentPageSize = pageSize;//当前共有数据
    private String catId = "89";

    @Override
    protected void initView() {
        super.initView();
        baseTitleTxt.setText("公开课");
    }

    @Override
    protected BaseRecyclerViewAdapter<LessonData> getAdapter() {
        adapter = new TrainCampAdapter(mContext, null, mManager, true);
        this.adapter.setItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return mManager;
    }

    @Override
    protected void asyncRequest() {
        // A refresh always restarts from the first page.
        page = 1;
        getData(true);
    }

    @Override
    protected void asyncLoadMore() {
        // page is raised before the request and lowered again in the failure paths, so a failed
        // load-more asks for the same page next time.
        page++;
        getData(false);
    }

    /**
     * With pageSize 8, a page of 8 items keeps load-more on, while a page of 5 sets
     * countCurrentPageSize to 5 and stops it.
     */
    @Override
    protected boolean canLoadMore() {
        // More loads are allowed only while the last page came back full.
        return countCurrentPageSize >= pageSize ? true : false;
    }

    @Override
    protected void setListener(List<LessonData> data, int position) {
        super.setListener(data, position);
        // When needLogin returns true the tap ends here, so the detail screen opens only when it
        // returns false.
        if (needLogin()){
            return;
        }
        PubClassDetailActivity.start(this, data.get(position).getId());
    }

    private void getData(final boolean isRefresh) {

        HttpUtil.getTrainCamp(catId, String.valueOf(page), String.valueOf(pageSize))
                .subscribeWith(new AweSomeSubscriber<BaseResult<List<LessonData>>>() {
                    @Override
                    public void _onNext(BaseResult<List<LessonData>> result) {
                        if (getHttpResSuc(result.getCode())) {
                            // The size is recorded before the list is updated, so canLoadMore
                            // judges by this page.
                            countCurrentPageSize = result.getData().size();
                            getDataOk(result.getData(), isRefresh);
                        } else {
                            updateRecycleView(null, "没有更多数据啦", InitDataType.TYPE_LOAD_MORE_FAIL);
                            page--;
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // A toast is shown, the list state is updated and page is rolled back
                        // on load-more, as in the failure-code branch.
                        showToast(msg);
                        throwableDeal(new Throwable(msg), isRefresh);
                    }
                });
    }

    private void getDataOk(List<LessonData> data, boolean isRefresh) {
        // An empty page ends a refresh as a failure with the empty-state message, but ends a
        // load-more as a success that carries the same message.
        if (data == null || data.isEmpty()) {
            if (isRefresh) {
                updateRecycleView(data, "暂时没有数据哦", InitDataType.TYPE_REFRESH_FAIL);
            } else {
                updateRecycleView(data, "暂时没有数据哦", InitDataType.TYPE_LOAD_MORE_SUCCESS);

            }
        } else {

            if (isRefresh) {
                updateRecycleView(data, "", InitDataType.TYPE_REFRESH_SUCCESS);
            } else {
                updateRecycleView(data, "", InitDataType.TYPE_LOAD_MORE_SUCCESS);
            }
        }
    }

    private void throwableDeal(Throwable throwable, boolean isRefresh) {
        throwable.printStackTrace();
        if (isRefresh) {
            updateRecycleView(null, "暂时没有数据哦", InitDataType.TYPE_REFRESH_FAIL);
        } else {
            updateRecycleView(null, "暂时没有数据哦", InitDataType.TYPE_LOAD_MORE_FAIL);
            page--;
        }
    }

    @Override
    protected String throwMsg(Throwable throwable) {
        return Utils.onError(throwable);
    }

    @Override
    public void onItemChildClick(View view, int position, LessonData data) {
        // When isPubClassTimeOut is true for the commencement value, a dialog is shown instead of
        // the detail screen.
        if (CampStateUtil.isPubClassTimeOut(data.getCommencement())) {
            SimpleWxTipDialog simpleWxTipDialog = new SimpleWxTipDialog(this);
            // A transparent window background leaves only the dialog's own layout visible.
            simpleWxTipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            simpleWxTipDialog.setContentListener(new SimpleWxTipDialog.OnClickContentListener() {
                @Override
                public void onContent(String content) {
                    // The dialog returns a string, which is parsed as a Uri and opened with
                    // ACTION_VIEW, so any app that handles that link receives it.
                    Uri uri = Uri.parse(content);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            });
            simpleWxTipDialog.show();

        } else {
            if (needLogin()){
                return;
            }
            PubClassDetailActivity.start(this, data.getId());
        }
    }
}
