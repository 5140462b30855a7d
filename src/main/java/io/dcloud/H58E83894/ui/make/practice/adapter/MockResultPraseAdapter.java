/*
 * Shows each parse entry of a mock exam result as a list row, with a header line naming its author
 * and time and the parse text below it.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.practice.MockExamResultData;

public class MockResultPraseAdapter extends QuikRecyclerAdapter<MockExamResultData.QuestionParse> {

    public MockResultPraseAdapter() {
        super(R.layout.item_mock_result_discuss_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MockExamResultData.QuestionParse questionParse) {
        // The user name and creation time are joined into one header line; a null value appears as
        // the text "null" through string concatenation.
        baseViewHolder.setText(R.id.userInfo,"用户"+questionParse.getUserName()+"更新于"+questionParse.getCreateTime());
        baseViewHolder.setText(R.id.userDiscuss,questionParse.getDiscussContent());
    }
}
