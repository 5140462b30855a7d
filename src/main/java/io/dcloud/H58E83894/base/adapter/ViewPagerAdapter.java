/*
 * Pages a fixed list of fragments, with optional tab titles that can be replaced later.
 */
package io.dcloud.H58E83894.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows zero pages instead of failing.
        return list==null?0:list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles no page has a title; with titles, the list must be at least as long as
        // the fragment list, or get throws.
        return titles==null?null:titles.get(position);
    }

    public List<Fragment> getFragments() {
        return list;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        // Tells the attached pager to re-read pages and titles.
        notifyDataSetChanged();
    }
}
