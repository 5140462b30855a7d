/*
 * Draws one row of a full-mock result list for each MockExamAllResultListBean. Listening and
 * reading rows show the correct count and the time used. Every other type shows only the time, in
 * the correct-rate view.
 */
package io.dcloud.H58E83894.ui.make.mockexam.adpter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.make.mockexam.MockExamAllResultListBean

/**
 * 全部模考时的item
 */

class MockExanAllMakeDetailsAdapter
    : QuikRecyclerAdapter<MockExamAllResultListBean>(R.layout.item_mock_exam_all_make_details) {

    override fun convert(helper: BaseViewHolder, item: MockExamAllResultListBean) {

        helper.setText(com.privetix.http.R.id.tv_title, item.title)

        // For example, type "listen" with correct 8 and total 10 shows "正确数：8/10" and a visible
        // time line.
        if (item.type in mutableListOf("listen", "read")) {
            helper.setText(R.id.tv_correct_rate, "正确数：${item.correct}/${item.total}")
            helper.setText(R.id.tv_use_time, "用时：${item.useTime}")
            // Visibility is set in both branches because a recycled holder may still have
            // tv_use_time GONE from a non-listen/read row.
            helper.getView<TextView>(R.id.tv_use_time).visibility = View.VISIBLE
        } else {
            // The correct-rate view is reused to show the time, and the separate time view is
            // hidden.
            helper.setText(R.id.tv_correct_rate, "用时：${item.useTime}")
            helper.getView<TextView>(R.id.tv_use_time).visibility = View.GONE
        }
    }
}
