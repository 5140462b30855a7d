/*
 * Shows a tip dialog with two text buttons. The contact button passes
 * HeadUrlUtil.BAI_DU_SHANG_QIAO to the listener set through setContentListener and then closes the
 * dialog. The close button only closes it.
 */
package io.dcloud.H58E83894.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;

/**
 * The notice shown when an open class has ended: "联系小助手" calls onContent with the online
 * consultation link; "知道了" closes it.
 */
public class SimpleWxTipDialog extends Dialog {

    public interface OnClickContentListener {
        void onContent(String content);
    }

    private OnClickContentListener contentListener;

    public SimpleWxTipDialog(@NonNull Context context) {
        // R.style.BaseTipDialog gives the window its theme. The views are only found in onCreate,
        // so they exist once the dialog is first shown.
        super(context, R.style.BaseTipDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_wx_tip);
        TextView tvContact = findViewById(R.id.base_wx_tip_contact);
        TextView tvClose = findViewById(R.id.base_wx_tip_close);
        // The listener is read at tap time, so it may be set after show. With no listener, the tap
        // just closes the dialog.
        tvContact.setOnClickListener(v -> {
            if (contentListener != null) {
                contentListener.onContent(HeadUrlUtil.BAI_DU_SHANG_QIAO);
            }
            dismiss();
        });
        tvClose.setOnClickListener(v -> dismiss());
    }

    public void setContentListener(OnClickContentListener listener) {
        this.contentListener = listener;
    }
}
