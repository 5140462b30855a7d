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
 * 新版本提示：确认后前往应用市场更新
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
        UpdateApkDialog dialog = new UpdateApkDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VERSION, version);
        bundle.putString(KEY_CONTENT, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Bundle arguments = getArguments();
        if (arguments != null) {
            version = arguments.getString(KEY_VERSION);
            content = arguments.getString(KEY_CONTENT);
        }
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_update_apk;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTv.setText("发现新版本 V" + version);
        updateTvs.setText(content);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.goAppPlay(getContext());
                dismiss();
            }
        });
    }
}
