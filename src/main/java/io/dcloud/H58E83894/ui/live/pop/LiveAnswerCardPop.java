/*
 * The card keeps one question in questionData and two flags, revealed and committed; together they
 * decide whether taps, the commit button and option rebuilding do anything. setData swaps in a
 * question or reveals its answer, and bindQuestion redraws every view from that state.
 * bindQuestion returns early until onCreate has found the views, and onCreate calls it once, so
 * data given before the first show is drawn when the view is created. commit gathers the answer,
 * locks the card, reports to the listener and dismisses.
 */
package io.dcloud.H58E83894.ui.live.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.live.LiveConstant;
import io.dcloud.H58E83894.ui.live.adapter.QuestionAdapter;
import io.dcloud.H58E83894.ui.live.data.OpitionData;
import io.dcloud.H58E83894.ui.live.data.ReceiveMsgData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answer card shown over the full-screen video: the current quiz question (status 1) with its
 * options or an input box, and the right answer once the teacher reveals it (status 2).
 * Committing hands questionId, answer, whether it is right and whether it was typed in to the
 * listener, which submits it through the question page.
 */
public class LiveAnswerCardPop extends CenterPopupView {

    public interface OnPopAnswerCardListener {
        void onCommit(String questionId, String answer, boolean isRight, boolean isInput);
    }

    /**
     * Option letters by position. The build loop stops at this list's size, so options beyond the
     * eighth are dropped.
     */
    private static final List<String> SORTS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H");

    private TextView tvTitle;
    private RecyclerView rvOptions;
    private EditText etInput;
    private TextView tvCommit;
    private TextView tvAnswer;
    private QuestionAdapter adapter;

    /**
     * Null until the first status-1 message; replaced only by the next status-1 message.
     */
    private ReceiveMsgData questionData;
    /**
     * Set by a status-2 message and cleared by the next question; while set, taps and commit are
     * ignored.
     */
    private boolean revealed;
    /**
     * Set by a successful commit and cleared by the next question; it keeps the student's
     * selections during a later reveal.
     */
    private boolean committed;
    private OnPopAnswerCardListener cardListener;
    /**
     * The XPopup wrapper built on the first showPop; later calls reshow this same view instead of
     * building another wrapper.
     */
    private BasePopupView show;

    public LiveAnswerCardPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_answer_card;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_card_title);
        rvOptions = findViewById(R.id.rv_card_options);
        etInput = findViewById(R.id.et_card_input);
        tvCommit = findViewById(R.id.tv_card_commit);
        tvAnswer = findViewById(R.id.tv_card_answer);
        // Five option cells per row.
        rvOptions.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new QuestionAdapter(null);
        rvOptions.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Also ignores taps that arrive before any question has been received.
            if (committed || revealed || questionData == null) return;
            OpitionData tapped = adapter.getItem(position);
            // Type 2 is multiple choice, where a tap toggles only the tapped option. Any other
            // type makes the tapped option the only selected one.
            boolean multi = questionData.getQuesType() == 2;
            for (OpitionData item : adapter.getData()) {
                if (multi) {
                    if (item == tapped) item.setCorrectType(item.getCorrectType() == LiveConstant.opition_type_select ? LiveConstant.opition_type_normal : LiveConstant.opition_type_select);
                } else {
                    item.setCorrectType(item == tapped ? LiveConstant.opition_type_select : LiveConstant.opition_type_normal);
                }
            }
            // The whole list is redrawn because a single-choice tap also clears the option that
            // was selected before.
            adapter.notifyDataSetChanged();
        });
        tvCommit.setOnClickListener(v -> commit());
        bindQuestion();
    }

    public void setCardListener(OnPopAnswerCardListener listener) {
        this.cardListener = listener;
    }

    /**
     * Status 1 starts a new question, status 2 reveals its answer; other messages change nothing.
     */
    public void setData(ReceiveMsgData data) {
        if (data == null) return;
        if (data.getStatus() == 1) {
            questionData = data;
            revealed = false;
            committed = false;
            bindQuestion();
        } else if (data.getStatus() == 2 && questionData != null) {
            revealed = true;
            bindQuestion();
        }
    }

    private void bindQuestion() {
        if (tvTitle == null || questionData == null) return;
        // Type 3 is fill-in: the input box replaces the option grid.
        boolean input = questionData.getQuesType() == 3;
        // The title is the serial number plus a kind label; serial 3 of type 2 gives "3.多选题".
        String kind = input ? ".填空题" : (questionData.getQuesType() == 2 ? ".多选题" : ".单选题");
        tvTitle.setText(questionData.getSerialNum() + kind);
        rvOptions.setVisibility(input ? View.GONE : View.VISIBLE);
        etInput.setVisibility(input ? View.VISIBLE : View.GONE);
        // Options are rebuilt for a fresh question, or when the list is still empty. After a
        // commit the existing list is kept, so the reveal below can mark the student's own
        // selections.
        if (!input && (adapter.getData().isEmpty() || !committed && !revealed)) {
            List<OpitionData> options = new ArrayList<>();
            // Builds one option per count, capped at eight; an option count of 4 gives A to D.
            for (int i = 0; i < questionData.getOptionNum() && i < SORTS.size(); i++) {
                OpitionData option = new OpitionData();
                option.setItemType(questionData.getQuesType() == 2 ? 2 : 1);
                option.setSerialNum(questionData.getSerialNum());
                option.setQuestionId(questionData.getQuestionId());
                option.setSort(SORTS.get(i));
                option.setCorrectType(LiveConstant.opition_type_normal);
                // Flags an option only if its letter equals the whole right answer, so a
                // multi-letter answer flags none here. The reveal below marks options by
                // containment instead.
                option.setRight(TextUtils.equals(option.getSort(), questionData.getRightAnswer()));
                options.add(option);
            }
            adapter.setNewInstance(options);
        }
        // Fresh question: clear and unlock the input, and hide any previous answer.
        if (!committed && !revealed) {
            etInput.setText("");
            etInput.setEnabled(true);
            tvAnswer.setVisibility(View.GONE);
        }
        tvCommit.setEnabled(!committed && !revealed);
        if (revealed) {
            tvAnswer.setVisibility(View.VISIBLE);
            tvAnswer.setText("答案：" + questionData.getRightAnswer());
            etInput.setEnabled(false);
            // A null right answer becomes empty, so no option is marked right below.
            String right = questionData.getRightAnswer() == null ? "" : questionData.getRightAnswer();
            for (OpitionData item : adapter.getData()) {
                // Letters found in the right answer turn right, and a selected letter not in it
                // turns false; unselected wrong letters stay normal. With answer "A,C" and B
                // selected: A and C right, B false.
                if (right.contains(item.getSort())) {
                    item.setCorrectType(LiveConstant.opition_type_right);
                } else if (item.getCorrectType() == LiveConstant.opition_type_select) {
                    item.setCorrectType(LiveConstant.opition_type_false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void commit() {
        if (questionData == null || committed || revealed) return;
        boolean input = questionData.getQuesType() == 3;
        String answer = "";
        if (input) {
            answer = etInput.getText().toString().trim();
        } else {
            for (OpitionData item : adapter.getData()) {
                if (item.getCorrectType() == LiveConstant.opition_type_select) {
                    // Selected letters are joined with commas in list order, so A and C give
                    // "A,C".
                    answer = TextUtils.isEmpty(answer) ? item.getSort() : answer + "," + item.getSort();
                }
            }
        }
        // With nothing selected or typed the card stays open and unlocked.
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.showShort("答案不能为空哦");
            return;
        }
        // Locks the card before calling the listener, so a second tap cannot submit twice.
        committed = true;
        tvCommit.setEnabled(false);
        etInput.setEnabled(false);
        // Right only on an exact string match, so a multiple-choice answer must use the same
        // letters, order and commas as the question's right answer.
        boolean isRight = TextUtils.equals(answer, questionData.getRightAnswer());
        if (cardListener != null) {
            cardListener.onCommit(String.valueOf(questionData.getQuestionId()), answer, isRight, input);
        }
        dismiss();
    }

    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .asCustom(this)
                    .show();
        }
    }
}
