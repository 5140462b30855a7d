/*
 * Binds each WordInfoBean to an item_word_list_view row, filling in the word, its US phonetic and
 * its translation, with leading and trailing whitespace trimmed from the translation.
 */
package io.dcloud.H58E83894.word.content.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.word.WordInfoBean

class WordListAdapter : QuikRecyclerAdapter<WordInfoBean>(R.layout.item_word_list_view) {
    override fun convert(helper: BaseViewHolder, item: WordInfoBean) {
        helper.setText(R.id.tvWord, item.word)
                .setText(R.id.tvWordPooh, item.phonetic_us)
                .setText(R.id.tvWordChinese, item.translate.trim())

    }
}
