package io.dcloud.H58E83894.ui.make.practice.read.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.make.practice.read.AnswerSheetData

/**
 * Draws one circle per question, numbered from 1 by adapter position.
 */
class AnswerSheetAdapter : QuikRecyclerAdapter<AnswerSheetData>(R.layout.item_answer_sheet) {
    override fun convert(helper: BaseViewHolder, item: AnswerSheetData) {
        val sotText = helper.getView<TextView>(R.id.tvSheetSort)
        sotText.text = (helper.adapterPosition + 1).toString()
        // A normal item gets a grey border, a done one a blue border, and the current one a filled
        // blue circle with white text. Any other value sets no style here.
        when (item.itemType) {
            AnswerSheetData.ANSWER_ITEM_NORMAL -> {
                sotText.setBackgroundResource(R.drawable.shape_cicre_grey_border)
                sotText.setTextColor(context.resources.getColor(R.color.font_dark_light))
            }
            AnswerSheetData.ANSWER_ITEM_DONE -> {
                sotText.setBackgroundResource(R.drawable.shape_ciclre_blue_border)
                sotText.setTextColor(context.resources.getColor(R.color.font_blue))
            }
            AnswerSheetData.ANSWER_ITEM_CURRENT -> {
                sotText.setBackgroundResource(R.drawable.shape_ciclre_blue)
                sotText.setTextColor(context.resources.getColor(R.color.font_white))
            }
        }
    }
}
