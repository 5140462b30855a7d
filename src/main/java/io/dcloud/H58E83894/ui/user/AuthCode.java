package io.dcloud.H58E83894.ui.user;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the get-code button.
 */
public class AuthCode extends CountDownTimer {
    private Context mContext;
    private TextView mCodeTv;

    /**
     * @param millisInFuture    length of the countdown, in ms
     * @param countDownInterval time between ticks, in ms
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
     * Stops the countdown so that a new code can be asked for.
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
