package io.dcloud.H58E83894.word.content.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.word.WordDetailInfo;
import io.dcloud.H58E83894.utils.HtmlUtil;

/**
 * The list of users' memory aids on the word detail screen, one aid per row.
 */
public class WordNetNoteAdapter extends QuikRecyclerAdapter<WordDetailInfo.Mnemonic> {

    public WordNetNoteAdapter() {
        super(R.layout.item_word_net_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordDetailInfo.Mnemonic item) {
        helper.setText(R.id.tv_note_content, HtmlUtil.fromHtml(item.getContent()));
    }
}
