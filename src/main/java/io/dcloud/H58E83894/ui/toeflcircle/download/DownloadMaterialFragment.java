/*
 * Shows a paged list of downloadable study materials for one section id, fetching each page with
 * HttpUtil.HighList and keeping only the payload of the BaseResult. Tapping a row opens
 * DownloadRichTextActivity with that row's id. The section id must arrive through newInstance's
 * "sId" argument before init reads it. mManager is set only when a layout manager is requested,
 * and _onResume_ refreshes only after that.
 */
package io.dcloud.H58E83894.ui.toeflcircle.download;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.DownloadData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.ExamInfoAdapter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 学习资料下载
 */
public class DownloadMaterialFragment extends BaseListFragment<DownloadData> {
    public static int REQUEST_ID_DOWNLOAD = 9;
    private int id;
    private LinearLayoutManager mManager;

    /**
     * Stores the section id under "sId"; init reads the same key, so both must change together.
     */
    public static DownloadMaterialFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("sId", id);
        DownloadMaterialFragment downloadMaterialFragment = new DownloadMaterialFragment();
        downloadMaterialFragment.setArguments(bundle);
        return downloadMaterialFragment;
    }

    @Override
    protected void init() {
        super.init();
        // getArguments() is null unless the fragment came from newInstance (or had arguments set
        // another way), so this line depends on that factory.
        id = getArguments().getInt("sId");
    }

    @Override
    protected QuikRecyclerAdapter<DownloadData> getBaseAdapter() {
        return new ExamInfoAdapter();
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        List<DownloadData> data = adapter.getData();
        // position indexes the adapter's data directly; the null check below only skips a null
        // entry in the list.
        DownloadData detailData = data.get(position);
        if (detailData != null) {

            DownloadRichTextActivity.startCommunity(getActivity(), detailData.getId());
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new manager is built on every call; the field matters mainly as the marker checked in
        // _onResume_.
        mManager = new LinearLayoutManager(getActivity());
        return mManager;
    }

    @Override
    protected Observable<List<DownloadData>> bindData(int page) {
        // The page number is passed straight to the request; the map keeps only getData(), so the
        // result code and message are dropped here.
        return HttpUtil.HighList(id, page)
                .map(new Function<BaseResult<List<DownloadData>>, List<DownloadData>>() {
                    @Override
                    public List<DownloadData> apply(BaseResult<List<DownloadData>> listBaseResult) throws Exception {
                        return listBaseResult.getData();
                    }
                });
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // A resume that happens before getLayoutManager has run leaves mManager null, so no
        // refresh is triggered.
        if (null != mManager) {
            setBaseListRefresh();
        }
    }

}
