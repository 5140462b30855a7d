/*
 * Lists intensive-listening records fetched page by page from the server and opens the listening
 * screen for a tapped record. The base list fragment gets an adapter, a vertical linear layout,
 * and an observable for each page index that yields that page's items. A tap reads the item at
 * that position from the adapter's data.
 */
package io.dcloud.H58E83894.ui.center.record.listen;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.FineListenRecordData;
import io.dcloud.H58E83894.data.ListenRecordData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.record.adapter.ListenIntensiveRecordAdapter;
import io.dcloud.H58E83894.ui.make.listen.ListenCanvasActivity;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 听力精听练习
 */
public class ListenIntensiveRecordFragment extends BaseListFragment<FineListenRecordData> {

    @Override
    protected QuikRecyclerAdapter<FineListenRecordData> getBaseAdapter() {
        return new ListenIntensiveRecordAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Observable<List<FineListenRecordData>> bindData(int pageIndex) {
        // The page index is sent as a string. The response wrapper is mapped to its inner list, so
        // the base fragment receives plain record items.
        return HttpUtil.fineListenRecord(String.valueOf(pageIndex)).map(new Function<ListenRecordData, List<FineListenRecordData>>() {
            @Override
            public List<FineListenRecordData> apply(ListenRecordData listenRecordData) throws Exception {
                return listenRecordData.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, final int position) {
        // The base handler runs first. Then the tapped item's test id and category are passed to
        // the listening screen, with a fixed last argument of 0.
        super.setOnListItemClickListener(adapter, view, position);
        FineListenRecordData item = (FineListenRecordData) adapter.getData().get(position);
        ListenCanvasActivity.start(getActivity(),item.getTestId(),item.getCatName(),0);
    }
}
