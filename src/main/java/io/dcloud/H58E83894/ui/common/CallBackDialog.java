package io.dcloud.H58E83894.ui.common;

import io.dcloud.H58E83894.callback.ICallBack;

/**
 * A dialog that answers its caller once through an ICallBack, then closes. The callback goes with
 * the view, so a dialog the system makes again answers no one.
 */
public abstract class CallBackDialog<T> extends BaseDialog {

    private ICallBack<T> callBack;

    /**
     * Gives the dialog the callback that its answer goes to.
     */
    protected static <D extends CallBackDialog<T>, T> D withCallBack(D dialog, ICallBack<T> callBack) {
        CallBackDialog<T> base = dialog;
        base.callBack = callBack;
        return dialog;
    }

    /**
     * Answers onSuccess(result) and closes.
     */
    protected void succeed(T result) {
        if (callBack != null) {
            callBack.onSuccess(result);
            callBack = null;
        }
        dismiss();
    }

    /**
     * Answers onFail() and closes.
     */
    protected void fail() {
        if (callBack != null) {
            callBack.onFail();
            callBack = null;
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        callBack = null;
    }
}
