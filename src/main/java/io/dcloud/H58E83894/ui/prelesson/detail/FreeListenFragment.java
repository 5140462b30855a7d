/*
 * Shows a list of free recorded lessons fetched from the server, and opens the tapped lesson's
 * page in DealActivity. onCreateFragment inflates a shared RecyclerView layout, then calls
 * initView before initData, so the adapter field exists before the request result reaches it. The
 * request's subscription is registered with addToCompositeDis, and a failure only shows the error
 * message as a toast.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.prelesson.FreeCursorData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.prelesson.adapter.FreeListenAdapter;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 免费听录像
 */
public class FreeListenFragment extends BaseCoreFragment {
    private RecyclerView rvList;
    private FreeListenAdapter adapter;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        setContentView(R.layout.common_recyclerview);
        rvList = (RecyclerView) findViewById(R.id.rv_content);
        initView();
        initData();
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
    }

    private void initView() {
        // Each row is inflated from frag_free_lesson; the empty view is what the list shows while
        // the adapter holds no data, which covers both the wait for the request and an empty
        // server reply.
        adapter = new FreeListenAdapter(R.layout.frag_free_lesson);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter hides the field of the same name; the cast holds
            // because the only data given to this adapter is the FreeCursorData list from
            // initData, and the item's name and URL become the opened page's title and address.
            FreeCursorData item = (FreeCursorData) adapter.getData().get(position);
            Log.i("测试还是说", item.getUrl());
            DealActivity.startDealActivity(getBaseActivity(), item.getName(), item.getUrl());
        });
    }

    private void initData() {
        addToCompositeDis(HttpUtil.getFreeCursor()
                .subscribe(new Consumer<List<FreeCursorData>>() {
                    @Override
                    public void accept(List<FreeCursorData> freeCursorData) throws Exception {
                        // setNewData replaces the whole list rather than appending to it.
                        adapter.setNewData(freeCursorData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                }));
    }
}
