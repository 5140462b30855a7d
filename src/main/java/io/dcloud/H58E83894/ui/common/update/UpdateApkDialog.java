/*
 * Dialog that offers an app update. SimpleUpdateApk creates it through getInstance with the newest
 * version and its notes, getArgs reads both back in onCreate, and onViewCreated shows them. The
 * cancel image only closes it, while the confirm image sends the user to the app market through
 * AppUtil and then closes it.
 */
package io.dcloud.H58E83894.ui.common.update;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.BaseDialog;
import io.dcloud.H58E83894.utils.AppUtil;

/**
 * Tells of a new version; confirming opens the app market to update.
 */
public class UpdateApkDialog extends BaseDialog {
    private static final String KEY_VERSION = "version";
    private static final String KEY_CONTENT = "content";

    @BindView(R.id.dialog_simple_btn_cancel)
    ImageView cancelTxt;
    @BindView(R.id.dialog_simple_btn_confirm)
    ImageView confirmTxt;
    @BindView(R.id.frames)
    FrameLayout frameLayout;
    @BindView(R.id.update_tv)
    TextView updateTv;
    @BindView(R.id.update_tvss)
    TextView updateTvs;

    private String version;
    private String content;

    public static UpdateApkDialog getInstance(String version, String content) {
        return withStrings(new UpdateApkDialog(), KEY_VERSION, version, KEY_CONTENT, content);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        version = getStringArg(KEY_VERSION);
        content = getStringArg(KEY_CONTENT);
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_update_apk;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The version follows the fixed text with a V prefix, so "3.2.10" displays as V3.2.10.
        updateTv.setText("发现新版本 V" + version);
        updateTvs.setText(content);
        cancelTxt.setOnClickListener(v -> dismiss());
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext is read before dismiss, while the dialog is still attached.
                AppUtil.goAppPlay(getContext());
                dismiss();
            }
        });
    }
}
