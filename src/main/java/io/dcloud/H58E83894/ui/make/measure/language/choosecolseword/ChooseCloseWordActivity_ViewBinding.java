/*
 * Binds ChooseCloseWordActivity's annotated fields and click handler to views found under a root
 * view, and undoes that binding in unbind. Both buttons send their clicks through debouncing
 * listeners to the same onViewClicked, which branches on the view id.
 */
package io.dcloud.H58E83894.ui.make.measure.language.choosecolseword;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ChooseCloseWordActivity_ViewBinding implements Unbinder {
  private ChooseCloseWordActivity target;

  private View viewButton;
  private View viewButtonPre;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as onCreate does
   * before ButterKnife.bind.
   */
  public ChooseCloseWordActivity_ViewBinding(ChooseCloseWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCloseWordActivity_ViewBinding(final ChooseCloseWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCodyTitle = Utils.findRequiredViewAsType(source, R.id.tv_body_title, "field 'tvCodyTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Kept so unbind can detach the listener later.
    viewButton = view;
    // Debouncing ignores clicks that arrive in quick succession, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pre, "field 'buttonPre' and method 'onViewClicked'");
    target.buttonPre = Utils.castView(view, R.id.button_pre, "field 'buttonPre'", Button.class);
    viewButtonPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCloseWordActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListTitle = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvCodyTitle = null;
    target.rvList = null;
    target.button = null;
    target.buttonPre = null;

    // Detaching the listeners stops late clicks from calling into an activity that has been torn
    // down.
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewButtonPre.setOnClickListener(null);
    viewButtonPre = null;
  }
}
