/*
 * Binds the views of a listening-skill screen into a ListenSkillActivity and sends clicks from
 * three of them to its onViewClicked method. The one-argument constructor searches the activity
 * window's decor view, so the layout must already be set. The two-argument constructor finds each
 * view, casts it to its field type and keeps the three clickable views. unbind reverses this once:
 * it nulls the fields, detaches the listeners and drops the saved views.
 */
package io.dcloud.H58E83894.ui.make.measure.language.listenskill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.NodragSeekBar;

public class ListenSkillActivity_ViewBinding implements Unbinder {
  private ListenSkillActivity target;
  /**
   * The clickable views are held here as well as in the activity, so unbind can still detach their
   * listeners after the activity's fields have been nulled.
   */
  private View buttonView;
  private View ivPlayView;
  private View buttonPreView;

  public ListenSkillActivity_ViewBinding(ListenSkillActivity target) {
    // The decor view is the search root, so every id below must exist in the activity's content; a
    // missing required view makes the lookup throw rather than leave a field null.
    this(target, target.getWindow().getDecorView());
  }

  public ListenSkillActivity_ViewBinding(ListenSkillActivity target, View source) {
    this.target = target;

    View view;
    target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCodyTitle = Utils.findRequiredViewAsType(source, R.id.tv_body_title, "field 'tvCodyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // A debouncing listener drops a click that arrives while the previous one is still being
    // dispatched. All three clickable views share onViewClicked, which tells them apart by id.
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
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.circlePlayView = Utils.findRequiredViewAsType(source, R.id.circle_play_view, "field 'circlePlayView'", NodragSeekBar.class);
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
    target.listenTimeTv = Utils.findRequiredViewAsType(source, R.id.listen_time_tv, "field 'listenTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ListenSkillActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListTitle = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvCodyTitle = null;
    target.button = null;
    target.ivPlay = null;
    target.llParent = null;
    target.circlePlayView = null;
    target.buttonPre = null;
    target.listenTimeTv = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    buttonPreView.setOnClickListener(null);
    buttonPreView = null;
  }
}
