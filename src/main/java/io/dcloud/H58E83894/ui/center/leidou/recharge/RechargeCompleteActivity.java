/*
 * Confirmation screen shown after a recharge: it shows a five-second countdown label and passes
 * MyLeidouActivity to forword, either after 5000 ms or when the button is tapped.
 */
package io.dcloud.H58E83894.ui.center.leidou.recharge;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.ui.center.leidou.MyLeidouActivity;

public class RechargeCompleteActivity extends BaseActivity {


    @BindView(R.id.complete_bt)
    TextView completeBt;
    @BindView(R.id.complete_time)
    TextView completeTime;
    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leidou_recharege_complete);
        // The label is filled once with the value 5 to match the 5000 ms delay below; it is not
        // updated as time passes.
        completeTime.setText(getString(R.string.str_counter_downs, 5));
        handler = new Handler();
        // Return to the Leidou page automatically after the countdown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can run after the user has left or while the activity is
                // finishing, so it acts only while the activity is still alive.
                if (ActivityUtils.isActivityAlive(RechargeCompleteActivity.this)) {
                    forword(MyLeidouActivity.class);
                }

            }
        }, 5000);

        completeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forword(MyLeidouActivity.class);
            }
        });
    }


}
