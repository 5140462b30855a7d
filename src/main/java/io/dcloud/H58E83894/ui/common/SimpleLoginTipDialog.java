/*
 * Prompt asking the user to log in: confirm opens LoginRewardActivity and closes the dialog, and
 * cancel only closes it. Field binding fills the views before onViewCreated sets their listeners.
 */
package io.dcloud.H58E83894.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.user.LoginRewardActivity;

public class SimpleLoginTipDialog extends BaseDialog {

    @BindView(R.id.login_dialog_determine)
    TextView determine;
    @BindView(R.id.login_dialog_cancel)
    TextView cancel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the host activity, so the dialog must still be attached when the
                // button is tapped; the dialog is dismissed after the launch.
                getActivity().startActivity(new Intent(getActivity(), LoginRewardActivity.class));
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getContentViewLayId() {
        // This layout must contain both login_dialog ids used by the bound fields.
        return R.layout.dialog_login_tip_layout;
    }
}
