/*
 * Connects the activity's back button, tab layout and view pager to its fields, and routes
 * back-button clicks to onViewClicked. unbind clears those fields and the click listener, and it
 * may run only once.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class AnalysisListenActivity_ViewBinding implements Unbinder {
  private AnalysisListenActivity target;

  private View ivBackView;

  /**
   * The activity form looks views up in the whole window's decor view.
   */
  public AnalysisListenActivity_ViewBinding(AnalysisListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnalysisListenActivity_ViewBinding(final AnalysisListenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    ivBackView = view;
    // The debouncing listener ignores a click that comes right after another, so one tap leads to
    // one back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AnalysisListenActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayout = null;
    target.viewpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
