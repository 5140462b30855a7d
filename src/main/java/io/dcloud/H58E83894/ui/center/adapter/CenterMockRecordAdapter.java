package io.dcloud.H58E83894.ui.center.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.mockexam.PersonMockRecordData;

import java.util.List;

/**
 * The user's mock exam records: an open one can be continued and a finished one opened for its
 * details; either can be started again.
 */
public class CenterMockRecordAdapter extends BaseQuickAdapter<PersonMockRecordData, BaseViewHolder> implements LoadMoreModule {

    public CenterMockRecordAdapter(List<PersonMockRecordData> data) {
        super(R.layout.item_center_mock_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonMockRecordData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // type "1" marks a mock exam still in progress.
        boolean isMocking = "1".equals(item.getType());
        helper.setText(R.id.tv_state, isMocking ? "模考中" : "已完成");
        helper.setText(R.id.tv_continue_or_show_more, isMocking ? "继续模考" : "查看详情");
        helper.setText(R.id.tv_begin_or_restart, "重新开始");
    }
}
