package io.dcloud.H58E83894.ui.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;

/**
 * Study plan for a user who has not taken the TOEFL yet: the start of the preparation.
 */
public class LoadToeflActivity extends BaseInformationActivity {

    @BindView(R.id.taegetInt)
    TextView taegetInt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_toefl;
    }

    @OnClick(R.id.infor_test_yes)
    public void onClick(View view) {
        forword(TargetScoreActivity.class);
        finish();
    }
}
