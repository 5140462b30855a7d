package io.dcloud.H58E83894.ui.center.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.mockexam.PersonMockRecordData;

import java.util.List;

/**
 * 个人模考记录：进行中的可继续，已完成的可查看详情；都可以重新开始
 */
public class CenterMockRecordAdapter extends BaseQuickAdapter<PersonMockRecordData, BaseViewHolder> implements LoadMoreModule {

    public CenterMockRecordAdapter(List<PersonMockRecordData> data) {
        super(R.layout.item_center_mock_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonMockRecordData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // type 为 "1" 表示模考进行中
        boolean isMocking = "1".equals(item.getType());
        helper.setText(R.id.tv_state, isMocking ? "模考中" : "已完成");
        helper.setText(R.id.tv_continue_or_show_more, isMocking ? "继续模考" : "查看详情");
        helper.setText(R.id.tv_begin_or_restart, "重新开始");
    }
}
