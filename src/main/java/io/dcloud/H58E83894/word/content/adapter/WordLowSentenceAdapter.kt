/*
 * Shows sentences in groups, one group per row. Each row gets an optional type heading and a
 * nested vertical list, which WordLowSentenceItemAdapter fills from the group's content.
 */
package io.dcloud.H58E83894.word.content.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.word.WordDetailInfo

class WordLowSentenceAdapter : QuikRecyclerAdapter<WordDetailInfo.LowSentence>(R.layout.item_word_detail_word_low_sentence) {
    override fun convert(helper: BaseViewHolder, item: WordDetailInfo.LowSentence) {
        // An empty type hides the heading, so no blank gap is left above the sentences.
        helper.setGone(R.id.tv_word_type, item.type.isEmpty())
        helper.setText(R.id.tv_word_type, item.type)
        // A new inner adapter and layout manager are attached on every bind, so a recycled row
        // shows only the current group's sentences.
        val adapter = WordLowSentenceItemAdapter()
        helper.getView<RecyclerView>(R.id.rv_word_sentence).adapter = adapter
        helper.getView<RecyclerView>(R.id.rv_word_sentence).layoutManager = LinearLayoutManager(context)
        adapter.setNewInstance(item.content)
    }

}
