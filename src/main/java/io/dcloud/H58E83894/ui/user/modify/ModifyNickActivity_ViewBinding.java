/*
 * Binds ModifyNickActivity's nickname EditText and its confirm and cancel buttons, either from the
 * window's decor view or from a root view passed in. Both buttons send clicks to the activity's
 * onClick through debouncing listeners. unbind nulls the activity's fields, removes both listeners
 * and rejects a second call.
 */
package io.dcloud.H58E83894.ui.user.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ModifyNickActivity_ViewBinding implements Unbinder {
    private ModifyNickActivity target;

    private View viewConfirmBtn;
    private View viewCancelBtn;

    public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
        // Using the decor view lets the lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNickActivity_ViewBinding(final ModifyNickActivity target, View source) {
        this.target = target;

        View view;
        target.setNickTv = Utils.findRequiredViewAsType(source, R.id.act_set_nick_name_tv, "field 'setNickTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_set_nick_confirm_btn, "field 'confirmBtn' and method 'onClick'");
        // Confirm is both stored in an activity field and wired for clicks.
        target.confirmBtn = Utils.castView(view, R.id.act_set_nick_confirm_btn, "field 'confirmBtn'", TextView.class);
        viewConfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cancel is bound for its click only and is never assigned to an activity field, so unbind
        // has no field to clear for it.
        view = Utils.findRequiredView(source, R.id.act_set_nick_cancel_btn, "method 'onClick'");
        viewCancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNickActivity target = this.target;
        // Guards against a double unbind. The target is cleared first, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setNickTv = null;
        target.confirmBtn = null;

        // Listeners are detached through the stored view references, including cancel, which the
        // activity never holds.
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
    }
}
