/*
 * Binds the topic screen's title, tip text, pager and tab strip to the activity's fields and
 * releases them in unbind; no listeners are attached here. The lookup starts from the decor view,
 * which works because the activity binds right after setContentView in onCreate.
 */
package io.dcloud.H58E83894.ui.make.practice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.privetix.http.R;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * tv_title resolves through com.privetix.http.R and the rest through the app R; any missing view
   * makes binding throw.
   */
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTipTv = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.topTipTv, "field 'topTipTv'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.topTipTv = null;
    target.viewpager = null;
    target.tabLayout = null;
  }
}
