package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;

/**
 * Asks before a redo: confirming calls onSuccess(true), cancelling calls onFail.
 */
public class ResetTipDialog extends BaseDialog {
    private static ICallBack<Boolean> mCallBack;

    @BindView(R.id.reset_dialog_simple_btn_cancel)
    TextView cancelTxt;
    @BindView(R.id.reset_dialog_simple_btn_confirm)
    TextView confirmTxt;

    public static ResetTipDialog getInstance(ICallBack<Boolean> callBack) {
        ResetTipDialog dialog = new ResetTipDialog();
        mCallBack = callBack;
        return dialog;
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_reset_tip;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onFail();
                    mCallBack = null;
                }
                dismiss();
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onSuccess(true);
                    mCallBack = null;
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallBack = null;
    }
}
