package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;

/**
 * 任务完成提示，点击按钮关闭并回调
 */
public class TaskEndDialog extends CallBackDialog<Boolean> {

    @BindView(R.id.task_end_btn)
    TextView taskEndBtn;

    public static TaskEndDialog getInstance(ICallBack<Boolean> callBack) {
        return withCallBack(new TaskEndDialog(), callBack);
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_task_end;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        taskEndBtn.setOnClickListener(v -> succeed(true));
    }
}
