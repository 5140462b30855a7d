/*
 * Steps through the questions of a Grammar passed in the intent, one at a time. showQuestion
 * resets answered, hides the result text, disables the button and rebuilds the options. choose
 * marks the tapped option, counts a right answer, shows the verdict with any analysis and enables
 * the button. The button then moves index to the next question, or on the last one shows the
 * score, sets RESULT_OK and closes. index, answered and rightCount are the state these three
 * methods share.
 */
package io.dcloud.H58E83894.ui.make.todaytask.grammar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.ui.make.adapter.CoreAdapter;
import io.dcloud.H58E83894.ui.make.todaytask.TodayTaskHelp;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grammar exercises, one question at a time. A tapped option is marked right or wrong and the
 * answer and analysis show; "下一题" goes on, and on the last question the button reads "完成".
 */
public class GrammarTestActivity extends BaseActivity {

    /**
     * Intent key for the serializable TodayData.Grammar whose questions are asked.
     */
    public static final String EXTRA_GRAMMAR = "grammar";

    @BindView(R.id.grammar_question_tv)
    TextView questionTv;
    @BindView(R.id.answer_recycler)
    RecyclerView answerRecycler;
    @BindView(R.id.commit_answer_btn)
    TextView commitBtn;
    /**
     * The title view's id comes from the com.privetix.http library's R class, not this app's.
     */
    @BindView(com.privetix.http.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Starts empty and is replaced by the grammar's list only when the grammar and its questions
     * are both present.
     */
    private List<TodayData.GrammarQuestion> questions = new ArrayList<>();
    private int index;
    /**
     * Count of right answers so far, shown in the closing toast.
     */
    private int rightCount;
    /**
     * Set by the first tap on a question and cleared by showQuestion, so only the first choice is
     * marked and counted.
     */
    private boolean answered;
    private final CoreAdapter adapter = new CoreAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_test);
        ButterKnife.bind(this);
        TodayData.Grammar grammar = (TodayData.Grammar) getIntent().getSerializableExtra(EXTRA_GRAMMAR);
        if (grammar != null && grammar.getQuestions() != null) {
            questions = grammar.getQuestions();
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        answerRecycler.setLayoutManager(new LinearLayoutManager(this));
        answerRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> choose(position));
        showQuestion();
    }

    private void showQuestion() {
        TodayData.GrammarQuestion question = questions.get(index);
        answered = false;
        // e.g. the second of five questions titles the page "语法练习 2/5".
        tvTitle.setText(String.format("语法练习 %d/%d", index + 1, questions.size()));
        questionTv.setText(HtmlUtil.fromHtml(question.getQuestion()));
        tvRight.setVisibility(View.GONE);
        // The button stays disabled until an option is chosen, and choose enables it.
        commitBtn.setEnabled(false);
        // Only the last question's button reads "完成"; that is where onClick finishes instead of
        // moving on.
        commitBtn.setText(index == questions.size() - 1 ? "完成" : "下一题");
        adapter.setNewInstance(TodayTaskHelp.options(question.getOptions()));
    }

    private void choose(int position) {
        if (answered) return;
        answered = true;
        TodayData.GrammarQuestion question = questions.get(index);
        // mark reports whether the tapped position holds the right answer, and that verdict drives
        // both the count and the message.
        boolean right = TodayTaskHelp.mark(adapter.getData(), question.getAnswer(), position);
        adapter.notifyDataSetChanged();
        if (right) rightCount++;
        // A wrong answer is followed by the right one from question.getAnswer().
        StringBuilder result = new StringBuilder(right ? "回答正确" : "回答错误，正确答案：" + question.getAnswer());
        if (!TextUtils.isEmpty(question.getAnalysis())) {
            // Analysis is shown with its HTML tags removed, and left out when empty.
            result.append("\n解析：").append(HtmlUtil.delHtmlTag(question.getAnalysis()));
        }
        tvRight.setText(result);
        tvRight.setVisibility(View.VISIBLE);
        commitBtn.setEnabled(true);
    }

    @OnClick(R.id.commit_answer_btn)
    public void onClick(View view) {
        // No moving on before an option has been chosen.
        if (!answered) {
            showToast("请先选择答案");
            return;
        }
        if (index < questions.size() - 1) {
            index++;
            showQuestion();
        } else {
            // e.g. 4 right out of 5 gives "练习完成，答对4/5题".
            showToast(String.format("练习完成，答对%d/%d题", rightCount, questions.size()));
            setResult(RESULT_OK);
            finish();
        }
    }
}
