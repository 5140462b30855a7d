/*
 * Builds a multiple-choice practice view from two lists: a three-column grid of answer slots and a
 * vertical list of options. setData creates one slot per character of the correct answer and caps
 * selection at that count. Option clicks go to MulitOpitionAdapter, whose selection callback fills
 * or clears a slot and re-evaluates the next view. That view is enabled only once the number of
 * picks equals the answer length. getAnswer joins the picked letters in the order they were
 * chosen.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;

import java.util.List;

/**
 * 多选题
 */
public class PracticeMutliSelectLayout extends LinearLayout {

    private MulitSortAdapter sortAdapter;
    private View rootView;
    private RecyclerView llOptions;
    private View nextView;
    private String correctAnswer;
    private RecyclerView recyclerView;
    private MulitOpitionAdapter opitionAdapter;

    public PracticeMutliSelectLayout(Context context) {
        this(context,null);
    }

    public PracticeMutliSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeMutliSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = LayoutInflater.from(context).inflate(R.layout.activity_measure_layout_muilt, this);

        llOptions = rootView.findViewById(R.id.ll_options);
        recyclerView = rootView.findViewById(R.id.ll_con);
        initRv();
    }

    private void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        sortAdapter = new MulitSortAdapter();
        recyclerView.setAdapter(sortAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        llOptions.setLayoutManager(manager);
        opitionAdapter = new MulitOpitionAdapter();
        llOptions.setAdapter(opitionAdapter);
        // The click only marks the position; the actual toggle happens when the adapter rebinds
        // the row and reports back through the listener below.
        opitionAdapter.setOnItemClickListener((adapter, view, position) -> {
            opitionAdapter.setSelectPosition(position);

        });

        opitionAdapter.setSelectAnswerListener(new MulitOpitionAdapter.OnSelectAnswerListener() {
            @Override
            public void onSelected(boolean isSelect, String sort) {
                inputString(isSelect, sort);
                setNextViewEnable();
            }
        });
    }
    private void inputString(boolean isSelect, String sort) {
        // On select the letter goes into the first empty slot; on deselect the first slot holding
        // that letter is emptied. For example, with slots [A, D, empty], deselecting A leaves
        // [empty, D, empty], so the next pick lands in the first slot.
        for (int i = 0; i < sortAdapter.getData().size(); i++) {
            if (isSelect) {//填充
                MulitSortItem item = sortAdapter.getItem(i);
                if (TextUtils.isEmpty(item.getAnswer())) {
                    MulitSortItem item1 = sortAdapter.getItem(i);
                    item1.setAnswer(sort);
                    sortAdapter.notifyDataSetChanged();
                    break;
                }
            }
               if(!isSelect){
                   MulitSortItem item = sortAdapter.getItem(i);
                   if (TextUtils.equals(item.getAnswer(),sort)) {
                       MulitSortItem item1 = sortAdapter.getItem(i);
                       item1.setAnswer("");
                       sortAdapter.notifyDataSetChanged();
                       break;
                   }
               }

        }
    }

    private void setNextViewEnable() {
        if (nextView == null) {
            return;
        }
        List<String> answerList = opitionAdapter.getSelectString();
        // Requires setData to have set correctAnswer; for example, answer "ACD" enables the view
        // at exactly three picks and disables it at two.
        if (answerList.size()== correctAnswer.length()) {
            nextView.setEnabled(true);
        } else {
            nextView.setEnabled(false);
        }

    }

    public void setData(List<AnswerItem> viewModel, String correctAnswer) {

        this.correctAnswer=correctAnswer;
        // Slots are appended to any already in the grid, one per answer character, so "ACD" adds
        // three.
        for (int i = 0; i < correctAnswer.length(); i++) {
            MulitSortItem mulitSortItem = new MulitSortItem(i);
            sortAdapter.addData(mulitSortItem);
        }

        opitionAdapter.setShouldSelectNum(correctAnswer.length());
        opitionAdapter.setNewData(viewModel);
    }
    public void setCommitVisible(View view) {
        this.nextView = view;
    }

    public String  getAnswer() {
        List<String> list = opitionAdapter.getSelectString();
        String str = "";
        for (String string : list) {
            str = str + string;
        }
        // Letters come in pick order, not option order: picking C then A gives "CA", and with
        // nothing picked the result is empty.
        return str;
    }

    public void fillAnswer(boolean isReview, String answers) {

        if(!TextUtils.isEmpty(answers)){

        }
    }
}
