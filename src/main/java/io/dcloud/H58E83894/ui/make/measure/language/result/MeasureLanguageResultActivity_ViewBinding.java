/*
 * Connects MeasureLanguageResultActivity to its layout. The constructor looks up the two score
 * texts, the tab layout and the pager by id and stores them in the activity's fields, and it
 * routes taps on tv_book to onViewClicked; unbind undoes both.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class MeasureLanguageResultActivity_ViewBinding implements Unbinder {
  private MeasureLanguageResultActivity target;

  private View tvBookView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public MeasureLanguageResultActivity_ViewBinding(MeasureLanguageResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasureLanguageResultActivity_ViewBinding(MeasureLanguageResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_score_des, "field 'tvScoreDes'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_book, "method 'onViewClicked'");
    tvBookView = view;
    // DebouncingOnClickListener drops taps that come right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeasureLanguageResultActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvScoreDes = null;
    target.tabLayout = null;
    target.viewpager = null;

    tvBookView.setOnClickListener(null);
    tvBookView = null;
  }
}
