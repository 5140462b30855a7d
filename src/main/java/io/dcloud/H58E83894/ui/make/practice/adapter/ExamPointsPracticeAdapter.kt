/*
 * Shows each X2CateGory as its name plus a count line built as "共" + questionCount + "篇", so a
 * count of 12 reads "共12篇".
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.question.X2CateGory

class ExamPointsPracticeAdapter :
    QuikRecyclerAdapter<X2CateGory>(R.layout.item_topic_public_layout_content) {
    override fun convert(helper: BaseViewHolder, item: X2CateGory) {
        helper.setText(R.id.content_title,item.name)
        helper.setText(R.id.content_num,"共"+item.questionCount+"篇")
    }
}
