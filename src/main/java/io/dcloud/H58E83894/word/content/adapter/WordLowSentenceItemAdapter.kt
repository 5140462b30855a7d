/*
 * Fills each nested sentence row with a single line of text: the English sentence, two tab
 * characters, then its Chinese translation.
 */
package io.dcloud.H58E83894.word.content.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.word.WordDetailInfo

class WordLowSentenceItemAdapter : QuikRecyclerAdapter<WordDetailInfo.Sentence>(R.layout.item_word_detail_word_low_sentence_item) {
    override fun convert(helper: BaseViewHolder, item: WordDetailInfo.Sentence) {
        helper.setText(R.id.tvContent, item.english + "\t\t" + item.chinese)
    }


}
