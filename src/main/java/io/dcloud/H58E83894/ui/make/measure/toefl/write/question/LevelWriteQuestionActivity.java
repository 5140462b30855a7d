/*
 * Writing answer page for the level test. The user types an essay, and a live word count updates
 * on every edit. On submit, the text and the elapsed seconds go to LevelWritePresenter. A
 * successful commit calls showCommitOk, which asks the presenter for exam info. showUserExamInfo
 * then opens LevelReportActivity, first calling HttpUtil.commitMeasureForm when the info check
 * came back false.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.write.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelWriteTextData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.measure.BaseToeflLevelActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.analysis.LevelReportActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.write.text.LevelWriteConstruct;
import io.dcloud.H58E83894.ui.make.measure.toefl.write.text.LevelWritePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 写作答题页
 */
public class LevelWriteQuestionActivity extends BaseToeflLevelActivity implements LevelWriteConstruct.View {


    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Whole seconds from opening to submit, set just before commitAnswer.
     */
    private int useTime;
    // when the page opened; the answer goes with the whole seconds since then
    private long openedAt;
    private String answer;
    /**
     * Question id from the "id" extra, or 0 when the extra is absent; it is sent to the server as
     * is.
     */
    private int id;
    private LevelWritePresenter presenter;

    /**
     * Packs the question id under the "id" extra that onCreate reads back.
     */
    public static void start(Context activity, int id) {
        Intent intent = new Intent(activity, LevelWriteQuestionActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_toefl_write_question);
        ButterKnife.bind(this);
        // Taken before any input so the duration covers the whole visit; elapsedRealtime is
        // monotonic, so changes to the wall clock do not alter the result.
        openedAt = SystemClock.elapsedRealtime();
        id = getIntent().getIntExtra("id", 0);
        // commitAnswer and getUserExamInfo below both run on this same instance, registered with
        // the base activity through setPresenter.
        presenter = new LevelWritePresenter();
        setPresenter(presenter);
        //统计字数
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows a count of 0.
                if (s.length() > 0) {
                    // The whole text is recounted on each change, so pasted or deleted blocks are
                    // handled the same as single keystrokes.
                    tvCount.setText((String.format("WordCount: %d", countWords(s.toString()))));
                } else {
                    tvCount.setText((String.format("WordCount: %d", 0)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    public int countWords(String text) {
        Map<String, Integer> wordCounts = new HashMap<>();

        // 使用正则表达式匹配单词
        Pattern pattern = Pattern.compile("\\b[a-zA-Z-]+\\b");
        Matcher matcher = pattern.matcher(text);

        // 遍历匹配结果并统计单词频率
        while (matcher.find()) {
            String word = matcher.group();
            if (wordCounts.containsKey(word)) {
                wordCounts.put(word, wordCounts.get(word) + 1);
            } else {
                wordCounts.put(word, 1);
            }
        }

        // 计算总单词数
        int totalWords = 0;
        for (Map.Entry<String, Integer> entry : wordCounts.entrySet()) {
            totalWords += entry.getValue();
        }

        return totalWords;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        answer = etContent.getText().toString();
        // The minimum is checked on character length, not on countWords: 200 characters of any
        // kind pass, while 199 show the toast and send nothing.
        if (!(answer.length() >= 200)) {
            showToast("至少要写200字左右哦！");
        } else {
            // Integer division truncates, so 95.9 s since opening is sent as 95.
            useTime = (int) ((SystemClock.elapsedRealtime() - openedAt) / 1000);
            // Score is sent as 0 with type "writing"; the outcome returns through showCommitOk or
            // as a toast from the presenter.
            presenter.commitAnswer(id, "writing", answer, 0, useTime);
        }
    }

    @Override
    public void showCommitOk() {
        // Second step after a successful commit; the result comes back through showUserExamInfo.
        presenter.getUserExamInfo();
    }

    /**
     * Left empty because this page takes its question id from the intent rather than from
     * getWriteData.
     */
    @Override
    public void showDataAll(LevelWriteTextData data) {

    }

    @Override
    public void showUseTime(long useTime) {

    }

    @Override
    public void showUserExamInfo(boolean success) {
        // On true the report opens at once; on false the presenter has already shown the server
        // message, and the form commit must finish before the report opens.
        if (success) {
            forword(LevelReportActivity.class);
            finishWithAnim();
        } else {
            HttpUtil.commitMeasureForm().subscribeWith(new AweSomeSubscriber<BaseResult>() {
                @Override
                public void _onNext(BaseResult baseResult) {
                    forword(LevelReportActivity.class);
                    LevelWriteQuestionActivity.this.finishWithAnim();
                }


                @Override
                public void _onError(int code, String msg) {
                    // On error the message is shown and this page stays open with the typed
                    // answer.
                    showToast(msg);
                }
            });
        }
    }
}
