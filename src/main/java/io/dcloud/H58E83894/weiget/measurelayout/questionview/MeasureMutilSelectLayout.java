/*
 * Presents the AnswerItems of a multiple-choice question through MutilSelectAdapter and collects
 * the chosen options as one string. A tap is ignored while setCanClickItem(false) is in effect.
 * Otherwise it enables the registered next button and passes the position to the adapter, using
 * the capped form with canSelectNum when setSelectOnly2 switched the cap on. fillAnswer hands the
 * stored and user answers to the adapter for display. setViewClickAble reads the stored answer
 * when it is called, so calling fillAnswer first lets an existing answer start the button enabled.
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
import io.dcloud.H58E83894.ui.make.measure.language.adapter.MutilSelectAdapter;

import java.util.List;

public class MeasureMutilSelectLayout extends ConstraintLayout {
    private View rootView;
    private RecyclerView recyclerView;
    private MutilSelectAdapter mAdapter;
    /**
     * When true, taps go through the three-argument setSelectPosition with canSelectNum as the
     * limit; resetAnswer turns it back off.
     */
    private boolean isOnlySelect2 = false;
    private int canSelectNum;
    private View nextbtn;
    private boolean isReview = false;
    private boolean canClick = true;
    private String answer;

    public MeasureMutilSelectLayout(Context context) {
        this(context, null);
    }

    public MeasureMutilSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_listen_skill_chlid_1, MeasureMutilSelectLayout.this, true);
        recyclerView = rootView.findViewById(R.id.rv_list);
        mAdapter = new MutilSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(mAdapter);
        if (!isReview) {//如果不是回顾页面,用户可以点击
            mAdapter.setOnItemClickListener((adapter, view, position) -> {

                if (!canClick) {//不可点击时忽略
                    return;
                }
                // Any accepted tap enables the button, whatever the adapter then does with the
                // selection.
                if (nextbtn != null) {
                    nextbtn.setEnabled(true);
                }
                if (isOnlySelect2) {
                    mAdapter.setSelectPosition(position, isOnlySelect2, canSelectNum);

                } else {
                    mAdapter.setSelectPosition(position);
                }
                // Redraws every row after the adapter has updated its selection state for this
                // tap.
                mAdapter.notifyDataSetChanged();

            });
        }

    }

    public void setViewClickAble(View view) {
        this.nextbtn = view;
        // The button starts enabled only if fillAnswer already stored a non-empty answer; a null
        // or empty answer leaves it disabled until the first tap.
        view.setEnabled(!TextUtils.isEmpty(answer));


    }

    public void setData(List<AnswerItem> answerItemList) {
        mAdapter.setNewData(answerItemList);
    }

    public void setCanClickItem(boolean canClick) {
        this.canClick = canClick;
    }

    public String getAnswers() {
        List<String> list = mAdapter.getSelectString();
        String str = "";
        for (String string : list) {
            str = str + string;
        }
        // Joins the adapter's selected strings in list order and strips every space, e.g. ["A ",
        // "C"] gives "AC"; no selection gives an empty string.
        str = str.replace(" ", "");
        return str;
    }

    public void setSelectPosition(int position) {
        mAdapter.setSelectPosition(position);
    }

    public void setSelectOnly2(boolean isOnlySelect2, int canSelectNum) {
        this.isOnlySelect2 = isOnlySelect2;
        this.canSelectNum = canSelectNum;
    }

    /**
     * Besides clearing the adapter's selection, this drops the cap, so setSelectOnly2 must be
     * called again for the next capped question.
     */
    public void resetAnswer() {
        this.isOnlySelect2 = false;
        mAdapter.resetAnswer();
    }

    public void fillAnswer(boolean isReview, String answer, String myAnswer) {
        this.answer = answer;
        this.isReview = isReview;
        mAdapter.setSelectString(answer);
        mAdapter.setMyAnswerString(myAnswer);
    }

    public void fillAnswer(boolean isReview, String answer, String myAnswer, boolean isGreen) {
        this.answer = answer;
        this.isReview = isReview;
        mAdapter.setSelectString(answer);
        mAdapter.setMyAnswerString(myAnswer);
        // With isGreen false the adapter's green setting is left as it was and no redraw is
        // requested here.
        if (isGreen) {
            mAdapter.setGreen(isGreen);
            mAdapter.notifyDataSetChanged();
        }
    }
}
