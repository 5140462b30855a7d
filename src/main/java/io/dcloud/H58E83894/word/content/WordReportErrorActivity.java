/*
 * A screen opened through start with a word id. The user picks one error kind from a wrapping chip
 * list, types a description and commits. commit builds one feedback string from the word id, the
 * kind and the text, and sends it through HttpUtil.commitLgwUserFeedback while a loading indicator
 * shows. The screen closes only when the server reports success.
 */
package io.dcloud.H58E83894.word.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import com.privetix.http.net.exception.ResponseThrowable;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.practice.adapter.QuestionErrorTypeAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Reports an error in a word: the user picks the kind of error, describes it and sends it. The
 * report goes out as user feedback carrying the word id and the kind.
 */
public class WordReportErrorActivity extends BaseActivity {

    private static final String EXTRA_WORD_ID = "wordId";

    /**
     * The kinds shown as chips; a chip's position indexes this list. errorType starts at the first
     * entry, so a report sent without tapping a chip carries that kind.
     */
    private final List<String> types = Arrays.asList("释义有误", "音标有误", "发音有误", "例句有误", "拼写有误", "其他问题");
    private final QuestionErrorTypeAdapter typeAdapter = new QuestionErrorTypeAdapter();
    private String wordId;
    private String errorType = types.get(0);

    public static void start(Context context, String wordId) {
        Intent intent = new Intent(context, WordReportErrorActivity.class);
        intent.putExtra(EXTRA_WORD_ID, wordId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_report_error);
        // Without the extra this is null, and the report then shows "null" as the id, because
        // String.format prints null that way.
        wordId = getIntent().getStringExtra(EXTRA_WORD_ID);

        ((TextView) findViewById(R.id.tv_title)).setText("单词纠错");
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());

        RecyclerView typeRecycler = findViewById(R.id.recycler_error_type);
        // Row direction with wrapping lays the chips out left to right and starts a new line when
        // a row is full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        typeRecycler.setLayoutManager(layoutManager);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the position to the adapter and redraws the whole list, then records the kind
            // at the same position in types.
            typeAdapter.setSelectedId(position);
            typeAdapter.notifyDataSetChanged();
            errorType = types.get(position);
        });
        // The adapter gets its own copy, so the list it holds is separate from types.
        typeAdapter.setNewInstance(new java.util.ArrayList<>(types));
        typeRecycler.setAdapter(typeAdapter);

        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        String input = ((EditText) findViewById(R.id.et_input)).getText().toString().trim();
        // trim runs first, so input made only of whitespace is rejected before any request is
        // sent.
        if (TextUtils.isEmpty(input)) {
            showToast("请描述一下错误内容");
            return;
        }
        // For example, id 12, kind 音标有误 and text "x" give "单词纠错 单词id:12 类型:音标有误 说明:x".
        String content = String.format("单词纠错 单词id:%s 类型:%s 说明:%s", wordId, errorType, input);
        showLoading();
        HttpUtil.commitLgwUserFeedback(content).subscribe(new BaseObserver<BaseResult<Object>>() {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                hideLoading();
                // A response can arrive and still fail. Then the server message is shown and the
                // screen stays open for another try.
                if (result.isSuccess()) {
                    showToast("提交成功，感谢您的反馈");
                    finishWithAnim();
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFail(ResponseThrowable responseThrowable) {
                // The loading indicator is hidden on both paths; on failure this happens before
                // the base class handles the error.
                hideLoading();
                super.onFail(responseThrowable);
            }
        });
    }
}
