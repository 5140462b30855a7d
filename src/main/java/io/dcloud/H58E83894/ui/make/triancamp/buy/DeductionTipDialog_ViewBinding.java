/*
 * Binds the deduction tip dialog's two views from the given root and routes debounced taps on
 * tv_know to the dialog's onViewClicked, which dismisses it. unbind clears both fields and the
 * listener, and it throws if run twice.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class DeductionTipDialog_ViewBinding implements Unbinder {
    private DeductionTipDialog target;

    private View knowClickView;

    /**
     * There is no single-argument constructor here, so a root view must always be supplied, as
     * onCreateView does.
     */
    public DeductionTipDialog_ViewBinding(DeductionTipDialog target, View source) {
        this.target = target;

        target.tvWarnTxt = Utils.findRequiredViewAsType(source, R.id.tv_warn_txt, "field 'tvWarnTxt'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
        target.tvKnow = Utils.castView(view1, R.id.tv_know, "field 'tvKnow'", TextView.class);
        knowClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DeductionTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvWarnTxt = null;
        target.tvKnow = null;
        knowClickView.setOnClickListener(null);
        knowClickView = null;

    }
}
