/*
 * Serves the pages straight from the list, in its order. As a FragmentStatePagerAdapter, it
 * destroys pages out of view and keeps their saved state.
 */
package io.dcloud.H58E83894.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment pages without titles, one page per fragment.
 */
public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks getItem for nothing.
        return fragments == null ? 0 : fragments.size();
    }
}
