/*
 * Dialog that shows a plain passage of text. getInstance stores it under the des key, getArgs
 * reads it in onCreate, and onViewCreated sets it on the TextView and lets the close image dismiss
 * the dialog.
 */
package io.dcloud.H58E83894.ui.common.grammar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.BaseDialog;

/**
 * A dialog that shows one passage of explanation.
 */
public class SimpleDialog extends BaseDialog {
    private static final String KEY_DES = "des";

    @BindView(R.id.simple_des)
    TextView simpleDesTv;
    @BindView(R.id.close_dialog_iv)
    ImageView closeIv;

    private String des;

    public static SimpleDialog getInstance(String des) {
        return withStrings(new SimpleDialog(), KEY_DES, des);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        des = getStringArg(KEY_DES);
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_simple;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike AnalyzeDialog, this text is set as it is with no HTML parsing, so any markup
        // shows as literal characters.
        simpleDesTv.setText(des);
        closeIv.setOnClickListener(v -> dismiss());
    }
}
