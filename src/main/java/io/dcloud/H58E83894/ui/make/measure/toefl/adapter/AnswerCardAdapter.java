/*
 * Binds each answer-card entry to one grid cell, showing its title and giving answered entries a
 * green background. The cell's first background is cached in a view tag, so a recycled cell can be
 * reset when its new item has no answer.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnswerCardData;

public class AnswerCardAdapter extends QuikRecyclerAdapter<LevelAnswerCardData>{

    public AnswerCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelAnswerCardData item) {
        // A non-empty answer sets the green background; an empty or null answer restores the
        // cell's original background, since cells are reused.
        View catNum = helper.getView(R.id.tv_cat_num);
        // The tag is set only on the first bind of a view, so it holds the layout's own
        // background. Wrapping it in an array keeps the tag non-null even when that background is
        // null, so it is never cached twice.
        if (catNum.getTag(R.id.tv_cat_num) == null) {
            catNum.setTag(R.id.tv_cat_num, new Drawable[]{catNum.getBackground()});
        }
        if(!TextUtils.isEmpty(item.getAnswer())){
            helper.setBackgroundResource(R.id.tv_cat_num,R.drawable.ic_level_card_green);
        } else {
            catNum.setBackground(((Drawable[]) catNum.getTag(R.id.tv_cat_num))[0]);
        }
        helper.setText(R.id.tv_cat_num,item.getTitle());
    }
}
