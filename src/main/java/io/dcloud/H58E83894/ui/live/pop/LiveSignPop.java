/*
 * setOnClickListener is overridden, so the listener goes to the sign button and the popup itself
 * gets none. With no listener the button just dismisses; with one, the popup stays open unless the
 * listener dismisses it. Touching outside and pressing back do not close it. The XPopup wrapper is
 * built once and reused.
 */
package io.dcloud.H58E83894.ui.live.pop;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;

/**
 * The teacher has started a roll call: one button to sign in. The listener given to
 * setOnClickListener is the sign button's, not the popup's.
 */
public class LiveSignPop extends CenterPopupView {

    private OnClickListener signListener;
    private BasePopupView show;

    public LiveSignPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_sign;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_live_sign).setOnClickListener(v -> {
            if (signListener != null) {
                signListener.onClick(v);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is stored without calling the superclass, so taps on the popup body do
        // nothing.
        this.signListener = listener;
    }

    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(this)
                    .show();
        }
    }
}
