/*
 * First question of the study-profile steps. The yes and no answers each open a different next
 * step through forword, and this screen then finishes so back does not return to it.
 */
package io.dcloud.H58E83894.ui.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.LeanTextView;

/**
 * First step of the study plan: has the user taken the TOEFL before?
 */
public class IfToeflActivity extends BaseInformationActivity {

    @BindView(R.id.infor_test_yes)
    TextView inforYes;
    @BindView(R.id.infor_test_no)
    TextView inforNO;
    @BindView(R.id.taegetInt)
    LeanTextView taegetInt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_if_toefl;
    }

    @OnClick({R.id.infor_test_yes, R.id.infor_test_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.infor_test_yes:
                forword(YesToeflActivity.class);
                break;
            case R.id.infor_test_no:
                forword(LoadToeflActivity.class);
                break;
        }
        // Runs for both answers, after the next screen has been started.
        finish();
    }
}
