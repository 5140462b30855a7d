/*
 * Hosts the three reading record tabs, each a ReadAllRecordFragment built with type "1", "2" or
 * "3" and titled from a string array. The layout is set in onCreate, and initView binds the tab
 * strip and the pager by id.
 */
package io.dcloud.H58E83894.ui.center.record.read;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseTabActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReadRecordActivity extends BaseTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_record);
    }

    @Override
    protected void initView() {
        initLayoutView(R.id.tabs, R.id.viewPager);
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        List<Fragment> fragList = new ArrayList<>();

        // "1" selects the merged branch, "2" the 187-only branch, and "3" falls through to the
        // OG-only branch.
        fragList.add(ReadAllRecordFragment.getInstance("1"));
        fragList.add(ReadAllRecordFragment.getInstance("2"));
        fragList.add(ReadAllRecordFragment.getInstance("3"));
        return new TabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.center_read_record)) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }
        };
    }

}
