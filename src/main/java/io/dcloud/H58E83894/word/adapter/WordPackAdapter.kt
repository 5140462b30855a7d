/*
 * Binds word-package category rows and marks the one whose id matches the remembered selection.
 * setChooseId stores the selected id and redraws the list. convert then compares each item's id
 * with that id to set the choose button's label, selected and enabled state, and whether the "now
 * chosen" tag is shown.
 */
package io.dcloud.H58E83894.word.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.word.WordPackCateBean
import io.dcloud.H58E83894.utils.GlideUtil

class WordPackAdapter :
    QuikRecyclerAdapter<WordPackCateBean>(R.layout.item_wordpackage_type_one_layout) {

    private var chooseCatId = ""

    fun setChooseId(chooseCatId: String) {
        this.chooseCatId = chooseCatId
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change appearance.
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: WordPackCateBean) {
        GlideUtil.load(item.image, holder.getView<ImageView>(R.id.headIv))
        holder.setText(R.id.headTitleTv, item.name)
        holder.setText(R.id.tv_count, "共${item.totle}词")
        holder.getView<TextView>(R.id.tv_choose).isSelected = item.id == chooseCatId
        holder.setVisible(R.id.tv_now_choose,item.id==chooseCatId)
        holder.setText(R.id.tv_choose,if(item.id==chooseCatId) "正在背词" else "立即背词")
        // The matching package's button is disabled, so the package already in use cannot be
        // chosen again from here.
        holder.setEnabled(R.id.tv_choose, item.id!=chooseCatId)
    }
}
