/*
 * Shows the outcome screen after a submission or payment, chosen from a single string extra that
 * start() puts under Intent.EXTRA_INDEX. onCreate reads that extra once and sets the title,
 * message, icon, and which of the retry button and success tip are shown. onViewClicked then
 * either goes back to MainActivity and posts "back_to_main" on RxBus, or just closes this screen.
 */
package io.dcloud.H58E83894.ui.toeflcircle.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.utils.RxBus;

public class ReportResultActivity extends BaseActivity {
    @BindView(R.id.base_list_title)
    TextView baseListTitle;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_back_main)
    TextView tvBackMain;
    @BindView(R.id.tv_repay)
    TextView tvRepay;
    @BindView(R.id.tv_pay_success_tip)
    TextView tvPaySuccessTip;
    /**
     * Holds the extra's value. The default only decides the outcome when getIntent() is null, and
     * it then leads to the failure layout.
     */
    private String isSuccess = "PAY_FAILED";

    public static void start(Context context,String isSuccess){
        Intent intent=new Intent(context,ReportResultActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX,isSuccess);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_result);
        ButterKnife.bind(this);
        // Without braces, this if governs the whole inner if/else. An absent or empty extra, e.g.
        // start(ctx, null), shows the submission-success layout with no retry button or tip, then
        // returns early.
        if (getIntent()!=null)
            if (TextUtils.isEmpty(getIntent().getStringExtra(Intent.EXTRA_INDEX))){
                baseListTitle.setText("提交成功");
                tvPayResult.setText("提交成功");
                ivOk.setImageDrawable(getResources().getDrawable(R.drawable.pay_success));
                tvRepay.setVisibility(View.GONE);
                tvPaySuccessTip.setVisibility(View.GONE);
                return;
            }else
                isSuccess=getIntent().getStringExtra(Intent.EXTRA_INDEX);

        // Only the exact string "PAY_SUCCESS" shows payment success with the tip. Any other
        // non-empty value, e.g. "PAY_FAILED" or a misspelling, shows failure with the retry button
        // visible.
        if (!TextUtils.isEmpty(isSuccess)&& TextUtils.equals(isSuccess,"PAY_SUCCESS")){
            baseListTitle.setText("付款成功");
            tvPayResult.setText("付款成功");
            ivOk.setImageDrawable(getResources().getDrawable(R.drawable.pay_success));
            tvRepay.setVisibility(View.GONE);
            tvPaySuccessTip.setVisibility(View.VISIBLE);
        }else{
            baseListTitle.setText("付款失败");
            tvPayResult.setText("付款失败");
            ivOk.setImageDrawable(getResources().getDrawable(R.drawable.pay_fail));
            tvRepay.setVisibility(View.VISIBLE);
            tvPaySuccessTip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_back_main, R.id.tv_repay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_main:
                // MainActivity is opened first, then "back_to_main" with true is posted for any
                // RxBus subscribers, and only then is this screen finished.
                forword(MainActivity.class);
                RxBus.get().post("back_to_main",true);
                finishWithAnim();
                break;
            case R.id.tv_repay:
                // Retry only closes this screen; no payment is restarted from here.
                finishWithAnim();
                break;
        }
    }
}
