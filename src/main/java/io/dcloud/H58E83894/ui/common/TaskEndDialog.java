/*
 * One-button dialog that reports the end of a task: the button passes true to succeed, which
 * answers the ICallBack given to getInstance and then dismisses the dialog.
 */
package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;

/**
 * Tells the user a task is done; the button closes it and calls back.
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
        // There is no failure path; closing the dialog without this button sends no answer.
        taskEndBtn.setOnClickListener(v -> succeed(true));
    }
}
