/*
 * Connects PricePayLessonActivity's bound fields to views under a root view. Clicks on the cancel
 * and confirm buttons go to the activity's single onClick, which tells them apart by view id. Both
 * listeners are DebouncingOnClickListener instances, so a tap that arrives while one is still
 * pending is dropped. unbind nulls the five fields, detaches both listeners and can run only once.
 */
package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class PricePayLessonActivity_ViewBinding implements Unbinder {
  private PricePayLessonActivity target;

  /**
   * Held apart from the activity fields so the listener can still be removed after those fields
   * are nulled.
   */
  private View payLessonNoView;

  private View payLessonSureView;

  /**
   * Defaults the root to the window's decor view, so the layout must already be set.
   */
  public PricePayLessonActivity_ViewBinding(PricePayLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PricePayLessonActivity_ViewBinding(final PricePayLessonActivity target, View source) {
    this.target = target;

    View view;
    target.payLessonIf = Utils.findRequiredViewAsType(source, R.id.pay_lesosn_if, "field 'payLessonIf'", TextView.class);
    target.tvLeidouNum = Utils.findRequiredViewAsType(source, R.id.tv_leidou_num, "field 'tvLeidouNum'", TextView.class);
    target.tvLeidouLess = Utils.findRequiredViewAsType(source, R.id.tv_leidou_less, "field 'tvLeidouLess'", TextView.class);
    // Each button is found once as a plain View for its listener, then cast for the typed field; a
    // view of another type makes castView fail.
    view = Utils.findRequiredView(source, R.id.pay_lesosn_no, "field 'payLessonNo' and method 'onClick'");
    target.payLessonNo = Utils.castView(view, R.id.pay_lesosn_no, "field 'payLessonNo'", TextView.class);
    payLessonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_lesosn_sure, "field 'payLessonSure' and method 'onClick'");
    target.payLessonSure = Utils.castView(view, R.id.pay_lesosn_sure, "field 'payLessonSure'", TextView.class);
    payLessonSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PricePayLessonActivity target = this.target;
    // A repeated unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payLessonIf = null;
    target.tvLeidouNum = null;
    target.tvLeidouLess = null;
    target.payLessonNo = null;
    target.payLessonSure = null;

    // Detached through the stored views, because the activity's fields were already nulled above.
    payLessonNoView.setOnClickListener(null);
    payLessonNoView = null;
    payLessonSureView.setOnClickListener(null);
    payLessonSureView = null;
  }
}
