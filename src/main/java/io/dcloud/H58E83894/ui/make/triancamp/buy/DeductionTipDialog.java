/*
 * Shows a one-button notice whose text embeds a deduction percent. The percent travels in the
 * arguments, is read back in getArgs, and is written into the warning text on each resume. Tapping
 * tv_know dismisses the dialog.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.BaseDialog;

public class DeductionTipDialog extends BaseDialog {
    @BindView(R.id.tv_warn_txt)
    TextView tvWarnTxt;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    Unbinder unbinder;

    private String percent;

    /**
     * Despite its name, this only builds the dialog and stores percent in its arguments, so the
     * caller still has to show it.
     */
    public static DeductionTipDialog show(String percent) {
        DeductionTipDialog dialog1 = new DeductionTipDialog();
        Bundle b = new Bundle();
        b.putString("percent", percent);
        dialog1.setArguments(b);
        return dialog1;
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_leidou_deduction_tip_layout;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Bundle bundle = getArguments();
        // With no arguments, percent stays null, and onResume treats that like an empty value.
        if (bundle == null) {
            return;
        }
        percent = bundle.getString("percent");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class returns the view, so the fields are ready by
        // onResume, and the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty percent falls back to the fixed text. Any other value is inserted as
        // given, so the caller supplies the percent sign: passing "5%" makes the text end in 5%.
        if (percent == null || TextUtils.isEmpty(percent)) {
            tvWarnTxt.setText("雷豆最多可抵扣课程总价4%");
        } else {
            tvWarnTxt.setText(String.format("雷豆最多可抵扣课程总价%s",percent));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        dismiss();
    }
}
