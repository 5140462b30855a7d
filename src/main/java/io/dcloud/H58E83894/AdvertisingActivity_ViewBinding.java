/*
 * Wires AdvertisingActivity's ad image and countdown text to their fields and sends clicks on both
 * to the activity's single onClick handler. The constructor finds each view under the given root,
 * casts it and stores it, keeps a private reference to it for cleanup, and attaches a debouncing
 * listener. unbind may run at most once, and it undoes all of this.
 */
package io.dcloud.H58E83894;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  private View adImgView;
  private View counterDownTvView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; otherwise the
   * required-view lookups fail.
   */
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View view) {
    this.target = target;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.advertising_img, "field 'adImg' and method 'onClick'");
    target.adImg = Utils.castView(view1, R.id.advertising_img, "field 'adImg'", ImageView.class);
    adImgView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view1 = Utils.findRequiredView(view, R.id.advertising_counter_down, "field 'counterDownTv' and method 'onClick'");
    target.counterDownTv = Utils.castView(view1, R.id.advertising_counter_down, "field 'counterDownTv'", TextView.class);
    counterDownTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind throws here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImg = null;
    target.counterDownTv = null;

    adImgView.setOnClickListener(null);
    adImgView = null;
    counterDownTvView.setOnClickListener(null);
    counterDownTvView = null;
  }
}
