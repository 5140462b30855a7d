/*
 * Binds ModifyNickNameDialog's title, name field and two buttons inside a root view, and sends
 * clicks on both buttons to onViewClicked, which tells them apart by view id. The button views are
 * also stored here so unbind can remove their listeners. unbind clears the dialog's fields and may
 * be called only once.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ModifyNickNameDialog_ViewBinding implements Unbinder {
    private ModifyNickNameDialog target;

    private View cancelBtnView;
    private View confirmBtnView;

    /**
     * source is the root searched for each id; a missing id or a wrong view type throws at bind
     * time with the quoted field description.
     */
    public ModifyNickNameDialog_ViewBinding(final ModifyNickNameDialog target, View source) {
        this.target = target;

        View view;
        target.modifyDialogTvTitle = Utils.findRequiredViewAsType(source, R.id.modify_dialog_tv_title, "field 'modifyDialogTvTitle'", TextView.class);
        target.modifyNickName = Utils.findRequiredViewAsType(source, R.id.modify_nick_name, "field 'modifyNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_simple_btn_cancel, "field 'dialogSimpleBtnCancel' and method 'onViewClicked'");
        target.dialogSimpleBtnCancel = Utils.castView(view, R.id.dialog_simple_btn_cancel, "field 'dialogSimpleBtnCancel'", TextView.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_simple_btn_confirm, "field 'dialogSimpleBtnConfirm' and method 'onViewClicked'");
        target.dialogSimpleBtnConfirm = Utils.castView(view, R.id.dialog_simple_btn_confirm, "field 'dialogSimpleBtnConfirm'", TextView.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNickNameDialog target = this.target;
        // Nulling target first makes a second unbind throw here rather than clear the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyDialogTvTitle = null;
        target.modifyNickName = null;
        target.dialogSimpleBtnCancel = null;
        target.dialogSimpleBtnConfirm = null;

        // Removing the listeners drops their reference to the dialog, which each anonymous
        // listener captured.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
