/*
 * Binds LevelReadActivity's fields to views found under a root view and routes taps on the back
 * icon, the see-result icon and the start text to its onViewClicked. unbind nulls those fields,
 * removes the three listeners and throws if the bindings were already cleared.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.GeneralView;

public class LevelReadActivity_ViewBinding implements Unbinder {
  private LevelReadActivity target;

  /**
   * These three references exist so that unbind can detach the listeners it attached.
   */
  private View viewIvBack;

  private View viewIvSeeResult;

  private View viewTvStart;

  public LevelReadActivity_ViewBinding(LevelReadActivity target) {
    // The decor view is complete only after setContentView, which LevelReadActivity calls before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public LevelReadActivity_ViewBinding(final LevelReadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_result, "field 'ivSeeResult' and method 'onViewClicked'");
    target.ivSeeResult = Utils.castView(view, R.id.iv_see_result, "field 'ivSeeResult'", ImageView.class);
    viewIvSeeResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPaperTitle and generalView only display content, so they are looked up directly by type
    // and get no listener.
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.generalView = Utils.findRequiredViewAsType(source, R.id.generalView, "field 'generalView'", GeneralView.class);
    // tv_start is fetched as a plain View so it can both fill tvStart and receive the click
    // listener that leads to the loaded check in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LevelReadActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSeeResult = null;
    target.tvPaperTitle = null;
    target.generalView = null;
    target.tvStart = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSeeResult.setOnClickListener(null);
    viewIvSeeResult = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
