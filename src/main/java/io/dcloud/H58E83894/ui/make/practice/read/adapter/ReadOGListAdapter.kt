/*
 * Shows each OG item as its 1-based number and name. A correct count over the question count is
 * added when statistics exist.
 */
package io.dcloud.H58E83894.ui.make.practice.read.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.question.X2Content

class ReadOGListAdapter : QuikRecyclerAdapter<X2Content>(R.layout.item_read_og_list) {
    override fun convert(helper: BaseViewHolder, item: X2Content) {
        helper.setText(com.privetix.http.R.id.tv_title, "${helper.adapterPosition + 1}.${item.name}")
        val statistics = item.doStatistics
        // A missing statistics object or an allNum of 0 hides the count. With correctNum 3 and
        // questionCount 10, the row shows "3/10".
        if (statistics != null && statistics.allNum != 0) {
            helper.setVisible(R.id.tv_count, true)
            helper.setText(R.id.tv_count, "${statistics.correctNum}/${item.questionCount}")
        } else {
            helper.setVisible(R.id.tv_count, false)
        }
    }
}
