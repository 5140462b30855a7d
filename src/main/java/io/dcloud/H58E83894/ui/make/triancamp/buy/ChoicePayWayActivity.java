/*
 * Lets the user pick a payment channel for an already created order and starts payment through the
 * presenter. start packs the order id and amount into the intent, and onCreate reads them back and
 * preselects the Ali option. onViewClicked keeps the two icons' selected state and the type string
 * in step. Pressing pay hands the order id to PayPresenter on the Ali path, and the result comes
 * back through showPayOk.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ReportResultActivity;

/**
 *@Description 选择支付方式界面
 */
public class ChoicePayWayActivity extends BaseActivity implements PayConstruct.View {
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Amount handed over by start under EXTRA_INDEX.
     */
    private String moeny;
    private String orderId;
    private PayPresenter payPresenter;
    /**
     * Chosen channel; always set together with the selected state of ivAli and ivWeixin.
     */
    private String type;

    /**
     * The order id goes under EXTRA_TEXT and the amount under EXTRA_INDEX; onCreate must read the
     * same keys.
     */
    public static void start(Context context, String orderId, String money) {
        Intent intent = new Intent(context, ChoicePayWayActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, orderId);
        intent.putExtra(Intent.EXTRA_INDEX, money);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order_buy);
        ButterKnife.bind(this);

        // Without these extras, orderId and moeny stay null and the pay click passes orderId on as
        // null.
        if (getIntent() != null){
            orderId = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            moeny = getIntent().getStringExtra(Intent.EXTRA_INDEX);
        }
        // Ali is preselected so that pressing pay works without tapping a row first.
        ivAli.setSelected(true);
        type = "PAY_BY_ALI";
        ivWeixin.setSelected(false);
        // The presenter is created here, so it exists before any click on the pay button can reach
        // onViewClicked.
        payPresenter = new PayPresenter();
        setPresenter(payPresenter);
    }

    @Override
    public void showPayOk(boolean isSucess) {
        // Only success closes this screen; on failure it stays open behind the result screen so
        // the user can try again.
        if (isSucess){
            ReportResultActivity.start(this, "PAY_SUCCESS");
            finishWithAnim();
        }else{
            ReportResultActivity.start(this,"PAY_FAILED");
        }
    }

    @OnClick({R.id.ly_pay_ali, R.id.ly_pay_weixin, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_pay_ali:
                // Tapping the row that is already selected changes nothing, and the two options
                // never end up selected together.
                if (!ivAli.isSelected()){
                    ivAli.setSelected(true);
                    ivWeixin.setSelected(false);
                    type = "PAY_BY_ALI";
                }
                break;
            case R.id.ly_pay_weixin:
                if (!ivWeixin.isSelected()){
                    ivWeixin.setSelected(true);
                    ivAli.setSelected(false);
                    type = "PAY_BY_WEIXIN";
                }
                break;
            case R.id.tv_pay:
                if (type == "PAY_BY_ALI"){
                    payPresenter.getPayInfo_Ali(orderId,ChoicePayWayActivity.this);
                }else if (type == "PAY_BY_WEIXIN"){
                    // The Weixin choice only shows a toast and sends no payment request.
                    showToast("微信支付暂未开通！");
                }
                break;
        }
    }
}
