/*
 * Wraps a LoadingDialog with show, dismiss and tip controls and an optional cancel callback. The
 * dialog is built once, in the constructor. dismissProgressDialog drops it, after which
 * showProgressDialog and setTip do nothing on this instance. dismissProgressDialogContinue only
 * hides it, so it can be shown again.
 */
package io.dcloud.H58E83894.weiget.loading;

import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialog {
    /**
     * 显示等待框
     */
    public static final int SHOW_PROGRESS_DIALOG = 1;
    /**
     * 隐藏等待框
     */
    public static final int DISMISS_PROGRESS_DIALOG = 0;
    /**
     * 加载框可自己定义
     */
    private LoadingDialog mProgressDialog;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 回调监听
     */
    private OnProgressCancelListener mProgressCancelListener;
    /**
     * 是否需要取消
     */
    private boolean cancelable;

    public ProgressDialog(Context context) {
        // Defaults to a non-cancelable dialog without a cancel listener.
        this(context, false, null);
    }

    public ProgressDialog(Context context, boolean cancelable, OnProgressCancelListener mProgressCancelListener) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        initProgressDialog();
    }

    public ProgressDialog(Context context, boolean cancelable) {
        this(context, cancelable, null);
    }

    /**
     * 初始化加载框可自己定义
     */
    private void initProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.create(context);
            // Replaces the non-cancelable default set by LoadingDialog.create with the caller's
            // choice.
            mProgressDialog.setCancelable(cancelable);
            if (mProgressCancelListener != null) {
                // Fires only when the user cancels, for example with the back key on a cancelable
                // dialog; the dismiss calls below do not trigger it.
                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            mProgressDialog.setTip("正在加载···");
        }
    }

    public void showProgressDialog() {
        // Skips the call while the dialog is already showing.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void dismissProgressDialogContinue() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void setTip(String msg){
        if (mProgressDialog != null){
            mProgressDialog.setTip(msg);
        }
    }

    public interface OnProgressCancelListener {
        void onCancelProgress();
    }
}
