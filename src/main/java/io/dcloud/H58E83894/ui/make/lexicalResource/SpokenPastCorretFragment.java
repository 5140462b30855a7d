/*
 * A tab fragment nested inside the spoken comment screen, holding two child pages.
 * onCreateViewInit inflates the layout, and once the activity exists initTabAdapter joins the
 * pager to the tab layout using the adapter from getPagerAdapter.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseTabFragment;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.SpokenOnlyMineFragment;
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.SpokenSeeAllFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 往期口语点评
 */
public class SpokenPastCorretFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.frame)
    ViewPager frame;

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_make_past, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the bound tabLayout and frame, so it runs here, after the view exists, rather than
        // during inflation.
        initTabAdapter(frame, tabLayout);
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        final List<Fragment> fragList = new ArrayList<>();
        fragList.add(new SpokenSeeAllFragment());
        fragList.add(new SpokenOnlyMineFragment());
        // The child fragment manager is used because these pages live inside this fragment; the
        // titles reuse the same string array as the parent activity's tabs.
        return new TabPagerAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.toefl_speak_corret)) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }
        };
    }
}
