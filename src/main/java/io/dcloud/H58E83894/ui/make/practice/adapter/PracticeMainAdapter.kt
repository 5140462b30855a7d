/*
 * Binds a mixed list of section headings and practice-type cards, picking each row's layout from
 * the entity's itemType as registered in init. Type 0 rows fill only a title. Type 1 rows fill an
 * image, a title and an optional content line. Each branch binds only when the entity is of the
 * matching bean class, so the itemType value and the bean class must agree.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter
import io.dcloud.H58E83894.data.make.practice.PracticeMainTitleBean
import io.dcloud.H58E83894.data.make.practice.PracticeMainTypeBean

class PracticeMainAdapter(data: MutableList<MultiItemEntity>) :
    QuickMultiItemRecyclerAdapter<MultiItemEntity>(data) {

    /**
     * The numbers passed to addItemType must match the values that itemType returns and the cases
     * in convert, or rows get the wrong layout.
     */
    init {
        addItemType(0, R.layout.item_practice_title)
        addItemType(1, R.layout.item_practice_main_type)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                if (item is PracticeMainTitleBean) {
                    helper.setText(R.id.tv_title, item.title)
                }
            }
            1 -> {
                if (item is PracticeMainTypeBean) {
                    helper.setImageResource(R.id.iv_pic, item.img)
                    helper.setText(R.id.tv_title, item.title)
                    // Both branches set visibility because holders are recycled: a row reused
                    // after an item with content would otherwise keep its text view visible. Null
                    // or empty content hides it.
                    if (TextUtils.isEmpty(item.content)) {
                        helper.getView<TextView>(R.id.tv_content).visibility = View.GONE
                    } else {
                        helper.getView<TextView>(R.id.tv_content).visibility = View.VISIBLE
                        helper.setText(R.id.tv_content, item.content)
                    }
                }
            }
        }
    }
}
