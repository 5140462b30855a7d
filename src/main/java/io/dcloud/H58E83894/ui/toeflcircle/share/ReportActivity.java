/*
 * Sends a report about a post: the checked reason, with the optional note added, goes to
 * HttpUtil.questionReport together with the post id. A loading view covers the request. Success
 * opens the result screen and closes this one, while a server refusal or an error shows a toast
 * and keeps the form.
 */
package io.dcloud.H58E83894.ui.toeflcircle.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.Utils;

/**
 * Reports a post: the user picks a reason and may add a note to it.
 */
public class ReportActivity extends BaseActivity {
    private String postId;
    private RadioGroup reasonGroup;
    private EditText contentEt;

    public static void start(Context context, String postId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, postId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        postId = getIntent().getStringExtra(Intent.EXTRA_INDEX);
        reasonGroup = findViewById(R.id.report_reason_group);
        contentEt = findViewById(R.id.report_content_et);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        findViewById(R.id.report_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        int checkedId = reasonGroup.getCheckedRadioButtonId();
        // -1 is RadioGroup's value when no button is checked.
        if (checkedId == -1) {
            toastShort("请选择举报原因");
            return;
        }
        String reason = ((RadioButton) findViewById(checkedId)).getText().toString();
        String content = getEditText(contentEt);
        // With a note, the text is the reason, a full-width colon and the note, so reason R and
        // note N give "R：N". Without a note, the text is the reason alone.
        String report = TextUtils.isEmpty(content) ? reason : reason + "：" + content;
        showLoading();
        // Both callbacks hide the loading view first, so it goes away on every outcome.
        addToCompositeDis(HttpUtil.questionReport(postId, report).subscribe(result -> {
            hideLoading();
            if (result.isSuccess()) {
                ReportResultActivity.start(this, "");
                finish();
            } else {
                toastShort(result.getMessage());
            }
        }, throwable -> {
            hideLoading();
            toastShort(Utils.onError(throwable));
        }));
    }
}
