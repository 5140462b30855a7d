/*
 * Looks up WriteCorrectFragment's four views from its root view and routes clicks on the
 * record-answer view to onViewClicked. unbind nulls the fields and detaches that listener, and a
 * second unbind throws.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.lexicalResource.view.WriteView;

public class WriteCorrectFragment_ViewBinding implements Unbinder {
  private WriteCorrectFragment target;

  /**
   * Held apart from target.recordAnswer so unbind can still remove the click listener after target
   * is cleared.
   */
  private View recordAnswerView;

  public WriteCorrectFragment_ViewBinding(final WriteCorrectFragment target, View source) {
    this.target = target;

    target.todaySpeakTitle = Utils.findRequiredViewAsType(source, R.id.today_speak_title, "field 'todaySpeakTitle'", TextView.class);
    target.allAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.all_answer_recycler, "field 'allAnswerRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.record_answer, "field 'recordAnswer' and method 'onViewClicked'");
    target.recordAnswer = Utils.castView(view, R.id.record_answer, "field 'recordAnswer'", LinearLayout.class);
    recordAnswerView = view;
    // DebouncingOnClickListener drops clicks that follow too soon after one it just handled, so a
    // quick double tap makes one coupon request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.writeView = Utils.findRequiredViewAsType(source, R.id.writeView, "field 'writeView'", WriteView.class);
  }

  @Override
  public void unbind() {
    WriteCorrectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todaySpeakTitle = null;
    target.allAnswerRecycler = null;
    target.recordAnswer = null;
    target.writeView = null;

    // Removing the listener stops a later tap from calling onViewClicked on a fragment whose views
    // are gone.
    recordAnswerView.setOnClickListener(null);
    recordAnswerView = null;
  }
}
