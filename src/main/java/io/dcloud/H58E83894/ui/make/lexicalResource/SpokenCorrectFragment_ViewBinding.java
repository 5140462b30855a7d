/*
 * Binds the fragment's question title, answer list, record button and recorder view from the given
 * root, and sends record-button clicks to onViewClicked. unbind is called from onDestroyView and
 * clears them. Each lookup is required, so a missing id or a wrong view type fails while binding.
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
import io.dcloud.H58E83894.ui.make.lexicalResource.view.VoiceRecordView;

public class SpokenCorrectFragment_ViewBinding implements Unbinder {
  private SpokenCorrectFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View recordAnswerView;

  public SpokenCorrectFragment_ViewBinding(final SpokenCorrectFragment target, View source) {
    this.target = target;

    target.todaySpeakTitle = Utils.findRequiredViewAsType(source, R.id.today_speak_title, "field 'todaySpeakTitle'", TextView.class);
    target.allAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.all_answer_recycler, "field 'allAnswerRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recordAnswer, "field 'recordAnswer' and method 'onViewClicked'");
    target.recordAnswer = Utils.castView(view, R.id.recordAnswer, "field 'recordAnswer'", LinearLayout.class);
    recordAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", VoiceRecordView.class);
  }

  @Override
  public void unbind() {
    SpokenCorrectFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todaySpeakTitle = null;
    target.allAnswerRecycler = null;
    target.recordAnswer = null;
    target.recordView = null;

    recordAnswerView.setOnClickListener(null);
    recordAnswerView = null;
  }
}
