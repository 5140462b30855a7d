/*
 * Two-button confirmation dialog whose answer goes to the ICallBack given to getInstance. The
 * confirm button passes true to succeed and the cancel button calls fail, and both close the
 * dialog through CallBackDialog.
 */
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
public class ResetTipDialog extends CallBackDialog<Boolean> {

    @BindView(R.id.reset_dialog_simple_btn_cancel)
    TextView cancelTxt;
    @BindView(R.id.reset_dialog_simple_btn_confirm)
    TextView confirmTxt;

    public static ResetTipDialog getInstance(ICallBack<Boolean> callBack) {
        return withCallBack(new ResetTipDialog(), callBack);
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_reset_tip;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closing it any other way answers neither, because onDestroyView only drops the callback.
        cancelTxt.setOnClickListener(v -> fail());
        confirmTxt.setOnClickListener(v -> succeed(true));
    }
}
