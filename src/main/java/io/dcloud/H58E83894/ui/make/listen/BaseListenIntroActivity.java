package io.dcloud.H58E83894.ui.make.listen;

import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

/**
 * The introduction page of a listening column: a full-screen page with a back button and the
 * column's text.
 */
public abstract class BaseListenIntroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_intro);
        setFullScreen();
        ((TextView) findViewById(R.id.tv_title)).setText("栏目介绍");
        ((TextView) findViewById(R.id.tv_intro)).setText(getIntro());
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
    }

    /**
     * The column's introduction text.
     */
    protected abstract String getIntro();
}
