/*
 * Shows the AnswerItems of a single-choice question through SingleSelectAdapter and keeps the
 * chosen option's sort letter as the answer. A tap is ignored in review mode or after
 * setItemClickEnable(false). Otherwise it stores the tapped item's sort, highlights that row and
 * enables the next button. fillAnswer instead supplies the answer and the review state, and
 * setViewClickAble reads the answer when it is called to set the button's first state.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.ui.make.measure.language.adapter.SingleSelectAdapter;

import java.util.List;

public class MeasureSingleSelectLayout extends ConstraintLayout {

    private View rootView;
    private RecyclerView rvList;
    private SingleSelectAdapter mAdapter;
    private int selectPosition;
    private String answer;
    private boolean isReview;
    private View nextbtn;
    private boolean isItemClickEnable = true;

    public MeasureSingleSelectLayout(Context context) {
        this(context, null);
    }

    public MeasureSingleSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_listen_skill_chlid_1, MeasureSingleSelectLayout.this, true);
        rvList = rootView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setHasFixedSize(true);
        mAdapter = new SingleSelectAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (isReview) {
                return;
            }
            if (!isItemClickEnable) {//为false时不能点击
                return;
            }
            if (nextbtn != null) {
                nextbtn.setEnabled(true);
            }
            // The letter is read from the adapter's current data, so setData must have run;
            // tapping another row replaces the previous letter rather than adding to it.
            AnswerItem item = (AnswerItem) adapter.getData().get(position);
            MeasureSingleSelectLayout.this.answer = item.getSort();
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();

        });
    }

    public void setData(List<AnswerItem> answerItemList) {
        mAdapter.setNewData(answerItemList);
    }

    public void setViewClickAble(View view) {
        this.nextbtn = view;
        view.setEnabled(!TextUtils.isEmpty(answer));

    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        mAdapter.setSelectPosition(position);
    }

    /**
     * Returns the last tapped sort or the one given to fillAnswer, and null if neither has
     * happened.
     */
    public String getAnswer() {
        return answer;
    }

    public void fillAnswer(boolean isReview, String answer, String myAnswer) {
        // The stored answer also becomes what getAnswer returns, and with isReview true every
        // later tap is ignored.
        this.answer = answer;
        this.isReview = isReview;
        mAdapter.setSelectString(answer);
        mAdapter.setShowCorrectOrFalse(isReview, answer, myAnswer);
    }

    public void setItemClickEnable(boolean canClick) {
        this.isItemClickEnable = canClick;
    }
}
