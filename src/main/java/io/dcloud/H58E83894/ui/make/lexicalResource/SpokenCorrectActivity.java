/*
 * A tab screen with two pages, the current spoken-comment question and past ones. The base class
 * builds the tab layout and calls initView, which replaces the first two tabs with custom layouts.
 * getPagerAdapter supplies the two fragments and takes tab titles from a string array.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseTabActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 口语点评
 */
public class SpokenCorrectActivity extends BaseTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lexical_re);
    }

    @Override
    protected void initView() {
        // Both tabs must exist when the next lines run, because getTabAt returns null for an index
        // past the tab count.
        initLayoutView(R.id.tabs, 2131298605);
        tabLayout.getTabAt(0).setCustomView(LayoutInflater.from(this).inflate(R.layout.layout_spoken_tab1, null));
        tabLayout.getTabAt(1).setCustomView(LayoutInflater.from(this).inflate(R.layout.layout_spoken_tab2, null));
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        final List<Fragment> fragList = new ArrayList<>();
        fragList.add(new SpokenCorrectFragment());
        fragList.add(new SpokenPastCorretFragment());
        return new TabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.toefl_speak_corret)) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }
        };
    }
}
