/*
 * Shows a word's similar words as tappable rows and reports the tapped row's position through a
 * SelectListener. The list is held as given and read on each bind. A null list yields no rows.
 */
package io.dcloud.H58E83894.word.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.WordDetailInfo;

import java.util.List;

public class WordSimilarAdapter extends RecyclerView.Adapter<WordSimilarAdapter.SimilarHolder> {

    private static final String TAG = "WordSimilarAdapter";

    /**
     * Receives the index of the tapped row in the list this adapter holds.
     */
    public interface SelectListener {
        void onSelect(int position);
    }

    /**
     * Caches the word text and the clickable root layout of each row, so binding does not search
     * the view tree again.
     */
    static class SimilarHolder extends RecyclerView.ViewHolder {
        private TextView word;
        private RelativeLayout rootLayout;

        public SimilarHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.word);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        }
    }

    private Context context;
    /**
     * Held by reference and read on each bind, so changes to it show only after the adapter is
     * notified.
     */
    private List<WordDetailInfo.SimilarWords> similarWordsList;
    private SelectListener selectListener;


    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public WordSimilarAdapter(Context context, List<WordDetailInfo.SimilarWords> similarWordsList) {
        this.context = context;
        this.similarWordsList = similarWordsList;
    }

    @Override
    public SimilarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take the parent's layout params without being
        // attached twice.
        return new SimilarHolder(LayoutInflater.from(context).inflate(R.layout.item_word_detail_word_similar, parent, false));
    }

    @Override
    public void onBindViewHolder(SimilarHolder holder, final int position) {
        final WordDetailInfo.SimilarWords similarWords = similarWordsList.get(position);
        holder.word.setText(similarWords.getWord());

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // Reports the position captured when this row was bound, not one read at tap
                    // time; with no listener set, taps do nothing.
                    selectListener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever reads from it.
        return similarWordsList == null ? 0 : similarWordsList.size();
    }
}
