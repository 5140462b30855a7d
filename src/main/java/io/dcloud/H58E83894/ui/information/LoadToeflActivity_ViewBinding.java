/*
 * Binds time and taegetInt onto the activity and routes clicks on infor_test_yes to onClick. That
 * clickable view is not stored on the activity at all. unbind clears both fields and the listener,
 * and throws if it is called a second time.
 */
package io.dcloud.H58E83894.ui.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.LeanTextView;

public class LoadToeflActivity_ViewBinding implements Unbinder {
  private LoadToeflActivity target;

  private View inforTestYesView;

  public LoadToeflActivity_ViewBinding(LoadToeflActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadToeflActivity_ViewBinding(final LoadToeflActivity target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LeanTextView.class);
    target.taegetInt = Utils.findRequiredViewAsType(source, R.id.taegetInt, "field 'taegetInt'", TextView.class);
    View view;
    // Only a method is bound to this id. The view lives only in inforTestYesView, which unbind
    // needs in order to remove the listener.
    view = Utils.findRequiredView(source, R.id.infor_test_yes, "method 'onClick'");
    inforTestYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoadToeflActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call hits the check above.
    this.target = null;

    target.time = null;
    target.taegetInt = null;

    inforTestYesView.setOnClickListener(null);
    inforTestYesView = null;
  }
}
