/*
 * Fills each item_mock_exam_type row from a MockExamTypeBean: its title and content text and its
 * image. Every position reports view type 0, so all rows share that one layout.
 */
package io.dcloud.H58E83894.ui.make.mockexam.adpter

import android.content.Context
import android.widget.ImageView

import com.privetix.http.R

import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewHolder
import io.dcloud.H58E83894.data.make.mockexam.MockExamTypeBean

/**
 * 模考主页面
 */
class MockExamTypeAdapter(context: Context, data: List<MockExamTypeBean>)
    : BaseRecyclerViewAdapter<MockExamTypeBean>(context, data) {

    override fun bindItemViewData(holder: BaseRecyclerViewHolder, position: Int, itemData: MockExamTypeBean) {
        // The view ids come from com.privetix.http.R, but the layout comes from the app's R, so
        // those ids must match views inside item_mock_exam_type.
        holder.setText(R.id.tv_title, itemData.title)
        holder.setText(R.id.tv_content, itemData.content)
        // img is used directly as a drawable resource id.
        holder.getView<ImageView>(R.id.img).setImageResource(itemData.img)
    }

    override fun bindItemViewLayout(viewType: Int): Int {
        return io.dcloud.H58E83894.R.layout.item_mock_exam_type
    }

    override fun getEveryItemViewType(position: Int): Int {
        return 0
    }

}
