/*
 * Shows timing for each subject in the shared score row: average time in the total column and a
 * suggestion in the correct column.
 */
package io.dcloud.H58E83894.ui.make.mockexam.adpter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;

public class MockAnalyReportUseTimeAdapter extends QuikRecyclerAdapter<MockAnalyReportResult.StatisticsSite> {
    public MockAnalyReportUseTimeAdapter() {
        super(R.layout.item_mock_report_score_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockAnalyReportResult.StatisticsSite item) {
        // Only the incorrect column is hidden, because the correct column is reused here for the
        // suggestion text.
        helper.setGone(R.id.incorrect, true);
        helper.setText(R.id.subject, item.getName());
        helper.setText(R.id.total, item.getAveTime());
        helper.setText(R.id.correct, item.getSuggest());
    }
}
