/*
 * Hosts the two listening record lists in tabs, with practice records first and
 * intensive-listening records second. The layout is set in onCreate, and initView binds the tab
 * strip and the pager by id.
 */
package io.dcloud.H58E83894.ui.center.record.listen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseTabActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListenRecordActivity extends BaseTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_record);
    }

    @Override
    protected void initView() {
        initLayoutView(R.id.tabs, R.id.viewPager);
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        List<Fragment> fragList = new ArrayList<>();
        fragList.add(new ListenPracticeRecordFragment());
        fragList.add(new ListenIntensiveRecordFragment());
        // The offscreen limit equals the page count, 2 here, so both fragments stay alive while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragList.size());
        return new TabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.center_listen_record_aar)) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }
        };
    }
}
