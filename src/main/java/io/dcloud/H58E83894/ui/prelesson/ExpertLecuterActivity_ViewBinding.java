/*
 * Binds the expert screen's recycler and title views into the activity's fields through
 * ButterKnife, and unbind clears them again so the views are not held after teardown.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ExpertLecuterActivity_ViewBinding implements Unbinder {
  private ExpertLecuterActivity target;

  @UiThread
  public ExpertLecuterActivity_ViewBinding(ExpertLecuterActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertLecuterActivity_ViewBinding(ExpertLecuterActivity target, View source) {
    this.target = target;

    target.teacherRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_expert, "field 'teacherRecycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertLecuterActivity target = this.target;
    // The target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherRecycler = null;
    target.tvTitle = null;
  }
}
