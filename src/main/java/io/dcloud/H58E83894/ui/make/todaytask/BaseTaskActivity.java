package io.dcloud.H58E83894.ui.make.todaytask;

import android.content.Intent;

import io.dcloud.H58E83894.base.BaseActivity;

/**
 * A today-task screen that opens the task's test: when the test ends done, so does this screen,
 * and TodayTaskActivity counts the task done.
 */
public abstract class BaseTaskActivity extends BaseActivity {

    private static final int REQUEST_TEST = 1;

    protected void startTest(Intent test) {
        startActivityForResult(test, REQUEST_TEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
