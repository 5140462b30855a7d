/*
 * Renders the answer options of a word review question. Each option gets a capital letter from its
 * position, and its text is in Chinese or English depending on a flag. Colours mark the outcome
 * once the question is answered.
 */
package io.dcloud.H58E83894.word.content.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.ReviewItemBean;

public class WordReviewDetailAdapter extends BaseQuickAdapter<ReviewItemBean, BaseViewHolder> {
    /**
     * Read on each bind; changing it through setShowChinese does not refresh rows, so the caller
     * must notify the adapter.
     */
    private boolean isShowChinese;

    public WordReviewDetailAdapter() {
        super(R.layout.item_word_make_article_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewItemBean item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView tv_answer = helper.getView(R.id.tv_answer);
        TextView tv_character = helper.getView(R.id.tv_character);
        // Adds 97 (the code of 'a') to the position and upper-cases it: position 0 gives "A" and 2
        // gives "C". From position 26 on, the result is no longer a letter.
        helper.setText(R.id.tv_character, String.valueOf((char) (helper.getAdapterPosition() + 97)).toUpperCase());
        tv_character.setTextColor(tv_character.getResources().getColor(R.color.font_dark_light));
        if (isShowChinese) {
            helper.setText(R.id.tv_answer, item.getChinese());
        } else {
            helper.setText(R.id.tv_answer, item.getEnglish());
        }
        // Unanswered options are grey. Once answered, the right option is green. A wrong option
        // the user picked is red, and every other wrong option stays grey.
        if (!item.isChoosed()) {
            ll_bg.setBackground(ll_bg.getResources().getDrawable(R.drawable.shape_small_corner4_grey_bg));
            tv_answer.setTextColor(tv_answer.getResources().getColor(R.color.font_dark_dark));
            tv_character.setTextColor(tv_character.getResources().getColor(R.color.font_dark_light));
        } else {
            if (item.isRight()) {
                ll_bg.setBackground(ll_bg.getResources().getDrawable(R.drawable.shape_small_corner4_green_bg));
                tv_answer.setTextColor(tv_answer.getResources().getColor(R.color.font_white));
                tv_character.setTextColor(tv_character.getResources().getColor(R.color.font_white));
            } else {
                if (item.isUserChoose()) {
                    ll_bg.setBackground(ll_bg.getResources().getDrawable(R.drawable.shape_small_corner4_red_bg));
                    tv_answer.setTextColor(tv_answer.getResources().getColor(R.color.font_white));
                    tv_character.setTextColor(tv_character.getResources().getColor(R.color.font_white));
                } else {
                    ll_bg.setBackground(ll_bg.getResources().getDrawable(R.drawable.shape_small_corner4_grey_bg));
                    tv_answer.setTextColor(tv_answer.getResources().getColor(R.color.font_dark_dark));
                    tv_character.setTextColor(tv_character.getResources().getColor(R.color.font_dark_light));
                }
            }
        }
    }

    public void setShowChinese(boolean showChinese) {
        isShowChinese = showChinese;
    }
}
