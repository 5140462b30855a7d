package io.dcloud.H58E83894.ui.information;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.weiget.LeanTextView;

/**
 * A step of the study-profile questions: its page shows today's date, and each step opens the
 * next one in its place.
 */
public abstract class BaseInformationActivity extends BaseActivity {

    @BindView(R.id.time)
    LeanTextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        time.setText(TimeUtils.formatDate(System.currentTimeMillis(), "yyyy.MM.dd"));
    }

    protected abstract int getLayoutId();
}
