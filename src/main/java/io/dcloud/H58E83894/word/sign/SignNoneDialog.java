/*
 * Centred confirmation popup for the sign-in screen, built on XPopup. The cancel button only
 * closes it, while the confirm button closes it and then calls the optional IDialogCallBack's
 * sure(). showPop creates the XPopup wrapper on the first call and reuses it afterwards.
 */
package io.dcloud.H58E83894.word.sign;

import android.content.Context;
import android.view.View;

import com.privetix.http.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.word.pop.IDialogCallBack;

public class SignNoneDialog extends CenterPopupView {
    /**
     * The BasePopupView from the first showPop call; null until then.
     */
    private BasePopupView show;
    private IDialogCallBack clickListener;

    public SignNoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(io.dcloud.H58E83894.R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, and a missing listener just
                // leaves the tap as a plain close.
                dismiss();
                if (clickListener != null) {
                    clickListener.sure();
                }
            }
        });
    }

    public IDialogCallBack getClickListener() {
        return clickListener;
    }

    /**
     * Returns this so the call can be chained straight into showPop.
     */
    public SignNoneDialog setClickListener(IDialogCallBack clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void showPop() {
        // Built only once per instance, with outside taps not closing it; every later call reshows
        // the same popup view.
        if (show == null) {
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show();
        } else {
            show.show();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return io.dcloud.H58E83894.R.layout.dialog_sign_none_view;
    }
}
