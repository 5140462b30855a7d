/*
 * Binds a two-type comment list: type 1 rows show a header text after a separator character, and
 * type 2 rows show content with a rating bar. Moving a type 2 bar turns the rating into a score
 * string and stores it on the item and in a map keyed by adapter position. The row then shows a
 * label for it. Callers collect the scores through getScoreMap.
 */
package com.privetix.tencentlive.ui.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import io.dcloud.H58E83894.ui.live.data.LiveCommentData;
import io.dcloud.H58E83894.ui.live.view.LiveRatingBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCommentAdapter extends BaseMultiItemQuickAdapter<LiveCommentData, BaseViewHolder> {

    /**
     * Indexed by rating minus one, so a rating of 1 picks the first entry and 5 the last;
     * scoreDataSub is indexed the same way and must stay the same length.
     */
    private List<String> scoreData = Arrays.asList("6", "7", "8", "9", "10");
    private List<String> scoreDataSub = Arrays.asList("差", "一般", "良好", "优秀", "完美");
    /**
     * Created on the first rating change, so getScoreMap returns null until some bar has been
     * moved.
     */
    private Map<Integer, String> scoreMap;

    public LiveCommentAdapter(List<LiveCommentData> dataList) {
        super(dataList);
        addItemType(1, R.layout.item_live_comment_header);
        addItemType(2, R.layout.item_live_comment_body);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCommentData item) {
        switch (item.getItemType()) {
            case 1:
                String typeValue = "丨" + item.getContent();
                helper.setText(R.id.tvCommentHeader, typeValue);
                break;
            case 2:
                final TextView textView = helper.getView(R.id.tvSelectScore);
                LiveRatingBar ratingBar = helper.getView(R.id.rat_diff);
                helper.setText(R.id.tvContent, item.getContent());
                ratingBar.setOnRatingChangeListener(new LiveRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        Log.i("测试ratingCount", ratingCount + "");
                        if (scoreMap == null) {
                            scoreMap = new HashMap<>();
                        }
                        // Example: a rating of 3.0 gives index 2 and stores "8" under this item's
                        // position; the int cast truncates, so 3.5 also gives index 2, while a
                        // rating of 0 would give index -1 and throw.
                        scoreMap.put(getItemPosition(item), scoreData.get((int) (ratingCount - 1)));
                        textView.setText(scoreData.get((int) (ratingCount - 1)));
                        textView.setSelected(true);
                        getData().get(getItemPosition(item)).setOriScore(scoreData.get((int) (ratingCount - 1)));
                        // Writes to the same view as textView, replacing the numeric score just
                        // shown with the label at the same index, so the row ends up showing the
                        // label.
                        helper.setText(R.id.tvSelectScore, scoreDataSub.get((int) (ratingCount - 1)));
                    }
                });
                break;
            default:
                break;
        }

    }

    public Map<Integer, String> getScoreMap() {
        return scoreMap;
    }


}
