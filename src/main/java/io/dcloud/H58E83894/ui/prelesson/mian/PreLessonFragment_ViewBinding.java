/*
 * Connects PreLessonFragment's four view fields to views found by id in the given root, and unbind
 * sets them back to null. findRequiredViewAsType throws if a view is missing or of the wrong type,
 * and its message names the field.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class PreLessonFragment_ViewBinding implements Unbinder {
  private PreLessonFragment target;

  @UiThread
  public PreLessonFragment_ViewBinding(PreLessonFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mContainer'", LinearLayout.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreLessonFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.rcvTab = null;
    target.viewpager = null;
    target.tvTitle = null;
  }
}
