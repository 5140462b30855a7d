/*
 * Dialog that renders an HTML analysis string. getInstance stores it as an argument, getArgs reads
 * it back in onCreate, and onViewCreated parses it into the TextView and lets the close image
 * dismiss the dialog.
 */
package io.dcloud.H58E83894.ui.common.grammar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.BaseDialog;
import io.dcloud.H58E83894.utils.HtmlUtil;

/**
 * Shows the analysis of a grammar question.
 */
public class AnalyzeDialog extends BaseDialog {
    private static final String KEY_CONTENT = "content";

    @BindView(R.id.analyze_tv)
    TextView contentTv;
    @BindView(R.id.close_analyze_dialog_iv)
    ImageView closeIv;

    private String content;

    public static AnalyzeDialog getInstance(String content) {
        return withStrings(new AnalyzeDialog(), KEY_CONTENT, content);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        content = getStringArg(KEY_CONTENT);
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_analyze;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null argument becomes an empty string before parsing, so the dialog opens with an
        // empty body instead of passing null on.
        contentTv.setText(HtmlUtil.fromHtml(content == null ? "" : content));
        closeIv.setOnClickListener(v -> dismiss());
    }
}
