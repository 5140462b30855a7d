/*
 * Shows a two-level word notebook: each outer row is a day group with a select-all icon and an
 * expandable panel holding a WordNoteBookChildAdapter list of that day's words. Selection moves
 * both ways. Tapping the group icon writes its state into the group and into every word. A tap on
 * one word makes the child adapter recompute the group's icon. Either path ends by calling this
 * adapter's OnDataChangeListener, so a screen can refresh totals. Rows expand and collapse on a
 * header tap, and an expanding row is scrolled into view.
 */
package io.dcloud.H58E83894.word.content.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.word.WordNoteBookData;
import io.dcloud.H58E83894.data.word.WordsBean;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class WordNoteBookAdapter extends QuikRecyclerAdapter<WordNoteBookData> {
    /**
     * Outer listener, called after any selection change inside a group and from notifyDataChanged.
     */
    OnDataChangeListener onDataChangeListener;
    /**
     * Shared by the whole adapter, so only the first bind of position 0 auto-expands; later
     * rebinds of that row leave it as the user set it.
     */
    private boolean isFirst = true;

    public WordNoteBookAdapter() {
        super(R.layout.item_word_note_book_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordNoteBookData item) {
        LinearLayout llTimeItem = helper.getView(R.id.ll_time_item);
        ImageView ivTimeTotalSelect = helper.getView(R.id.iv_time_total_select);
        TextView tvDay = helper.getView(R.id.tv_day);
        TextView wordTotal = helper.getView(R.id.tv_word_num);
        ExpandableLayout expandableLayout = helper.getView(R.id.expandable_layout);
        RecyclerView recyclerCContent = helper.getView(R.id.recycler_content);

        ivTimeTotalSelect.setSelected(item.isSelect());
        tvDay.setText(item.getDay());
        wordTotal.setText("(" + item.getTotal() + "个单词)");

        // A fresh child adapter is created on every bind, so nothing in it survives a rebind
        // except what is stored in the word beans.
        WordNoteBookChildAdapter childAdapter = new WordNoteBookChildAdapter();
        recyclerCContent.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCContent.setAdapter(childAdapter);
        childAdapter.setNewInstance(item.getWords());

        childAdapter.setOnDataChangeListener(new OnDataChangeListener() {
            @Override
            public void onDataChanged() {
                // With a null or empty word list the group icon is left as it is, but the outer
                // listener is still called.
                if (childAdapter.getData() != null && childAdapter.getData().size() != 0) {
                    boolean isAllSelect = true;
                    for (int i = 0; i < childAdapter.getData().size(); i++) {
                        if (!childAdapter.getData().get(i).isSelect()) {
                            isAllSelect = false;
                            break;
                        }
                    }
                    // Example: three words with the second unselected stops the loop at index 1,
                    // so the group is stored and shown as unselected.
                    item.setSelectNoSetData(isAllSelect);
                    if (isAllSelect) {
                        ivTimeTotalSelect.setSelected(true);
                    } else {
                        ivTimeTotalSelect.setSelected(false);
                    }
                }
                if (onDataChangeListener != null) {
                    onDataChangeListener.onDataChanged();
                }
            }
        });
        ivTimeTotalSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles from the icon's current view state, then copies that one value into the
                // group and into each word.
                ivTimeTotalSelect.setSelected(!ivTimeTotalSelect.isSelected());
                item.setSelect(ivTimeTotalSelect.isSelected());
                List<WordsBean> wordList = item.getWords();
                if (wordList != null) {
                    for (WordsBean bean : wordList) {
                        bean.setSelect(ivTimeTotalSelect.isSelected());
                    }
                    // Rebinds the child rows and fires the child's listener, which recomputes the
                    // group state and forwards the change to the outer listener.
                    childAdapter.notifyDataChanged();
                }
            }
        });

        if (helper.getAdapterPosition() == 0 && isFirst) {
            expandableLayout.expand();
            isFirst = false;
        }
        // Scrolls to the row's adapter position as read when the expansion update fires, not the
        // position it had when it was bound.
        expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                if (state == ExpandableLayout.State.EXPANDING) {
                    getRecyclerView().smoothScrollToPosition(helper.getAdapterPosition());
                }
            }
        });
        llTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout.toggle();
            }
        });
    }

    /**
     * Rebinds all rows, then tells the outer listener, for changes made from outside the adapter.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataChanged();
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener l) {
        this.onDataChangeListener = l;
    }

    public interface OnDataChangeListener {
        void onDataChanged();
    }
}
