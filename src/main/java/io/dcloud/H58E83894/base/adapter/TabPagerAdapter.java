package io.dcloud.H58E83894.base.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment pages with titles, one page per title; a subclass gives each page's Fragment in
 * getItem.
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        this(fm, Arrays.asList(titles));
    }

    public TabPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
