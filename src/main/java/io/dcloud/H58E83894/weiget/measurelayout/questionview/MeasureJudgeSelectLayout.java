/*
 * True/false question list: a JudgeSelectAdapter shows the AnswerJudgeItem rows, and taps on each
 * row's two choice views go to the adapter to record the choice. After each tap the list is
 * refreshed. The registered next button is then enabled once the adapter's answer string has one
 * character fewer than the number of items; nothing here disables it again.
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
import io.dcloud.H58E83894.data.make.measure.language.AnswerJudgeItem;
import io.dcloud.H58E83894.ui.make.measure.language.adapter.JudgeSelectAdapter;

import java.util.List;

/**
 * 正误判断
 */
public class MeasureJudgeSelectLayout extends ConstraintLayout {

    private JudgeSelectAdapter mAdapter;
    private View rootView;
    private View nextbtn;
    private RecyclerView recyclerView;


    public MeasureJudgeSelectLayout(Context context) {
        this(context, null);
    }

    public MeasureJudgeSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout and rootView
        // is this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_listen_skill_chlid_2, this, true);
        recyclerView = rootView.findViewById(R.id.rv_list);
        mAdapter = new JudgeSelectAdapter(R.layout.answer_item_layout_2);
        // Only taps on these two ids reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.ll_alike, R.id.ll_different);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.setSelectPosition(view, position);
            mAdapter.notifyDataSetChanged();
            // Example: with 5 items, the button is enabled when getAnswers returns 4 characters.
            if (getAnswers().length() == adapter.getData().size() - 1) {
                if (null != nextbtn) {
                    nextbtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * 注册确认按钮
     */
    public void setViewClickAble(View view) {
        // Without a registered view, taps still record choices but nothing is enabled.
        this.nextbtn = view;
    }

    public void setData(List<AnswerJudgeItem> items) {
        mAdapter.setNewData(items);
    }

    public String getAnswers() {
        return mAdapter.getAnswer();
    }

    public void setSelectPosition(int position) {
        mAdapter.setSelectPosition(position);
    }


}
