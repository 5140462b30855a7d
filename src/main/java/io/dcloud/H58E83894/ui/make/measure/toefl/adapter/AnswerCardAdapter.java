package io.dcloud.H58E83894.ui.make.measure.toefl.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnswerCardData;

/**
 * Binds answer-card cells; a card with a non-empty answer is drawn with the green background.
 */
public class AnswerCardAdapter extends QuikRecyclerAdapter<LevelAnswerCardData>{

    public AnswerCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelAnswerCardData item) {
        // Only a non-empty answer changes the background; an empty or null answer leaves the
        // background as it is.
        if(!TextUtils.isEmpty(item.getAnswer())){
            helper.setBackgroundResource(R.id.tv_cat_num,R.drawable.ic_level_card_green);
        }
        helper.setText(R.id.tv_cat_num,item.getTitle());
    }
}
