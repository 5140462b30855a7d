/*
 * An activity that only sets its activity_leidou_describesion layout, with no further logic in
 * this class.
 */
package io.dcloud.H58E83894.word.sign;

import android.os.Bundle;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

public class LeidouDescrbesionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leidou_describesion);
    }
}
