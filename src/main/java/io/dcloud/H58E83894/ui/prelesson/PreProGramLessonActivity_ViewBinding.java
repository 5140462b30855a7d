/*
 * Wires the pre-program lesson form into its activity. The phone and name EditTexts go into the
 * activity's fields, and five views (three place options, a close control and the submit button)
 * each get a click listener. All five listeners forward to the same target.onClick, so the
 * activity tells them apart by the clicked view's id. The view references are kept here only so
 * that unbind can detach the listeners and drop the references.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class PreProGramLessonActivity_ViewBinding implements Unbinder {
  private PreProGramLessonActivity target;

  /**
   * Held so that unbind can remove this view's listener; the four fields below follow the same
   * pattern.
   */
  private View placeOneView;

  private View placeTwoView;

  private View placeThrView;

  private View placeCloseView;

  private View preproCommitView;

  @UiThread
  public PreProGramLessonActivity_ViewBinding(PreProGramLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreProGramLessonActivity_ViewBinding(final PreProGramLessonActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or is not an EditText, so layout mismatches
    // surface at bind time.
    target.proPhone = Utils.findRequiredViewAsType(source, R.id.prepro_et_phone, "field 'proPhone'", EditText.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.prepro_et_name, "field 'proName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.place_one_view, "method 'onClick'");
    placeOneView = view;
    // The debouncing listener swallows further clicks until it is re-enabled on the next
    // main-thread pass, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_two_view, "method 'onClick'");
    placeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_thr_view, "method 'onClick'");
    placeThrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_close, "method 'onClick'");
    placeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepro_commit, "method 'onClick'");
    preproCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PreProGramLessonActivity target = this.target;
    // Guards against a double unbind: the target is nulled just below, so a second call throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proPhone = null;
    target.proName = null;

    placeOneView.setOnClickListener(null);
    placeOneView = null;
    placeTwoView.setOnClickListener(null);
    placeTwoView = null;
    placeThrView.setOnClickListener(null);
    placeThrView = null;
    placeCloseView.setOnClickListener(null);
    placeCloseView = null;
    preproCommitView.setOnClickListener(null);
    preproCommitView = null;
  }
}
