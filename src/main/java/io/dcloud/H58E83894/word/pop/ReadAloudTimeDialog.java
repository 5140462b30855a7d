/*
 * Bottom sheet with three read-aloud interval options that works like the sentence sheet. Each tap
 * passes the option's position, 1 to 3, to the optional OnChooseReadTimeListener. It then selects
 * that option and clears the other two. What the numbers mean in time is left to the listener.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import io.dcloud.H58E83894.R;

/**
 * 课文朗读句子间隔时间rv底部选择
 *
 */
public class ReadAloudTimeDialog extends BottomPopupView implements View.OnClickListener {
    TextView tvTime1;
    TextView tvTime2;
    TextView tvTime3;

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_read_aloud_time;
    }

    public ReadAloudTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTime1 = findViewById(R.id.tv_time_1);
        tvTime2 = findViewById(R.id.tv_time_2);
        tvTime3 = findViewById(R.id.tv_time_3);
        // Option 1 is highlighted at start without a callback, so the listener's owner should
        // treat 1 as the initial value.
        tvTime1.setSelected(true);
        tvTime1.setOnClickListener(this);
        tvTime2.setOnClickListener(this);
        tvTime3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_1:
                if (onChooseReadTimeListener != null){
                    // Passes 1 for tv_time_1, and 2 and 3 for the next two; the value is the
                    // option's position, not a duration.
                    onChooseReadTimeListener.onChooseReadTime(1);
                }
                tvTime1.setSelected(true);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                break;
            case R.id.tv_time_2:
                if (onChooseReadTimeListener != null){
                    onChooseReadTimeListener.onChooseReadTime(2);
                }
                tvTime1.setSelected(false);
                tvTime2.setSelected(true);
                tvTime3.setSelected(false);
                break;
            case R.id.tv_time_3:
                if (onChooseReadTimeListener != null){
                    onChooseReadTimeListener.onChooseReadTime(3);
                }
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(true);
                break;
        }

    }

    OnChooseReadTimeListener onChooseReadTimeListener;

    public void setOnChooseReadTimeListener(OnChooseReadTimeListener onChooseReadTimeListener) {
        this.onChooseReadTimeListener = onChooseReadTimeListener;
    }

    public interface OnChooseReadTimeListener {
        /**
         * time is 1, 2 or 3, matching the tapped option.
         */
        void onChooseReadTime(int time);

    }

    /**
     * Each call builds a new XPopup wrapper around this same view.
     */
    public void showDialog() {
        new XPopup.Builder(getContext()).asCustom(this).show();
    }
}
