/*
 * Renders filter chips and enables the one whose orderType equals the current selection, or whose
 * difficultyType does when orderType is 0. setSelected changes the selection and rebinds every
 * row.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.content.Context
import android.widget.TextView
import com.privetix.http.R
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewHolder
import io.dcloud.H58E83894.data.make.practice.PraticeOrderQuestionFilterBean

class OrderQuestionFilterAdapter(context: Context, data: List<PraticeOrderQuestionFilterBean>) :
    BaseRecyclerViewAdapter<PraticeOrderQuestionFilterBean>(context, data) {


    /**
     * Starts at 5, so before any setSelected call an item with order value 5, or difficulty value
     * 5 when its order value is 0, is the one enabled.
     */
    private var selectid = 5

    /**
     * 绑定数据
     *
     * @param holder
     */
    override fun bindItemViewData(
        holder: BaseRecyclerViewHolder,
        position: Int,
        itemData: PraticeOrderQuestionFilterBean
    ) {
        holder.setText(R.id.tv_title, itemData.title)

        // orderType takes priority over difficultyType. Items with both values at 0 are left
        // untouched.
        if(itemData.orderType!=0){
            holder.getView<TextView>(R.id.tv_title).isEnabled = selectid == itemData.orderType
        }else if(itemData.difficultyType!=0){
            holder.getView<TextView>(R.id.tv_title).isEnabled = selectid == itemData.difficultyType
        }

    }


    /**
     * 获取布局
     *
     * @return
     */
    override fun bindItemViewLayout(viewType: Int): Int {
        // The view ids above resolve through com.privetix.http.R, while the layout comes from the app's
        // own R.
        return io.dcloud.H58E83894.R.layout.item_order_question_filter
    }


    /**
     * 获取布局类型
     *
     * @return
     */
    override fun getEveryItemViewType(position: Int): Int {

        // Every row uses the single view type 0, so all rows share one layout.
        return 0
    }

    fun setSelected(selectid:Int){
        this.selectid = selectid

        // A full rebind is needed because both the previously selected and the newly selected rows
        // change state.
        notifyDataSetChanged()
    }


}
