/*
 * Shows one category of listening material as a two-column paged grid. The category id and title
 * come from the fragment arguments, which ScientificAmericanActivity sets before the fragment is
 * created. The base list fragment then calls bindData with a page number, getBaseAdapter for the
 * adapter and setOnListItemClickListener on taps. Tapping a cell opens ListenCanvasActivity for
 * that item.
 */
package io.dcloud.H58E83894.ui.make.american;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.ListenSecTpoData;
import io.dcloud.H58E83894.data.make.ListenTpoContentData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.listen.ListenCanvasActivity;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class ListenListFragment extends BaseListFragment<ListenTpoContentData> {
    /**
     * Category id sent to the server for every page; it stays null if the fragment had no
     * arguments.
     */
    private String id;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            title = getArguments().getString("title");
        }
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // The cast requires swRefresh to sit in a LinearLayout; the margin adds 16dp of space on
        // its right.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swRefresh.getLayoutParams();
        layoutParams.setMargins(0, 0, SizeUtils.dp2px(16), 0);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected Observable<List<ListenTpoContentData>> bindData(int page) {
        // Requests the given page of category id and keeps only the content list from the
        // response.
        return HttpUtil.listenClassification(id, String.valueOf(page)).map(new Function<ListenSecTpoData, List<ListenTpoContentData>>() {
            @Override
            public List<ListenTpoContentData> apply(ListenSecTpoData listenSecTpoData) throws Exception {
                return listenSecTpoData.getContentData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        ListenTpoContentData item = (ListenTpoContentData) adapter.getItem(position);
        // Passes the tapped item's id, name and download file as the three values the opened
        // screen starts with.
        ListenCanvasActivity.start(getActivity(), item.getId(), item.getName(), item.getDownloadFile());
    }

    @Override
    protected QuikRecyclerAdapter<ListenTpoContentData> getBaseAdapter() {
        return new ListenListAdapter();
    }
}
