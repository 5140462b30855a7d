/*
 * Binds judgement rows, each marked alike or different, and builds an answer string from the rows
 * tapped. The host passes the tapped row and clicked view to setSelectPosition; convert writes the
 * choice into that item (0 alike, 1 different) only when the row is next bound. So the tapped row
 * must be rebound before getAnswer reads the stored choices in row order. The int-only overload
 * clears the record, and passing -1 clears the marks on the next bind.
 */
package io.dcloud.H58E83894.ui.make.measure.language.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.R;

import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.language.AnswerJudgeItem;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class JudgeSelectAdapter extends QuikRecyclerAdapter<AnswerJudgeItem> {

    private int selectPosition = -1;
    private View selectedView;
    /**
     * Positions tapped, in tap order and possibly repeated; getAnswer removes the duplicates.
     */
    private List<Integer> answerStr = new ArrayList<>();

    public JudgeSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerJudgeItem data) {

        baseViewHolder.setText(R.id.tv_content, HtmlUtil.fromHtml(data.getContent()));
        ImageView iv_alike = baseViewHolder.getView(io.dcloud.H58E83894.R.id.iv_alike);
        ImageView iv_different = baseViewHolder.getView(io.dcloud.H58E83894.R.id.iv_different);
        // Nothing is marked before the first tap supplies a view. Rows other than the tapped one
        // show their stored answer unless the position is reset to -1.
        if (selectedView != null) {
            if (baseViewHolder.getAdapterPosition() == selectPosition) {
                if (selectedView.getId() == io.dcloud.H58E83894.R.id.ll_alike) {
                    data.setAnswer(0);
                    iv_alike.setSelected(true);
                    iv_different.setSelected(false);
                } else {
                    data.setAnswer(1);
                    iv_alike.setSelected(false);
                    iv_different.setSelected(true);
                }
            } else if (selectPosition == -1) {
                iv_alike.setSelected(false);
                iv_different.setSelected(false);
            } else {
                iv_alike.setSelected(data.getAnswer() == 0);
                iv_different.setSelected(data.getAnswer() == 1);
            }
        }
    }

    public void setSelectPosition(View view, int selectPosition) {
        // -1 becomes the current position but is never recorded as an answered row.
        if (selectPosition != -1) {
            answerStr.add(selectPosition);
        }
        this.selectPosition = selectPosition;
        this.selectedView = view;
    }

    public void setSelectPosition(int selectPosition) {
        answerStr.clear();
        this.selectPosition = selectPosition;
    }

    /**
     * Example: taps on rows 2, 0, 2, with row 0 marked different and row 2 alike, give the
     * positions 0 and 2 and the string "10"; a row whose answer is -1 adds nothing.
     */
    public String getAnswer(){
        HashSet<Integer> hashSet = new HashSet<>(answerStr);
        List<Integer> list = new ArrayList<>(hashSet);
        Collections.sort(list);
        String answer = "";
        for (int i = 0; i <= list.size() - 1; i++) {
            AnswerJudgeItem answerJudgeItem = getData().get(list.get(i).intValue());
            if (answerJudgeItem.getAnswer() != -1){
                answer += String.valueOf(answerJudgeItem.getAnswer());
            }
        }
        return answer;
    }
}
