/*
 * Builds a nested tab pager with a WriteSeeAllFragment page and a WriteOnlyMineFragment page,
 * titled from the toefl_write_corret string array. The layout is inflated in onCreateViewInit, and
 * the tabs are wired once the host activity exists.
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
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.WriteOnlyMineFragment;
import io.dcloud.H58E83894.ui.make.lexicalResource.fragment.WriteSeeAllFragment;

import java.util.ArrayList;
import java.util.List;

public class WritePastCorretFragment extends BaseTabFragment {
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.frame) ViewPager frame;

  @Override protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_make_past, container, false);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateViewInit has produced the view, so frame and tabLayout can be handed to
    // initTabAdapter here.
    initTabAdapter(frame, tabLayout);
  }

  @Override protected PagerAdapter getPagerAdapter() {
    List<Fragment> fragList = new ArrayList<>();
    fragList.add(new WriteSeeAllFragment());
    fragList.add(new WriteOnlyMineFragment());

    // Uses the child fragment manager because these pages live inside this fragment, not directly
    // in the activity.
    return new TabPagerAdapter(getChildFragmentManager(),
        getResources().getStringArray(R.array.toefl_write_corret)) {
      @Override public Fragment getItem(int position) {
        return fragList.get(position);
      }
    };
  }
}
