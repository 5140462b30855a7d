/*
 * Lists error-type labels and enables only the label whose position equals the selected index.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter

class QuestionErrorTypeAdapter :
    QuikRecyclerAdapter<String>(R.layout.item_question_error_type) {
    /**
     * Holds a position in data, not an id. It starts at 0, so the first label is enabled by
     * default.
     */
    private var selectedOrder = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.tv_title).isEnabled = selectedOrder == data.indexOf(item)
        helper.setText(R.id.tv_title, item)
    }

    /**
     * Rows show the new selection only after they are rebound.
     */
    fun setSelectedId(id: Int) {
        selectedOrder = id
    }

}
