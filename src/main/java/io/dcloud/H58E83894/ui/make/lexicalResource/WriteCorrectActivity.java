/*
 * Hosts a two-page tab screen. The first page is a new WriteCorrectFragment and the second is the
 * WritePastCorretFragment held in a field. BaseTabActivity drives setup through initView and
 * getPagerAdapter, and activity results are passed on to the held fragment.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseTabActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WriteCorrectActivity extends BaseTabActivity {

  /**
   * Kept in a field, unlike the first page, so onActivityResult reaches the same instance the
   * pager shows.
   */
  private WritePastCorretFragment knowLeiZoneFragment = new WritePastCorretFragment();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lexical_re);
  }

  @Override protected void initView() {
    initLayoutView(R.id.tabs, 2131298605);
    // getTabAt returns null for an index with no tab, so this needs at least two tabs to exist
    // once initLayoutView returns.
    tabLayout.getTabAt(0)
        .setCustomView(LayoutInflater.from(this).inflate(R.layout.layout_write_tab1, null));
    tabLayout.getTabAt(1)
        .setCustomView(LayoutInflater.from(this).inflate(R.layout.layout_write_tab2, null));
  }

  @Override protected PagerAdapter getPagerAdapter() {
    List<Fragment> fragList = new ArrayList<>();
    fragList.add(new WriteCorrectFragment());
    fragList.add(knowLeiZoneFragment);

    return new TabPagerAdapter(getSupportFragmentManager(),
        getResources().getStringArray(R.array.toefl_speak_corret)) {
      @Override public Fragment getItem(int position) {
        return fragList.get(position);
      }
    };
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    knowLeiZoneFragment.onActivityResult(requestCode, resultCode, data);
  }

}
