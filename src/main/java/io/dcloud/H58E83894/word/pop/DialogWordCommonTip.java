package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;

/**
 * Centred tip with a title and two buttons. Either button closes it; the confirm button reports
 * sure() and the other one dismiss() to the callback.
 */
public class DialogWordCommonTip extends CenterPopupView {

    private TextView tvTitle;
    private TextView tvSure;
    private TextView tvCancel;

    private String title = "";
    private String btnText = "确定";
    private String btnCancelText = "取消";
    private IDialogCallBack callBack;
    private BasePopupView show;

    public DialogWordCommonTip(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_word_common_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_tip_title);
        tvSure = findViewById(R.id.tv_tip_sure);
        tvCancel = findViewById(R.id.tv_tip_cancel);
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) callBack.sure();
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) callBack.dismiss();
        });
        applyTexts();
    }

    /**
     * Texts may change between shows, so they are written again whenever the views exist.
     */
    private void applyTexts() {
        if (tvTitle == null) return;
        tvTitle.setText(title);
        tvSure.setText(btnText);
        tvCancel.setText(btnCancelText);
    }

    public void setDialogTitle(String title) {
        this.title = title;
        applyTexts();
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
        applyTexts();
    }

    public void setBtnCancelText(String btnCancelText) {
        this.btnCancelText = btnCancelText;
        applyTexts();
    }

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show();
        }
    }
}
