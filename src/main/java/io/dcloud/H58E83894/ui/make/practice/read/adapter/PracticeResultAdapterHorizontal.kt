/*
 * Draws numbered answer boxes like PracticeResultAdapter, but one selected position is marked. The
 * selected box is filled red or green with white text, and the others keep coloured text on a
 * coloured border. Colour follows answerType: 0 is red and any other value is green.
 */
package io.dcloud.H58E83894.ui.make.practice.read.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.question.X2UserAnswer

class PracticeResultAdapterHorizontal :
    QuikRecyclerAdapter<X2UserAnswer>(R.layout.item_practice_result_horizontal) {

    /**
     * Starts at the first box. Setting it redraws every row, so the old selection loses its fill
     * and the new one gains it. A value outside the list leaves every box unfilled.
     */
    var selectIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: X2UserAnswer) {
        val statusText = helper.getView<TextView>(R.id.tvItemStatus)
        statusText.text = (helper.adapterPosition + 1).toString()
        // Example: with selectIndex 2 and an answerType of 1 at position 2, that box reads "3" in
        // white on solid green.
        if (helper.adapterPosition == selectIndex) {
            statusText.setTextColor(context.resources.getColor(R.color.font_white))
            if (item.answerType == 0) {
                statusText.setBackgroundResource(R.drawable.shape_small_2dp_red)
            } else {
                statusText.setBackgroundResource(R.drawable.shape_small_2dp_green)
            }
        } else {
            if (item.answerType == 0) {
                statusText.setTextColor(context.resources.getColor(R.color.color_red))
                statusText.setBackgroundResource(R.drawable.shape_small_2dp_red_border)
            } else {
                statusText.setTextColor(context.resources.getColor(R.color.color_green))
                statusText.setBackgroundResource(R.drawable.shape_small_2dp_green_border)
            }
        }

    }
}
