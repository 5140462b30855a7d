/*
 * A confirmation dialog with a prompt text, a left button and a close icon that both dismiss it,
 * and a right button that runs a caller-supplied listener. Callers set the prompt with setPayTip
 * and the confirm action with setOnClickListener, then show it.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.BaseDialogView;

public class PayCouponPop extends BaseDialogView {

    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.pay_left)
    TextView payLeft;
    @BindView(R.id.pay_right)
    TextView payRight;
    @BindView(R.id.play_close)
    ImageView playClose;

    /**
     * Holds the prompt so text set before the layout is bound is still applied in initViewData;
     * setPayTip writes to the view directly only when it already exists.
     */
    private String payContent;

    @Override
    protected void initViewData() {
        super.initViewData();
        if (payTip != null) {
            payTip.setText(payContent);
        }
    }

    public void setPayTip(String payTip) {
        payContent = payTip;
        if (this.payTip != null) {
            this.payTip.setText(payTip);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_price_pay_dialog;
    }

    /**
     * The right button does not dismiss the dialog itself, so its listener must do that if the
     * dialog should close.
     */
    @OnClick({R.id.pay_left, R.id.pay_right, R.id.play_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_left:
            case R.id.play_close:
                dismiss();
                break;
            case R.id.pay_right:
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
        }
    }

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
