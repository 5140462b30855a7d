/*
 * Looks up three required views of MyLessonDetaiActivity and stores them in its fields, then
 * clears those fields on unbind.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class MyLessonDetaiActivity_ViewBinding implements Unbinder {
  private MyLessonDetaiActivity target;

  @UiThread
  public MyLessonDetaiActivity_ViewBinding(MyLessonDetaiActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLessonDetaiActivity_ViewBinding(MyLessonDetaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.teacherRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_expert, "field 'teacherRecycler'", RecyclerView.class);
    target.deal_back_img = Utils.findRequiredViewAsType(source, R.id.deal_back_img, "field 'deal_back_img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLessonDetaiActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherRecycler = null;
    target.deal_back_img = null;
    target.tvTitle = null;
  }
}
