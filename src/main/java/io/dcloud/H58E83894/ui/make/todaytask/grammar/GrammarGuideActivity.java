/*
 * Shows one grammar point passed in the intent: its title, its description and knowledge text
 * rendered from HTML, and a count of its exercises. The knowledge text starts folded to
 * COLLAPSED_LINES, and each tap flips knowledgeExpanded to open or fold it. The practice button
 * passes the same Grammar object to GrammarTestActivity through startTest. It does so only when
 * there is at least one question; otherwise it shows a toast.
 */
package io.dcloud.H58E83894.ui.make.todaytask.grammar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.ui.make.todaytask.BaseTaskActivity;
import io.dcloud.H58E83894.utils.HtmlUtil;

/**
 * Today's grammar: the grammar point and its explanation, then the exercises; finishing them
 * completes the task.
 */
public class GrammarGuideActivity extends BaseTaskActivity {

    /**
     * Intent key for the serializable TodayData.Grammar; without it the page keeps its layout
     * defaults and practice is refused.
     */
    public static final String EXTRA_GRAMMAR = "grammar";
    /**
     * Number of lines shown while the knowledge explanation is folded.
     */
    private static final int COLLAPSED_LINES = 6;

    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.knowledge_explain_tv)
    TextView knowledgeExplainTv;
    @BindView(R.id.grammer_des_tv)
    TextView grammarDesTv;

    private TodayData.Grammar grammar;
    /**
     * False while the explanation is folded; flipped on each tap of it.
     */
    private boolean knowledgeExpanded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_guide);
        ButterKnife.bind(this);
        grammar = (TodayData.Grammar) getIntent().getSerializableExtra(EXTRA_GRAMMAR);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        if (grammar != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(grammar.getTitle());
            grammarDesTv.setText(HtmlUtil.fromHtml(grammar.getDescription()));
            knowledgeExplainTv.setText(HtmlUtil.fromHtml(grammar.getKnowledge()));
            // A null question list counts as zero, e.g. three questions give "共3道练习题".
            int count = grammar.getQuestions() == null ? 0 : grammar.getQuestions().size();
            tvAnswer.setText(String.format("共%d道练习题", count));
        }
        // Set outside the null check so the explanation starts folded even when there is no
        // grammar.
        knowledgeExplainTv.setMaxLines(COLLAPSED_LINES);
    }

    @OnClick({R.id.knowledge_explain_tv, R.id.grammar_start_practice_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.knowledge_explain_tv:
                // Tapping the explanation shows all of it, tapping again folds it.
                knowledgeExpanded = !knowledgeExpanded;
                // Integer.MAX_VALUE lifts the line limit so the whole text shows.
                knowledgeExplainTv.setMaxLines(knowledgeExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                break;
            case R.id.grammar_start_practice_tv:
                // Null grammar, a null question list and an empty one all stop here, so the test
                // screen never opens with nothing to ask.
                if (grammar == null || grammar.getQuestions() == null || grammar.getQuestions().isEmpty()) {
                    showToast("暂无练习题");
                    return;
                }
                Intent intent = new Intent(this, GrammarTestActivity.class);
                intent.putExtra(GrammarTestActivity.EXTRA_GRAMMAR, grammar);
                startTest(intent);
                break;
        }
    }
}
