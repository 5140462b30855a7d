/*
 * Binds RegisterVerifyCodeFragment to a root view by looking up the resend label, code editor and
 * register button by id and storing them in the fragment's fields. Clicks on the label and the
 * button go to onViewClicked through debouncing listeners. The binding keeps its own references to
 * those two views so unbind can remove their listeners later.
 */
package io.dcloud.H58E83894.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.CodeEditView;

public class RegisterVerifyCodeFragment_ViewBinding implements Unbinder {
    private RegisterVerifyCodeFragment target;

    private View viewTvGetCode;
    private View viewBtnRegister;

    public RegisterVerifyCodeFragment_ViewBinding(final RegisterVerifyCodeFragment target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing from the layout, so a renamed id fails
        // at bind time instead of on first use.
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The code editor is field-only: it gets no click listener and needs no stored view
        // reference.
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", CodeEditView.class);
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterVerifyCodeFragment target = this.target;
        // unbind works once. A second call fails here before any field is touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetCode = null;
        target.codeEdit = null;
        target.btnRegister = null;

        // Listeners are removed through the stored views because the fragment's own fields were
        // just set to null.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
    }
}
