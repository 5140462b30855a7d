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
public class TaskEndDialog extends BaseDialog {
    private static ICallBack<Boolean> mCallBack;

    @BindView(R.id.task_end_btn)
    TextView taskEndBtn;

    public static TaskEndDialog getInstance(ICallBack<Boolean> callBack) {
        TaskEndDialog dialog = new TaskEndDialog();
        mCallBack = callBack;
        return dialog;
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_task_end;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        taskEndBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onSuccess(true);
                    mCallBack = null;
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallBack = null;
    }
}
