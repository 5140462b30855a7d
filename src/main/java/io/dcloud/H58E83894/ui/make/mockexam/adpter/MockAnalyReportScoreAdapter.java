/*
 * Fills the shared score row with a subject's name and its total, correct and incorrect counts.
 */
package io.dcloud.H58E83894.ui.make.mockexam.adpter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;

public class MockAnalyReportScoreAdapter extends QuikRecyclerAdapter<MockAnalyReportResult.ReportTopic> {
    public MockAnalyReportScoreAdapter() {
        super(R.layout.item_mock_report_score_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockAnalyReportResult.ReportTopic item) {
        helper.setText(R.id.subject, item.getName());
        // Appending an empty string turns each count into text. If the getters return int, passing
        // them directly would pick BaseViewHolder's string-resource overload.
        helper.setText(R.id.total, item.getTotal() + "");
        helper.setText(R.id.correct, item.getCorrect() + "");
        helper.setText(R.id.incorrect, item.getIncorrect() + "");
    }
}
