package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centred popup with a text and two buttons. Either button closes it, then runs its action. The
 * texts may change between shows, so they are written again whenever the views exist.
 */
public abstract class TwoButtonPop extends CenterPopupView {

    private final int textId;
    private final int confirmId;
    private final int cancelId;
    private TextView textView;
    private TextView confirmView;
    private TextView cancelView;
    private String text = "";
    private String confirmText;
    private String cancelText;
    private BasePopupView show;

    /**
     * Takes the ids of the text and the two buttons in the layout, and the buttons' first texts.
     */
    protected TwoButtonPop(Context context, int textId, int confirmId, int cancelId, String confirmText, String cancelText) {
        super(context);
        this.textId = textId;
        this.confirmId = confirmId;
        this.cancelId = cancelId;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        textView = findViewById(textId);
        confirmView = findViewById(confirmId);
        cancelView = findViewById(cancelId);
        confirmView.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
        applyTexts();
    }

    private void applyTexts() {
        if (textView == null) return;
        textView.setText(text);
        confirmView.setText(confirmText);
        cancelView.setText(cancelText);
    }

    protected void setText(String text) {
        this.text = text;
        applyTexts();
    }

    protected void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        applyTexts();
    }

    protected void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        applyTexts();
    }

    protected abstract void onConfirm();

    protected abstract void onCancel();

    /**
     * Shows the popup, built once and shown again after; a tap outside never closes it.
     */
    protected void showPop(boolean dismissOnBackPressed) {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(dismissOnBackPressed)
                    .asCustom(this)
                    .show();
        }
    }
}
