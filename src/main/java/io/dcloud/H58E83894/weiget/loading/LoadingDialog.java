/*
 * Title-less dialog on a transparent window that shows a Glide-loaded image and a tip line. The
 * tip is read only once, in onCreate on first show, so setTip must be called before that.
 */
package io.dcloud.H58E83894.weiget.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.GlideUtil;

public class LoadingDialog extends Dialog {

    private String tip;

    /**
     * 加载框
     */
    public synchronized static LoadingDialog create(Context context) {
        // Dialogs from this factory start non-cancelable; ProgressDialog then replaces that with
        // its own flag.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置Window背景透明效果(根据需要设置)
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_loadding);
        LinearLayout llLoading = (LinearLayout) findViewById(R.id.LinearLayout);
        TextView tv = (TextView) findViewById(R.id.tv);
        ImageView ivLoading = (ImageView) findViewById(R.id.ivLoading);
        GlideUtil.load(R.drawable.down, ivLoading);
        tv.setText(tip);
        // 210 of 255 leaves the panel background slightly translucent.
        llLoading.getBackground().setAlpha(210);
    }

    /**
     *
     * @param msg 显示文字
     */
    public void setTip(String msg) {
        tip = msg;
    }
}
