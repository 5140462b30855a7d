/*
 * Binds the listen-word screen's views into a ListenWordActivity and sends clicks on the submit
 * button, play icon and back button to its onViewClicked, which branches by view id. Construction
 * looks up each required view by id under the given root, or under the window's decor view, and
 * casts it to the field's type. unbind nulls those fields and removes the three click listeners,
 * and it can run only once.
 */
package io.dcloud.H58E83894.ui.make.measure.language.listenword;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ListenWordActivity_ViewBinding implements Unbinder {
  private ListenWordActivity target;
  /**
   * These views are kept here so that unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View buttonView;
  private View ivPlayView;
  private View buttonPreView;

  public ListenWordActivity_ViewBinding(ListenWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenWordActivity_ViewBinding(ListenWordActivity target, View source) {
    this.target = target;

    View view;
    target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The list gets no click listener here. Option taps go through the adapter's item listener,
    // which the activity sets.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // Debouncing drops a click that arrives while the previous one is still being dispatched. All
    // three views route to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pre, "field 'buttonPre' and method 'onViewClicked'");
    target.buttonPre = Utils.castView(view, R.id.button_pre, "field 'buttonPre'", Button.class);
    buttonPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ListenWordActivity target = this.target;
    // Because target was already cleared, a second unbind throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListTitle = null;
    target.tvCount = null;
    target.tvTime = null;
    target.rvList = null;
    target.button = null;
    target.ivPlay = null;
    target.buttonPre = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    buttonPreView.setOnClickListener(null);
    buttonPreView = null;
  }
}
