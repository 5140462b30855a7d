package io.dcloud.H58E83894.ui.user;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时
 */
public class AuthCode extends CountDownTimer {
    private Context mContext;
    private TextView mCodeTv;

    /**
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     */
    public AuthCode(long millisInFuture, long countDownInterval, Context context, TextView codeTv) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mCodeTv = codeTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mCodeTv.setEnabled(false);
        mCodeTv.setText(millisUntilFinished / 1000 + "s后重发");
    }

    @Override
    public void onFinish() {
        sendAgain();
    }

    /**
     * 停止倒计时，恢复为可重新获取
     */
    public void sendAgain() {
        cancel();
        mCodeTv.setEnabled(true);
        mCodeTv.setText("重新获取");
    }

    public void destory() {
        cancel();
        mContext = null;
    }
}
