/*
 * Shows the motto and tip strings passed in the intent extras and closes when the OK view is
 * tapped.
 */
package io.dcloud.H58E83894.ui.make.todaytask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

/**
 * Small window shown over the camp page after a share: the line of the day and the leidou
 * earned. "知道了" closes it.
 */
public class TodayDownPopActivity extends BaseActivity {

    private static final String EXTRA_MOTTO = "motto";
    private static final String EXTRA_TIP = "tip";

    /**
     * Callers pass both strings here; if a string is null, its TextView shows empty text.
     */
    public static void start(Context context, String motto, String tip) {
        Intent intent = new Intent(context, TodayDownPopActivity.class);
        intent.putExtra(EXTRA_MOTTO, motto);
        intent.putExtra(EXTRA_TIP, tip);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_down_pop);
        ((TextView) findViewById(R.id.tv_pop_motto)).setText(getIntent().getStringExtra(EXTRA_MOTTO));
        ((TextView) findViewById(R.id.tv_pop_tip)).setText(getIntent().getStringExtra(EXTRA_TIP));
        // This closes with plain finish, not the finishWithAnim that other screens use.
        findViewById(R.id.tv_pop_ok).setOnClickListener(v -> finish());
    }
}
