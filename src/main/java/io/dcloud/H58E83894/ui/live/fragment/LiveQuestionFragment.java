/*
 * Runs one live quiz question at a time from messages on an RxBus channel: status 1 opens a
 * question, status 6 adds another participant's result to a right/wrong tally, and status 2
 * reveals the right answer. Single- and multi-choice questions appear as a grid of lettered
 * options whose state lives in each item's correctType, while fill-in questions use a text field;
 * which of the two is visible also tells later steps which kind is active. Submits go out through
 * MessageHelp, so setMessageHelp must be called before the user can commit. The shared flags
 * isCommit, isMulti and opitionItemEnable are reset on each new question and locked on submit or
 * reveal.
 */
package io.dcloud.H58E83894.ui.live.fragment;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.Fragment;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.live.LiveConstant;
import io.dcloud.H58E83894.ui.live.MessageHelp;
import io.dcloud.H58E83894.ui.live.adapter.QuestionAdapter;
import io.dcloud.H58E83894.ui.live.data.AnswerData;
import io.dcloud.H58E83894.ui.live.data.OpitionData;
import io.dcloud.H58E83894.ui.live.data.ReceiveMsgData;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.RxHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows one live quiz question at a time, driven by messages on the "RX_BUS_MSG_QUESTION" bus
 * channel. Option items carry their state in correctType, one of LiveConstant's opition_type_*.
 */
public class LiveQuestionFragment extends Fragment {

    private RecyclerView rvQuestion;
    private QuestionAdapter questionAdapter;
    private TextView tvQuestionSort, tvUserLeiDou, tvUserAnswer, tvUseTime, tvOtherStatus, tvCommit;
    private ProgressBar pbOtherBar;
    private EditText etInput;
    /**
     * Tally of results seen for the current question, including the local user's own; both reset
     * on each new question and feed the progress bar and percentage text.
     */
    private int correctNum = 0;
    private int wrongNum = 0;
    /**
     * Elapsed seconds since the current question opened, overwritten by each timer tick and shown
     * as the time used on submit.
     */
    private Long seconds = 0L;
    private Disposable timeDisposable;
    private Disposable questionDisposable;
    /**
     * Default text colors of the input, kept so a new fill-in question can undo the green or red
     * set when the previous one was graded.
     */
    private ColorStateList inputTextColors;
    /**
     * Current question; null until the first status 1 message, which is why status 6 and 2
     * messages are ignored before then.
     */
    private ReceiveMsgData questionData;
    /**
     * Gates option clicks: true only between a question opening and the user's submit or the
     * answer reveal.
     */
    private boolean opitionItemEnable;
    /**
     * Set once the user submits, so the reveal does not also send an empty answer to the server
     * for them.
     */
    private boolean isCommit;
    private LinearLayout llAnswer, llUserAnwser;
    /**
     * True for multi-choice; decides whether an option click toggles or replaces the selection,
     * and how options are graded.
     */
    private boolean isMulti;
    private RelativeLayout llQuestionRoot;
    private MessageHelp messageHelp;
    private String nickName;

    /**
     * Option letters by position; a question's option count must be at most eight or get(i) in
     * showSingleQuestion throws. A new list is built on each call.
     */
    public List<String> getOpitionContent() {
        return Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H");
    }

    public void setMessageHelp(MessageHelp messageHelp, String nickName) {
        this.nickName = nickName;
        this.messageHelp = messageHelp;
    }

    /**
     * The Disposable is kept so onDestroyView can end the subscription.
     */
    private void addQuestionEvent() {
        questionDisposable = RxBus.get().register("RX_BUS_MSG_QUESTION", ReceiveMsgData.class).subscribe(data -> {
            LogUtils.i("测试", "收到题目数据了");
            dealQuestion(data);
        });
    }

    /**
     * For status 1 the order matters: showCommonUi resets isMulti and clears the list before
     * showSingleQuestion or showInputQuestion sets them up for the new type. An unknown question
     * type gets only the common reset.
     */
    private void dealQuestion(ReceiveMsgData data) {
        if (data.getStatus() == 1) {
            questionData = data;
            startTime();
            showCommonUi();
            switch (data.getQuesType()) {
                case 1:
                    tvQuestionSort.setText(questionData.getSerialNum() + ".单选题");
                    showSingleQuestion(false);
                    break;
                case 2:
                    tvQuestionSort.setText(questionData.getSerialNum() + ".多选题");
                    showSingleQuestion(true);

                    break;
                case 3:
                    tvQuestionSort.setText(questionData.getSerialNum() + ".填空题");
                    showInputQuestion();
                    break;
            }

        } else if (data.getStatus() == 6) {
            if (questionData == null) return;

            // Correctness arrives as a string; only "1" counts as right, any other value as wrong.
            showOtherAnswer(new AnswerData(data.getNickName(), data.getIsRight().equals("1") ? true : false));
        } else if (data.getStatus() == 2) {
            if (questionData == null) return;
            showCorrectAnswerUi();
        }
    }

    /**
     * Restarts the count from zero and disposes any earlier timer first, so an old ticker no
     * longer writes seconds.
     */
    private void startTime() {
        seconds = 0l;
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        timeDisposable = RxHelper.time().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                seconds = aLong;
            }
        });

    }

    /**
     * Works whether or not a timer is running, which onDestroy relies on.
     */
    private void stopTime() {
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        timeDisposable = null;
    }

    private void showInputQuestion() {
        etInput.setEnabled(true);
        etInput.setText("");
        etInput.setTextColor(inputTextColors);
        rvQuestion.setVisibility(View.GONE);
        etInput.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.VISIBLE);
        // Fill-in questions enable commit at once, since for choice questions only an option click
        // enables it.
        tvCommit.setEnabled(true);
        correctNum = 0;
        wrongNum = 0;
        pbOtherBar.setProgress(0);
    }

    /**
     * Builds one item per option, letters taken in order from getOpitionContent, item type 2 for
     * multi and 1 for single. isRight is true only where the letter equals the whole right-answer
     * string, e.g. "B" against "B".
     */
    private void showSingleQuestion(boolean isMulti) {

        this.isMulti = isMulti;
        etInput.setVisibility(View.GONE);
        rvQuestion.setVisibility(View.VISIBLE);
        List<OpitionData> singleData = new ArrayList<>();
        for (int i = 0; i < questionData.getOptionNum(); i++) {
            OpitionData data = new OpitionData();
            data.setItemType(isMulti ? 2 : 1);
            data.setSerialNum(questionData.getSerialNum());
            data.setCorrectType(LiveConstant.opition_type_normal);
            data.setQuestionId(questionData.getQuestionId());
            data.setSort(getOpitionContent().get(i));
            data.setRight(TextUtils.equals(data.getSort(), questionData.getRightAnswer()));
            singleData.add(data);
        }
        questionAdapter.setNewData(singleData);
    }


    /**
     * Counts one more result and redraws the bar with max as the total and progress as the right
     * answers. total is at least one here because a counter was just raised. Integer division
     * truncates: 1 right and 2 wrong gives 33% right and 66% wrong.
     */
    private void showOtherAnswer(AnswerData answerData) {
        llAnswer.setVisibility(View.VISIBLE);
        if (answerData.isRight()) {
            correctNum++;
        } else {
            wrongNum++;
        }
        int total = correctNum + wrongNum;

        pbOtherBar.setMax(total);
        pbOtherBar.setProgress(correctNum);

        tvOtherStatus.setText("答题情况：" + (correctNum * 100 / total) + "%对," + (wrongNum * 100 / total) + "%错");
    }

    /**
     * Locks all input and stops the timer once the answer is revealed; the input field's
     * visibility tells fill-in from choice questions.
     */
    private void showCorrectAnswerUi() {

        hideCommonUi();
        tvUserAnswer.setText("答案：" + questionData.getRightAnswer());
        if (etInput.getVisibility() == View.VISIBLE) {
            showInputAnswerUi();
        } else {
            showChooseAnswerUI();
        }
        opitionItemEnable = false;
        etInput.setEnabled(false);
        tvCommit.setEnabled(false);
        stopTime();
        // If the user never submitted, an empty answer is sent for them with "0" as the last
        // argument.
        if (!isCommit) {
            HttpUtil.commitLiveAnswer("" + questionData.getQuestionId(), "", "0").subscribe(new BaseObserver<BaseResult>() {
                @Override
                protected void onSuccess(BaseResult baseData) {
                    isCommit = false;
                }
            });
        }

    }

    /**
     * Green when the stored user answer equals the right answer exactly, red otherwise.
     */
    private void showInputAnswerUi() {
        if (questionData.getRightAnswer().equals(questionData.getLgwUserAnswer())) {

            etInput.setTextColor(getResources().getColor(R.color.live_font_green));

        } else {
            etInput.setTextColor(getResources().getColor(R.color.live_font_red));
        }
    }

    private void showChooseAnswerUI() {
        if (isMulti) {
            for (OpitionData data : questionAdapter.getData()) {
                // For multi-choice, an option is right if its letter occurs anywhere in the right
                // answer. A wrong option that the user picked is marked wrong.
                if (questionData.getRightAnswer().contains(data.getSort())) {
                    data.setCorrectType(LiveConstant.opition_type_right);
                } else {
                    if (questionData.getLgwUserAnswer().contains(data.getSort())) {
                        data.setCorrectType(LiveConstant.opition_type_false);
                    } else {
                        data.setCorrectType(LiveConstant.opition_type_normal);
                    }
                }
            }
            questionAdapter.notifyDataSetChanged();
        } else {
            // Single choice: the right option is marked right, the user's pick is marked wrong
            // when it differs, and all others go back to normal, clearing any select state left
            // unsubmitted.
            for (OpitionData data : questionAdapter.getData()) {
                if (data.getSort().equals(questionData.getRightAnswer())) {
                    data.setCorrectType(LiveConstant.opition_type_right);
                } else {

                    if (data.getSort().equals(questionData.getLgwUserAnswer())) {
                        data.setCorrectType(LiveConstant.opition_type_false);
                    } else {
                        data.setCorrectType(LiveConstant.opition_type_normal);
                    }
                }
            }
            questionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the user's answer and submits it. Choice answers are the selected letters joined by
     * commas in option order, e.g. picking C then A gives "A,C". With isTimeEnd true, collection
     * and the empty check are skipped and an empty answer goes on.
     */
    private void commitAnswerUI(boolean isTimeEnd) {
        String answer = "";

        boolean isInput = etInput.getVisibility() == View.VISIBLE ? true : false;


        if (!isTimeEnd) {
            if (isInput) {
                answer = etInput.getText().toString();
            } else {

                for (OpitionData data : questionAdapter.getData()) {
                    if (data.getCorrectType() == LiveConstant.opition_type_select) {
                        if (TextUtils.isEmpty(answer)) {
                            answer = data.getSort();
                        } else {
                            answer += "," + data.getSort();
                        }
                        // Each selected option is graded here: for multi-choice by whether its
                        // letter occurs in the right answer, for single by exact match.
                        if (isMulti) {
                            data.setCorrectType(questionData.getRightAnswer().contains(data.getSort()) ? LiveConstant.opition_type_right : LiveConstant.opition_type_false);
                        } else {
                            data.setCorrectType(data.getSort().equals(questionData.getRightAnswer()) ? LiveConstant.opition_type_right : LiveConstant.opition_type_false);
                        }
                    }
                }

            }

            // An empty answer only shows a toast; nothing is sent and the question stays open.
            if (TextUtils.isEmpty(answer)) {
                ToastUtils.showShort("答案不能为空哦");
                return;
            }
        }

        // The whole answer must equal the right answer as a string, so for multi-choice "A,C" is
        // right only if the right answer is exactly "A,C"; order and separators count.
        boolean isRight = TextUtils.equals(answer, questionData.getRightAnswer());
        commitAnswer("" + questionData.getQuestionId(), answer, isRight, isInput, false);

    }

    /**
     * Sends the answer through MessageHelp, stores it as the user's answer for the later reveal,
     * freezes input and shows the score label (50 when right, 0 otherwise) and seconds used. The
     * local result then enters the tally, as other users' results do through status 6.
     */
    public void commitAnswer(String questionId, String answer, boolean isRight, boolean isInput, boolean isTimeEnd) {

        messageHelp.commitAnswer(questionId, answer, isRight);

        questionData.setLgwUserAnswer(answer);

        if (isInput) {
            etInput.setText(answer);
            showInputAnswerUi();
        } else {
            questionAdapter.notifyDataSetChanged();
        }
        stopTime();

        hideCommonUi();

        tvUserLeiDou.setText(isRight ? "雷豆：50" : "雷豆：0");
        tvUseTime.setText("用时：" + seconds + "s");

        // When time ran out, options are regraded from the answer string alone: each letter found
        // in it takes the overall right or wrong state, the rest go normal.
        if (isTimeEnd) {
            if (etInput.getVisibility() == View.VISIBLE) {
                if (isRight) {
                    etInput.setTextColor(getResources().getColor(R.color.live_font_green));
                } else {
                    etInput.setTextColor(getResources().getColor(R.color.live_font_red));
                }
            } else {
                for (OpitionData data : questionAdapter.getData()) {
                    if (answer.contains(data.getSort())) {
                        data.setCorrectType(isRight ? LiveConstant.opition_type_right : LiveConstant.opition_type_false);
                    } else {
                        data.setCorrectType(LiveConstant.opition_type_normal);
                    }
                }
                questionAdapter.notifyDataSetChanged();
            }

        }

        // Must be set before the reveal arrives so showCorrectAnswerUi skips the empty submit.
        isCommit = true;

        showOtherAnswer(new AnswerData(nickName, isRight));

    }

    private void initCommitEvent() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitAnswerUI(false);
            }
        });
    }

    private void initQuestionRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);//每行显示五个

        rvQuestion.setLayoutManager(layoutManager);// 设置recyclerview的布局方式为网格布局
        questionAdapter = new QuestionAdapter(null);
        rvQuestion.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks are ignored outside an open question and for positions with no item.
            if (!opitionItemEnable) return;
            OpitionData data = (OpitionData) adapter.getItem(position);
            if (data == null) return;

            List<OpitionData> opitionData = questionAdapter.getData();
            // Single choice keeps exactly one option selected; multi-choice toggles only the
            // clicked one between select and normal.
            if (!isMulti) {
                for (OpitionData item : opitionData) {
                    item.setCorrectType(item.getSort().equals(data.getSort()) ? LiveConstant.opition_type_select : LiveConstant.opition_type_normal);
                }
            } else {

                data.setCorrectType(data.getCorrectType() == LiveConstant.opition_type_select ? LiveConstant.opition_type_normal : LiveConstant.opition_type_select);

            }
            adapter.notifyDataSetChanged();
            // Commit stays enabled even if a multi-choice toggle clears every pick; the empty
            // check in commitAnswerUI covers that case.
            tvCommit.setEnabled(true);

        });
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvQuestionSort = root.findViewById(R.id.tvQuestionSort);
        rvQuestion = root.findViewById(R.id.rvQuestion);
        etInput = root.findViewById(R.id.etInput);
        // Captured before any grading color is applied, so it holds the layout's default.
        inputTextColors = etInput.getTextColors();
        tvUserAnswer = root.findViewById(R.id.tvUserAnswer);
        tvUseTime = root.findViewById(R.id.tvUseTime);
        tvUserLeiDou = root.findViewById(R.id.tvUserLeiDou);
        tvOtherStatus = root.findViewById(R.id.tvOtherStatus);
        pbOtherBar = root.findViewById(R.id.pbOtherProgress);
        llAnswer = root.findViewById(R.id.ll_answer);
        tvCommit = root.findViewById(R.id.tvCommit);
        llUserAnwser = root.findViewById(R.id.llUserAnswer);
        llQuestionRoot = root.findViewById(R.id.llQuestionRoot);
        // The question area stays hidden until the first question message opens it.
        llQuestionRoot.setVisibility(View.GONE);
        initQuestionRecycler();

        initCommitEvent();
        // Registered after the views and adapter exist, since the message handler touches them
        // all.
        addQuestionEvent();
        pbOtherBar.setMax(100);
        pbOtherBar.setProgress(0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_qusetion;
    }

    @Override
    public void onDestroyView() {
        // Stops receiving question messages when the views go away, so no handler runs against
        // them afterwards.
        if (questionDisposable != null) {
            questionDisposable.dispose();
        }
        questionDisposable = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        stopTime();
        super.onDestroy();
    }

    /**
     * The commit button starts disabled until an option is picked or showInputQuestion enables it.
     */
    private void showCommonUi() {
        isCommit = false;
        isMulti = false;
        opitionItemEnable = true;
        llQuestionRoot.setVisibility(View.VISIBLE);
        llAnswer.setVisibility(View.GONE);
        llUserAnwser.setVisibility(View.GONE);
        tvCommit.setEnabled(false);
        tvCommit.setVisibility(View.VISIBLE);
        tvUserAnswer.setText("答案：");
        tvUseTime.setText("用时：");
        if (questionAdapter != null) {
            questionAdapter.setNewData(new ArrayList<>());
        }
        correctNum = 0;
        wrongNum = 0;
        pbOtherBar.setProgress(0);
        tvOtherStatus.setText("");
        tvUserLeiDou.setText("雷豆：0");
    }

    /**
     * Switches from answering to the result view: commit hidden, user result row shown, options
     * and input locked.
     */
    private void hideCommonUi() {
        tvCommit.setVisibility(View.GONE);
        llUserAnwser.setVisibility(View.VISIBLE);
        opitionItemEnable = false;
        etInput.setEnabled(false);

    }
}
