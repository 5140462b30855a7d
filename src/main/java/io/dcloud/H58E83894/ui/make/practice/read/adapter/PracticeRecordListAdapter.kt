/*
 * Draws each practice record as a row of a vertical timeline. The connector lines above and below
 * the dot are hidden at the first and last rows, and the record's title is shown. The record's
 * answers are laid out in a nested seven-column grid by a fresh PracticeResultAdapter. Only the
 * first row shows the detail link, which opens ReadAndListenDetailActivity with the record's flag,
 * content id and record id.
 */
package io.dcloud.H58E83894.ui.make.practice.read.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.make.practice.read.ReadResultData
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenDetailActivity

class PracticeRecordListAdapter : QuikRecyclerAdapter<ReadResultData>(R.layout.item_practice_record_list) {
    override fun convert(helper: BaseViewHolder, item: ReadResultData) {
        // With a single record, position 0 is both first and last, so both connector lines are
        // hidden.
        if (helper.adapterPosition == 0) {
            helper.setVisible(R.id.lineDotUp, false)
            helper.setVisible(R.id.tvItemDetail, true)
        } else {
            helper.setVisible(R.id.lineDotUp, true)
            helper.setGone(R.id.tvItemDetail, true)
        }
        if (helper.adapterPosition == data.size - 1) {
            helper.setVisible(R.id.lineDotDown, false)
        } else {
            helper.setVisible(R.id.lineDotDown, true)
        }
        helper.setText(R.id.tvItemTime, item.mapTitle)
        val recyclerView = helper.getView<RecyclerView>(com.privetix.http.R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 7)
        // A new grid adapter is made on every bind, so a recycled holder never keeps answers from
        // the record it showed before.
        val adapter = PracticeResultAdapter()
        recyclerView.adapter = adapter
        adapter.setNewData(item.x2UserAnswers)

        helper.getView<TextView>(R.id.tvItemDetail).setOnClickListener {
            ReadAndListenDetailActivity.show(item.flag, context, item.contentId, item.recordId)
        }
    }
}
