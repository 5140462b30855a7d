/*
 * Hosts a single MyLeidouUseDetailFragment under a fixed header: onCreate sets the layout, and
 * initData sets the title and puts the fragment into the frame container.
 */
package io.dcloud.H58E83894.ui.center.leidou;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

public class MyLeidouUseDetailActivity extends BaseActivity {

    @BindView(R.id.deal_title)
    TextView titleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_know);
    }

    @Override
    protected void initData() {
        titleTxt.setText("雷豆明细");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is replaced rather than added, so running initData again swaps in a fresh
        // fragment instead of stacking a second one.
        transaction.replace(R.id.frame, new MyLeidouUseDetailFragment());
        transaction.commit();
    }
}
