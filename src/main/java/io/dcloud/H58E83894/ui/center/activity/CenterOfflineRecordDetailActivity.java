/*
 * Provides only a launcher that opens this activity with the chosen row position stored in the
 * intent extra "pos".
 */
package io.dcloud.H58E83894.ui.center.activity;

import android.content.Context;
import android.content.Intent;

import io.dcloud.H58E83894.base.BaseActivity;

public class CenterOfflineRecordDetailActivity extends BaseActivity {

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, CenterOfflineRecordDetailActivity.class);
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }
}
