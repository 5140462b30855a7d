/*
 * Shows a notice whose single button dismisses it. Unlike LiveSignPop and LiveInputMessagePop,
 * each showPop call wraps the view in a new XPopup builder instead of keeping one wrapper.
 */
package io.dcloud.H58E83894.ui.live.pop;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;

/**
 * Sign-in success notice; "知道了" closes it.
 */
public class LiveSignSuccessPop extends CenterPopupView {

    public LiveSignSuccessPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_sign_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sign_success_ok).setOnClickListener(v -> dismiss());
    }

    public void showPop() {
        new XPopup.Builder(getContext())
                .asCustom(this)
                .show();
    }
}
