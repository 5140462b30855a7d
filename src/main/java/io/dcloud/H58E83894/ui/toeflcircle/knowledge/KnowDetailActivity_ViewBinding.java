/*
 * Binds the knowledge detail activity to its layout. The constructor finds the GeneralKnowView and
 * the title TextView under the given root and assigns them to the activity's fields. It also gives
 * the back-button container a debounced listener that calls onViewClicked. unbind undoes all of
 * this.
 */
package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.GeneralKnowView;

public class KnowDetailActivity_ViewBinding implements Unbinder {
  private KnowDetailActivity target;

  /**
   * Kept so that unbind can still detach the back-button listener.
   */
  private View llBackBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set when this
   * runs.
   */
  public KnowDetailActivity_ViewBinding(KnowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowDetailActivity_ViewBinding(final KnowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mGeneralView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mGeneralView'", GeneralKnowView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.diff_detail_title_tv, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "method 'onViewClicked'");
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KnowDetailActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGeneralView = null;
    target.titleName = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
