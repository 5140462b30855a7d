/*
 * Callbacks for the close and activate buttons of VIPDialog.
 */
package io.dcloud.H58E83894.ui.live.view.vipdialog;

public interface VipDialogListener {
    void cancel();  //取消关闭对话框
    void goActive();  //去激活
}
