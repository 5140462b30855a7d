/*
 * Lists one day's words with a per-word select icon. A tap flips that word's selected flag,
 * rebinds the list and calls the registered listener, which WordNoteBookAdapter uses to update its
 * group icon.
 */
package io.dcloud.H58E83894.word.content.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.WordsBean;

public class WordNoteBookChildAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> {
    /**
     * Reuses the parent adapter's listener type, so a parent can hand in the same kind of
     * callback.
     */
    WordNoteBookAdapter.OnDataChangeListener onDataChangeListener;


    public WordNoteBookChildAdapter() {
        super(R.layout.item_word_note_list_level_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsBean item) {

        ImageView iv_detail_select = helper.getView(R.id.iv_detail_select);

        helper.setText(R.id.tv_word, item.getWord());
        helper.setText(R.id.tv_pronounce, item.getPhonetic_uk());

        String mTranslate = "";
        if (!TextUtils.isEmpty(item.getTranslate())) {
            mTranslate = item.getTranslate();
            mTranslate = mTranslate.replaceAll("\n", ";");
        }

        iv_detail_select.setSelected(item.isSelect());
        // 选择状态
        iv_detail_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the inverse of the icon's shown state, so the view is only
                // updated through the rebind below.
                item.setSelect(!iv_detail_select.isSelected());
                notifyDataChanged();
            }
        });
    }

    /**
     * Rebinds every row and then calls the listener; without the rebind the icon would not change
     * after a tap.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataChanged();
        }
    }

    public void setOnDataChangeListener(WordNoteBookAdapter.OnDataChangeListener l) {
        this.onDataChangeListener = l;
    }
}
