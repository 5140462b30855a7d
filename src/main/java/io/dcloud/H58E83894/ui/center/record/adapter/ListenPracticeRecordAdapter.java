/*
 * Binds a listening-practice record to a row showing a title, a date, a progress bar and a status
 * label. The bar compares answered questions with the total. The label's text and selected state
 * depend on whether every question is done.
 */
package io.dcloud.H58E83894.ui.center.record.adapter;

import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.RecordData;
import io.dcloud.H58E83894.utils.TimeUtils;

/**
 * 听力练习
 */
public class ListenPracticeRecordAdapter extends QuikRecyclerAdapter<RecordData> {
    public ListenPracticeRecordAdapter() {
        super(R.layout.record_item_layout_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordData item) {
        // Without a category the title is only the name, so no leading dash appears.
        if (TextUtils.isEmpty(item.getCatName()))
            helper.setText(R.id.record_item_title_tv, item.getName());
        else
            helper.setText(R.id.record_item_title_tv, item.getCatName() + "-" + item.getName());
        // The stored time is multiplied by 1000 as a long, so 1600000000 becomes 1600000000000
        // with no int overflow, and is then shown as a year-month-day date.
        helper.setText(R.id.record_time, TimeUtils.formatDate(item.getCreatTime() * 1000l, "yyyy-MM-dd"));

        int total = item.getTotal();
        int num = item.getNum();
        ProgressBar bar = helper.getView(R.id.pb_bar);
        bar.setMax(total);
        bar.setProgress(num);
        helper.setText(R.id.tv_status, num + "/" + total);

        // A record counts as finished when num reaches total. At 10/10 the label offers a retest
        // and is unselected; at 4/10 it offers to continue and is selected. A total of 0 also
        // counts as finished.
        if (num >= total) {
            helper.setText(R.id.record_status_tv, getContext().getString(R.string.str_again_make_test));
            helper.getView(R.id.record_status_tv).setSelected(false);
        } else {
            helper.setText(R.id.record_status_tv, getContext().getString(R.string.str_go_on_record_make_topic));
            helper.getView(R.id.record_status_tv).setSelected(true);
        }
    }
}
