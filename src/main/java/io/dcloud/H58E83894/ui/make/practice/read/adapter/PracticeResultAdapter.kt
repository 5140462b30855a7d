/*
 * Shows each answer as a small box numbered from 1 by its position. An answerType of 0 gets red
 * text and a red border, and any other value gets green.
 */
package io.dcloud.H58E83894.ui.make.practice.read.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.question.X2UserAnswer

class PracticeResultAdapter : QuikRecyclerAdapter<X2UserAnswer>(R.layout.item_practice_result) {
    override fun convert(helper: BaseViewHolder, item: X2UserAnswer) {
        val tvTitle = helper.getView<TextView>(R.id.tvItemStatus)
        // Position 0 shows "1" and position 6 shows "7", which ends the first line of the
        // seven-column grid that PracticeRecordListAdapter sets up.
        tvTitle.text = (helper.adapterPosition + 1).toString()
        if (item.answerType == 0) {
            tvTitle.setTextColor(context.resources.getColor(R.color.color_red))
            tvTitle.setBackgroundResource(R.drawable.shape_small_2dp_red_border)
        } else {
            tvTitle.setTextColor(context.resources.getColor(R.color.color_green))
            tvTitle.setBackgroundResource(R.drawable.shape_small_2dp_green_border)
        }
    }
}
