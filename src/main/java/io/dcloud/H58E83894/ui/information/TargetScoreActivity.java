package io.dcloud.H58E83894.ui.information;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;

/**
 * Study plan: the user enters a target score, then picks the exam date.
 */
public class TargetScoreActivity extends BaseInformationActivity {

    @BindView(R.id.target_et)
    EditText targetEt;
    @BindView(R.id.target_tv)
    TextView targetTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_score;
    }

    @OnClick(R.id.target_tv)
    public void onClick(View view) {
        if (TextUtils.isEmpty(getEditText(targetEt))) {
            toastShort("请填写目标分数");
            return;
        }
        // The score goes on to ResearchActivity, which saves it with the exam date.
        startActivity(new Intent(this, ResearchActivity.class).putExtra("targetScore", getEditText(targetEt)));
        finish();
    }
}
