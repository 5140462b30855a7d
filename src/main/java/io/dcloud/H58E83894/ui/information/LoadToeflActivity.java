package io.dcloud.H58E83894.ui.information;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.weiget.LeanTextView;

/**
 * Study plan for a user who has not taken the TOEFL yet: the start of the preparation.
 */
public class LoadToeflActivity extends BaseActivity {

    @BindView(R.id.time)
    LeanTextView time;
    @BindView(R.id.taegetInt)
    TextView taegetInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_toefl);
        ButterKnife.bind(this);
        time.setText(TimeUtils.formatDate(System.currentTimeMillis(), "yyyy.MM.dd"));
    }

    @OnClick(R.id.infor_test_yes)
    public void onClick(View view) {
        forword(TargetScoreActivity.class);
        finish();
    }
}
