/*
 * Binds the prompt page's time label, question text, scroll view and write button, and routes
 * button clicks to the no-argument onViewClicked; unbind reverses each step.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.write.text;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class LevelWriteTextActivity_ViewBinding implements Unbinder {
  private LevelWriteTextActivity target;

  private View btnToWriteView;

  public LevelWriteTextActivity_ViewBinding(LevelWriteTextActivity target) {
    // Uses the window's decor view as the search root, so binding must follow setContentView or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LevelWriteTextActivity_ViewBinding(final LevelWriteTextActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBodyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_body_question, "field 'tvBodyQuestion'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller_body, "field 'scroller'", ScrollView.class);
    // Looked up once as a plain View because it serves both the field and the click listener; a
    // missing id fails with the description that names both.
    view = Utils.findRequiredView(source, R.id.btn_to_write, "field 'btnToWrite' and method 'onViewClicked'");
    target.btnToWrite = Utils.castView(view, R.id.btn_to_write, "field 'btnToWrite'", Button.class);
    btnToWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LevelWriteTextActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvBodyQuestion = null;
    target.scroller = null;
    target.btnToWrite = null;

    // Uses the kept reference because target.btnToWrite has already been set to null above.
    btnToWriteView.setOnClickListener(null);
    btnToWriteView = null;
  }
}
