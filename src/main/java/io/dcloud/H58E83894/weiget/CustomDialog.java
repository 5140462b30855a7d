/*
 * A base dialog that loads a layout into a centered, wrap-content window with the CustomDialog
 * style and then lets the subclass set up its views. When it is not created from an Activity, it
 * switches the window to an overlay type.
 */
package io.dcloud.H58E83894.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import io.dcloud.H58E83894.R;

public abstract class CustomDialog extends Dialog {
    private Context context;

    /**
     * 自定义dialog的样式
     * @param context 上下文
     * @param layoutID dialog使用的布局
     */
    public CustomDialog(Context context, int layoutID) {
        super(context, R.style.CustomDialog);
        // Stored before createDialog because createDialog reads it to pick the window type.
        this.context = context;
        // Runs inside the super constructor, before a subclass's field initializers and
        // constructor body, so initViews must not rely on them.
        createDialog(layoutID);
    }

    public void createDialog(int layoutID){
        setContentView(layoutID);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        initViews();// 由子类实现，初始化控件
        // Overlay window types need the draw-over-other-apps permission to be shown.
        if (!(context instanceof Activity)) {
            //非Activity上下文时设为系统弹窗类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
    }

    public abstract void initViews();

    public void closeDialog() {
        dismiss();
    }
}
