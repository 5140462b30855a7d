package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class KnowPrefectureActivity_ViewBinding implements Unbinder {
  private KnowPrefectureActivity target;

  /**
   * Looks up views from the window's decor view, so it must run after setContentView.
   */
  public KnowPrefectureActivity_ViewBinding(KnowPrefectureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowPrefectureActivity_ViewBinding(KnowPrefectureActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.diff_detail_title_tv, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowPrefectureActivity target = this.target;
    // Rejects a repeated unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
