/*
 * Binds words in a group result list. Each row shows the word, its US phonetic, its trimmed
 * translation, a collect icon and a status badge. The isReview flag picks how the badge is drawn:
 * learning mode maps firstStatus codes 1–4 to four colored labels, and review mode maps reviewType
 * 0 and 1 to red or green. The flag is read on every bind, so set it before the list is filled.
 */
package io.dcloud.H58E83894.word.content.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.word.WordInfoBean

class WordResultListAdapter : QuikRecyclerAdapter<WordInfoBean>(R.layout.item_word_group_result_list_view) {
    /**
     * False by default, so rows show the firstStatus badge until a caller switches to review mode.
     */
    var isReview = false


    override fun convert(helper: BaseViewHolder, item: WordInfoBean) {
        helper.setText(R.id.tvWord, item.word)
                .setText(R.id.tvWordPooh, item.phonetic_us)
                .setText(R.id.tvWordChinese, item.translate.trim())
        // The icon is selected whenever isCollect holds any non-empty text. Null or empty means
        // not collected.
        helper.getView<ImageView>(R.id.ivCollect).isSelected = !item.isCollect.isNullOrEmpty()
        if (!isReview) {
            setStatus(helper.getView(R.id.tvStatus), item.firstStatus)
        } else {
            setStatusReview(helper.getView(R.id.tvStatus), item.reviewType)
        }


    }



    private fun setStatusReview(tvStatus: TextView, reviewType: Int) {
        // Only 0 (red) and 1 (green) change the badge. Any other reviewType leaves it as it is.
        when (reviewType) {
            0 -> {

                tvStatus.background = tvStatus.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_red_bg)
                tvStatus.text = "错误"
            }
            1 -> {
                tvStatus.background = tvStatus.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_green_bg)
                tvStatus.text = "正确"
            }
        }
    }

    private fun setStatus(tvStatus: TextView, firstStatus: String?) {

        // A null firstStatus leaves the badge untouched. Otherwise the string is parsed as an
        // integer, so "3" gives the yellow badge, and codes outside 1–4 change nothing.
        firstStatus?.let {
            when (it.toInt()) {
                1 -> {
                    tvStatus.background = tvStatus.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_blue_light_bg)
                    tvStatus.text = "熟识"
                }
                2 -> {
                    tvStatus.background = tvStatus.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_green_bg)
                    tvStatus.text = "认识"

                }
                3 -> {
                    tvStatus.background = tvStatus.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_yellow_bg)
                    tvStatus.text = "不认识"

                }
                4 -> {
                    tvStatus.background = tvStatus.resources.getDrawable(R.drawable.shape_no_corner_left_bottom_blue_bg)
                    tvStatus.text = "模糊"

                }


            }
        }


    }




}
