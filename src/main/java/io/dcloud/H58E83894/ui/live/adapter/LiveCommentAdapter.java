/*
 * Renders a comment form as a list of two row types: type 1 is a section header, and type 2 pairs
 * a prompt with a rating bar and a score label. A rating picked on a type 2 row is recorded in two
 * places. It goes into scoreMap, keyed by adapter position, and it is written into the row's data
 * through setOriScore. On a later rebind, convert reads scoreMap to restore the label and its
 * selected state. getScoreMap returns the map, which stays null until the first rating change.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.LiveCommentData;
import io.dcloud.H58E83894.ui.live.view.LiveRatingBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCommentAdapter extends QuickMultiItemRecyclerAdapter<LiveCommentData> {
    /**
     * Parallel to scoreDataSub, so the score at index i pairs with the word at index i.
     */
    private List<String> scoreData = Arrays.asList("6","7","8","9","10");
    private List<String> scoreDataSub = Arrays.asList("差","一般","良好","优秀","完美");

    /**
     * Keyed by adapter position, so an entry follows the slot in the list rather than a particular
     * data object.
     */
    private Map<Integer,String> scoreMap;

    public LiveCommentAdapter(@Nullable List<LiveCommentData> data) {
        super(data);
        addItemType(1, R.layout.item_live_comment_header);
        addItemType(2, R.layout.item_live_comment_body);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final LiveCommentData item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tvCommentHeader, "丨" + item.getContent());
                break;
            case 2:
                final TextView textView = helper.getView(R.id.tvSelectScore);
                // The first bind of a holder saves the layout's default label as the tag, so a
                // recycled holder whose position has no saved score can return to that default
                // text.
                if (textView.getTag() == null) {
                    textView.setTag(textView.getText());
                }
                String savedScore = scoreMap == null ? null : scoreMap.get(helper.getAdapterPosition());
                if (savedScore != null) {
                    // A saved score is mapped back to its word; for example "9" sits at index 3
                    // and shows as "优秀".
                    textView.setText(scoreDataSub.get(scoreData.indexOf(savedScore)));
                    textView.setSelected(true);
                } else {
                    textView.setText((CharSequence) textView.getTag());
                    textView.setSelected(false);
                }
                helper.setText(R.id.tvContent, item.getContent());
                LiveRatingBar ratingBar = helper.getView(R.id.ratingBar);
                // The listener is replaced on every bind, and it reads helper.getAdapterPosition()
                // when the rating changes, not when the row was bound.
                ratingBar.setOnRatingChangeListener(new LiveRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        LogUtils.i("测试ratingCount", ratingCount + "");
                        if (scoreMap==null){
                            scoreMap = new HashMap<>();
                        }
                        // ratingCount is used as a 1-based index, so it must be from 1 to 5; a
                        // rating of 3.0 gives index 2, which stores "8", and 3.5 is truncated to
                        // the same index.
                        scoreMap.put(helper.getAdapterPosition(),scoreData.get((int) (ratingCount - 1)));
                        textView.setText(scoreData.get((int) (ratingCount - 1)));
                        textView.setSelected(true);

                        // The chosen score is also written to the row's data object, so callers
                        // can read it from getData() without going through scoreMap.
                        getData().get(helper.getAdapterPosition()).setOriScore(scoreData.get((int) (ratingCount - 1)));

                        // This runs after the score digit is set above, so the label finally shows
                        // the matching word, for example "良好" for rating 3.
                        helper.setText(R.id.tvSelectScore,scoreDataSub.get((int) (ratingCount - 1)));

                    }
                });
                break;
        }
    }

    /**
     * Returns the adapter's own map instance, or null if the user has not rated any row yet.
     */
    public Map<Integer, String> getScoreMap() {
        return scoreMap;
    }
}
