/*
 * Binds the yes and no choice texts plus two display-only LeanTextView fields onto the activity by
 * id. Clicks on both choices go to the single onClick, which gets the clicked view to tell them
 * apart. unbind clears every field and listener, and may run only once.
 */
package io.dcloud.H58E83894.ui.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.LeanTextView;

public class IfToeflActivity_ViewBinding implements Unbinder {
  private IfToeflActivity target;

  /**
   * These views are held apart from the activity's fields so their listeners can still be removed
   * after those fields are nulled.
   */
  private View inforTestYesView;

  private View inforTestNoView;

  public IfToeflActivity_ViewBinding(IfToeflActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IfToeflActivity_ViewBinding(final IfToeflActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the field and
    // method. A mismatched layout therefore fails when binding, not later on a click.
    view = Utils.findRequiredView(source, R.id.infor_test_yes, "field 'inforYes' and method 'onClick'");
    target.inforYes = Utils.castView(view, R.id.infor_test_yes, "field 'inforYes'", TextView.class);
    inforTestYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The view variable is reused for the no choice; the yes view was already saved in
    // inforTestYesView.
    view = Utils.findRequiredView(source, R.id.infor_test_no, "field 'inforNO' and method 'onClick'");
    target.inforNO = Utils.castView(view, R.id.infor_test_no, "field 'inforNO'", TextView.class);
    inforTestNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // time and taegetInt get no listener, so unbind only has to null them.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LeanTextView.class);
    target.taegetInt = Utils.findRequiredViewAsType(source, R.id.taegetInt, "field 'taegetInt'", LeanTextView.class);
  }

  @Override
  public void unbind() {
    IfToeflActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inforYes = null;
    target.inforNO = null;
    target.time = null;
    target.taegetInt = null;

    // Removing the listeners releases the anonymous listeners that capture the activity.
    inforTestYesView.setOnClickListener(null);
    inforTestYesView = null;
    inforTestNoView.setOnClickListener(null);
    inforTestNoView = null;
  }
}
