/*
 * Lists a correct rate for each subject, using the shared score row layout.
 */
package io.dcloud.H58E83894.ui.make.mockexam.adpter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;

public class MockAnalyReportCorrectAdapter extends QuikRecyclerAdapter<MockAnalyReportResult.StatisticsRadarCorrect> {
    public MockAnalyReportCorrectAdapter() {
        super(R.layout.item_mock_report_score_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockAnalyReportResult.StatisticsRadarCorrect item) {
        // Both count columns are hidden because this row shows a single value, the rate, in the
        // total column.
        helper.setGone(R.id.incorrect, true);
        helper.setGone(R.id.correct, true);
        helper.setText(R.id.subject, item.getName());
        helper.setText(R.id.total, item.getRate());
    }
}
