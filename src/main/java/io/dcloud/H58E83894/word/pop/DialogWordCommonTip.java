package io.dcloud.H58E83894.word.pop;

import android.content.Context;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.TwoButtonPop;

/**
 * Centred tip with a title and two buttons. Either button closes it; the confirm button reports
 * sure() and the other one dismiss() to the callback.
 */
public class DialogWordCommonTip extends TwoButtonPop {

    private IDialogCallBack callBack;

    public DialogWordCommonTip(Context context) {
        super(context, R.id.tv_tip_title, R.id.tv_tip_sure, R.id.tv_tip_cancel, "确定", "取消");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_word_common_tip;
    }

    public void setDialogTitle(String title) {
        setText(title);
    }

    public void setBtnText(String btnText) {
        setConfirmText(btnText);
    }

    public void setBtnCancelText(String btnCancelText) {
        setCancelText(btnCancelText);
    }

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onConfirm() {
        if (callBack != null) callBack.sure();
    }

    @Override
    protected void onCancel() {
        if (callBack != null) callBack.dismiss();
    }

    public void showPop() {
        showPop(true);
    }
}
