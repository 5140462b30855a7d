/*
 * Builds a question-record panel for a results screen. The constructor inflates one of two layouts
 * and sets a five- or seven-column grid, and later either setData or setReportData fills the title
 * and the grid. Both setters write to the same title view and adapter, so whichever runs last
 * decides what is shown.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResult;
import io.dcloud.H58E83894.ui.make.practice.adapter.ListenRecordInResultAdapter;

/**
 * 听力阅读记录
 *
 */

public class ListenRecordLayout extends RelativeLayout {
    private Context mContext;
    private View mRootView;
    private TextView questionNum;
    private RecyclerView questionRv;
    private RecyclerSpace recyclerSpace;
    private ListenRecordInResultAdapter mAdapter;

    public ListenRecordLayout(Context context, String type) {
        super(context);
        this.mContext = context;
        // Only the exact string "listen" picks the listen layout; any other value, null included,
        // gets the read layout.
        if ("listen".equals(type)) {
            // Inflated with this as parent but not attached, so its layout params come from this
            // RelativeLayout; the addView at the end of the constructor attaches it.
            mRootView = LayoutInflater.from(context).inflate(R.layout.view_listen_record_layout, this, false);
        } else {
            mRootView = LayoutInflater.from(context).inflate(R.layout.view_read_record_layout, this, false);
        }
        questionNum = mRootView.findViewById(R.id.questionNum);
        questionRv = mRootView.findViewById(R.id.questionRv);
        // The same test sets the column count: "listen" gives 5 per row, everything else gives 7.
        if ("listen".equals(type)) {
            questionRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        } else {
            questionRv.setLayoutManager(new GridLayoutManager(mContext, 7));
        }
        recyclerSpace = new RecyclerSpace(10);
        questionRv.addItemDecoration(recyclerSpace);
        this.mAdapter = new ListenRecordInResultAdapter();
        this.questionRv.setAdapter(this.mAdapter);
        this.addView(mRootView);
    }

    /**
     * A null argument is ignored, so the title and list shown before stay on screen; setReportData
     * behaves the same way.
     */
    public void setData(MockResult.ResultQuestion resultQuestion) {
        if (resultQuestion != null) {
            this.questionNum.setText(resultQuestion.getTitle());
            this.mAdapter.setNewData(resultQuestion.getData());
        }
    }

    public void setReportData(MockAnalyReportResult.ReportQuestion reportData) {
        if (reportData != null) {
            this.questionNum.setText(reportData.getTitle());
            this.mAdapter.setNewData(reportData.getData());
        }
    }
}
