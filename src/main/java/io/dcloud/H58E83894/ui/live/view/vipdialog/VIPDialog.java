/*
 * Builds a dialog from the VIP layout and sends clicks on its close and activate images to a
 * VipDialogListener. The Builder holds the context and listener, creates the dialog in create(),
 * and shows that instance in show().
 */
package io.dcloud.H58E83894.ui.live.view.vipdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import io.dcloud.H58E83894.R;

public class VIPDialog extends Dialog {
    public  VIPDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Keeps the dialog it created so show() can display it; show() must be called after create().
     */
    public static class Builder{
        private VipDialogListener dialogListener;
        private VIPDialog dialog;
        private Context mContext;
        private View contentView;
        private ImageView cancel;  //取消关闭
        private ImageView goActive;  //去激活
        public Builder(Context context,VipDialogListener listener){
            this.mContext=context;
            this.dialogListener=listener;
        }

        /**
         * Each call makes a new dialog and new click handlers with the AlphaDialogAct theme. The
         * buttons only call the listener, so the listener must dismiss the dialog itself.
         */
        public  VIPDialog create(){
            dialog=new VIPDialog(mContext, R.style.AlphaDialogAct);
            contentView= LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_layout,null);
            cancel=(ImageView) contentView.findViewById(R.id.cancel);
            goActive=(ImageView) contentView.findViewById(R.id.goActive);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null listener the clicks do nothing.
                    if(dialogListener!=null){
                        dialogListener.cancel();
                    }
                }
            });
            goActive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dialogListener!=null){
                        dialogListener.goActive();
                    }
                }
            });
            dialog.setContentView(contentView);
            return dialog;
        }
        /**
         * Uses the dialog field, which is null until create() has run.
         */
        public void  show(){
            dialog.show();
        }
    }

}
