/*
 * Lists AnswerItems for an ordering question through SortSelectAdapter, which builds the answer
 * from the rows the user taps. Each tap passes the position to the adapter and redraws the list.
 * It then enables the next button only when the adapter's answer holds one character per item, and
 * disables it otherwise.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.ui.make.measure.language.adapter.SortSelectAdapter;

import java.util.List;

public class MeasureSortSelectLayout extends ConstraintLayout {
    private View rootView;
    private RecyclerView rvList;
    private SortSelectAdapter mAdapter;
    private View nextbtn;

    private String answer;

    public MeasureSortSelectLayout(Context context) {
        this(context, null);
    }

    public MeasureSortSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_listen_skill_chlid_1, MeasureSortSelectLayout.this, true);
        rvList = rootView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setHasFixedSize(true);
        mAdapter = new SortSelectAdapter(R.layout.answer_item_layout_3);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AnswerItem item = (AnswerItem) adapter.getData().get(position);
            answer= item.getSort();
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
            // For example, with four options "BDA" keeps the button disabled and "BDAC" enables
            // it; the check counts characters, so it matches the item count only when each sort
            // adds a single character.
            if (getAnswer().length() == adapter.getData().size()) {
                if (nextbtn != null) {
                    nextbtn.setEnabled(true);
                }

            } else if (nextbtn != null) {
                nextbtn.setEnabled(false);
            }
        });
    }

    public void setData(List<AnswerItem> answerItemList) {
        mAdapter.setNewData(answerItemList);
    }

    /**
     * The button's state is not set here; it changes only on the next tap.
     */
    public void setViewClickAble(View view) {
        this.nextbtn = view;
    }

    public void setSelectPosition(int position) {
        mAdapter.setSelectPosition(position);
    }

    public String getAnswer() {
        return mAdapter.getAnswer();
    }

    /**
     * Only the adapter is reset; the next button keeps whatever state the last tap gave it.
     */
    public void reset() {
        mAdapter.reset();
    }
}
