/*
 * Binds single-choice options, highlighting one row in blue and, in result mode, the correct
 * option in green and a wrong pick in red. The selected row comes either from setSelectPosition on
 * a tap or from a stored answer label passed through setSelectString or setShowCorrectOrFalse.
 * convert paints each row from these fields, and later checks in it override earlier ones.
 */
package io.dcloud.H58E83894.ui.make.measure.language.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.utils.HtmlUtil;

public class SingleSelectAdapter extends QuikRecyclerAdapter<AnswerItem> {
    private int selectPosition = -1;
    private String rightAnswer;
    private String userAnswer;
    private boolean showCorrectOrFalse = false;
    private boolean isRight = false;

    public SingleSelectAdapter() {
        super(R.layout.answer_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerItem data) {
        Log.i("tessttt", data.toString());
        baseViewHolder.setText(R.id.answer_option_tv, data.getSort());
        String s = HtmlUtil.delHtmlTag(data.getContent()).replace("&#39;", "'").trim();
        baseViewHolder.setText(R.id.answer_content_tv, RegexUtils.getReplaceFirst(s, "^[A-Z][\\.]", ""));
        TextView answer_option_tv = baseViewHolder.getView(R.id.answer_option_tv);
        TextView answer_content_tv = baseViewHolder.getView(R.id.answer_content_tv);

        if (baseViewHolder.getAdapterPosition() == selectPosition) {
            answer_option_tv.setBackgroundResource(R.drawable.shape_ciclre_blue);
            answer_content_tv.setBackgroundResource(R.drawable.question__option_pressed);
        } else {
            answer_option_tv.setBackgroundResource(R.drawable.shape_cicre_grey);
            answer_content_tv.setBackgroundResource(R.drawable.question_option_deauflt);

        }
        // Binding the row whose label equals userAnswer also moves selectPosition to it, so
        // getSelectPosition reports a restored answer only after that row has been bound.
        if (!TextUtils.isEmpty(userAnswer)) {
            if (data.getSort().equals(userAnswer)) {
                answer_option_tv.setBackgroundResource(R.drawable.shape_ciclre_blue);
                answer_content_tv.setBackgroundResource(R.drawable.question__option_pressed);
                selectPosition = baseViewHolder.getAdapterPosition();
            }
        }
        // Green is checked first, so the correct row stays green even when it is also the user's
        // pick.
        if (showCorrectOrFalse) {
            if (TextUtils.equals(data.getSort(), rightAnswer)) {
                answer_option_tv.setBackgroundResource(R.drawable.shape_ciclre_green);
                answer_content_tv.setBackgroundResource(R.drawable.question__option_green);
            } else {
                // Example: right answer B and user answer C give isRight false, so B turns green
                // and C red.
                if (TextUtils.equals(data.getSort(), userAnswer) && !isRight) {
                    answer_option_tv.setBackgroundResource(R.drawable.shape_ciclre_red);
                    answer_content_tv.setBackgroundResource(R.drawable.question__wrong_red);
                }
            }
        }

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Clearing userAnswer lets the tapped row win over a restored label on the next bind.
        userAnswer = "";
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectString(String s) {
        userAnswer = s;
    }

    public void setShowCorrectOrFalse(boolean showCorrectOrFalse, String userAnswer, String rightAnswer) {
        this.showCorrectOrFalse = showCorrectOrFalse;
        this.rightAnswer = rightAnswer;
        this.userAnswer = userAnswer;
        // isRight is recomputed only when both strings are non-empty, comparing them trimmed;
        // otherwise it keeps its earlier value.
        if (!TextUtils.isEmpty(rightAnswer) && !TextUtils.isEmpty(userAnswer)) {
            isRight = TextUtils.equals(rightAnswer.trim(), userAnswer.trim());
        }

    }
}
