/*
 * Shows a list of answer options as rows with a letter and a text, and colours each row by its
 * state: marked right, marked wrong, picked by the user, or plain. A tap selects one row only and
 * reports its position to the listener. setAnswer later marks the right and wrong options, and
 * from then on taps on marked rows are ignored. All state lives on the AnswerData items in the
 * list, and each change ends in notifyDataSetChanged so every row rebinds.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewHolder;
import io.dcloud.H58E83894.base.adapter.callback.OnItemClickListener;
import io.dcloud.H58E83894.data.make.AnswerData;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /**
     * The list is kept as the reference passed in, so the selected and control flags written here
     * are visible to whoever holds that list.
     */
    private List<AnswerData> mDataList;
    private OnItemClickListener mListener;

    /**
     * 自测状态 设置正确选项和错误选项
     *
     * @param trueAnswer
     * @param falseAnswer
     */
    public void setAnswer(String trueAnswer, String falseAnswer) {
        // When both answers are the same string, only the control 1 mark is applied. For example,
        // true "B" and false "B" marks B with 1 and no row with 2, while true "B" and false "C"
        // marks B with 1 and C with 2.
        boolean isMultiChoice = false;
        if (TextUtils.equals(trueAnswer, falseAnswer)) {
            isMultiChoice = true;
        }

        // Rows that match neither answer keep their existing control value.
        for (AnswerData data : mDataList) {
            String option = data.getOption();
            if (TextUtils.equals(option, trueAnswer)) {
                data.setControl(1);
            } else if (!isMultiChoice && TextUtils.equals(option, falseAnswer)) {
                data.setControl(2);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public AnswerAdapter(List<AnswerData> data) {
        mDataList = data;
    }

    public void upDate(List<AnswerData> dataList) {
        // A null list is ignored, so the current rows stay shown.
        if (dataList == null)
            return;

        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        return new BaseRecyclerViewHolder(context, View.inflate(context, R.layout.answer_item_layout, null));
    }


    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, final int position) {
        final AnswerData data = mDataList.get(position);
        TextView answerOptionTv = holder.getTextView(R.id.answer_option_tv);
        TextView answerContentTv = holder.getTextView(R.id.answer_content_tv);

        answerOptionTv.setText(data.getOption());
        answerContentTv.setText(data.getContent());

        //根据状态设置背景
        final int control = data.getControl();
        if (control == 1) {
            answerOptionTv.setBackgroundResource(R.drawable.shape_ciclre_green);
            answerContentTv.setBackgroundResource(R.drawable.question__option_green);
        } else if (control == 2) {
            answerOptionTv.setBackgroundResource(R.drawable.shape_ciclre_red);
            answerContentTv.setBackgroundResource(R.drawable.question__wrong_red);
        } else if (data.isSelected()) {
            answerOptionTv.setBackgroundResource(R.drawable.shape_ciclre_blue);
            answerContentTv.setBackgroundResource(R.drawable.question__option_pressed);
        } else {
            answerOptionTv.setBackgroundResource(R.drawable.shape_cicre_grey);
            answerContentTv.setBackgroundResource(R.drawable.question_option_deauflt);
        }

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止自测状态重复点击
                if (control != 0) {
                    return;
                }

                data.setSelected(true);

                // The clicked item was just set selected, so this clears the flag on every other
                // item and leaves exactly one selected.
                for (AnswerData answerData : mDataList) {
                    if (answerData != data || !answerData.isSelected()) {
                        answerData.setSelected(false);
                    }
                }

                if (mListener != null) {
                    mListener.onClick(v, position);
                }

                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mDataList == null ? 0 : mDataList.size();
    }
}
