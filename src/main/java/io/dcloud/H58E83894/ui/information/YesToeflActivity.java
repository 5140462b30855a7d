/*
 * Gatekeeps the study-plan flow: the button moves on to TargetScoreActivity only when the
 * last-score field has text; otherwise a toast asks for it and the user stays on this screen.
 */
package io.dcloud.H58E83894.ui.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.LeanTextView;

/**
 * Study plan for a user who has taken the TOEFL: the last score is entered here.
 */
public class YesToeflActivity extends BaseInformationActivity {

    @BindView(R.id.target_et)
    EditText targetEt;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.taegetInt)
    LeanTextView taegetInt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yes_toefl;
    }

    @OnClick(R.id.target_tv)
    public void onClick(View view) {
        if (TextUtils.isEmpty(getEditText(targetEt))) {
            toastShort("请填写上次考试成绩");
            return;
        }
        // finish() drops this screen, so Back from the target screen does not return here.
        forword(TargetScoreActivity.class);
        finish();
    }
}
