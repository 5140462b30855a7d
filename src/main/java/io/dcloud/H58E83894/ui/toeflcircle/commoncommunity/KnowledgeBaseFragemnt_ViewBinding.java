/*
 * Fills KnowledgeBaseFragemnt's twelve annotated fields with views looked up in the inflated
 * source view. Clicks on the four cards go to onViewClicked through a debouncing listener. The
 * constructor does every lookup and listener setup. unbind reverses it by clearing the fields and
 * listeners, and it may run only once.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class KnowledgeBaseFragemnt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private KnowledgeBaseFragemnt target;

  /**
   * The card views are kept here apart from the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View cvHearView;
  private View cvSpeakView;
  private View cvWriteView;
  private View cvReadView;

  public KnowledgeBaseFragemnt_ViewBinding(final KnowledgeBaseFragemnt target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup fails with an error, and the
    // description string names the field in that error.
    target.tvHearCount = Utils.findRequiredViewAsType(source, R.id.tv_hear_count, "field 'tvHearCount'", TextView.class);
    target.tvHearNum = Utils.findRequiredViewAsType(source, R.id.tv_hear_num, "field 'tvHearNum'", TextView.class);
    // One lookup serves both the cvHear field and the click listener, and castView checks its type
    // as CardView.
    cvHearView = Utils.findRequiredView(source, R.id.cv_hear, "field 'cvHear' and method 'onViewClicked'");
    target.cvHear = Utils.castView(cvHearView, R.id.cv_hear, "field 'cvHear'", CardView.class);
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not call onViewClicked twice.
    cvHearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpeakCount = Utils.findRequiredViewAsType(source, R.id.tv_speak_count, "field 'tvSpeakCount'", TextView.class);
    target.tvSpeakNum = Utils.findRequiredViewAsType(source, R.id.tv_speak_num, "field 'tvSpeakNum'", TextView.class);
    cvSpeakView = Utils.findRequiredView(source, R.id.cv_speak, "field 'cvSpeak' and method 'onViewClicked'");
    target.cvSpeak = Utils.castView(cvSpeakView, R.id.cv_speak, "field 'cvSpeak'", CardView.class);
    cvSpeakView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWriteCount = Utils.findRequiredViewAsType(source, R.id.tv_write_count, "field 'tvWriteCount'", TextView.class);
    target.tvWriteNum = Utils.findRequiredViewAsType(source, R.id.tv_write_num, "field 'tvWriteNum'", TextView.class);
    cvWriteView = Utils.findRequiredView(source, R.id.cv_write, "field 'cvWrite' and method 'onViewClicked'");
    target.cvWrite = Utils.castView(cvWriteView, R.id.cv_write, "field 'cvWrite'", CardView.class);
    cvWriteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    cvReadView = Utils.findRequiredView(source, R.id.cv_read, "field 'cvRead' and method 'onViewClicked'");
    target.cvRead = Utils.castView(cvReadView, R.id.cv_read, "field 'cvRead'", CardView.class);
    cvReadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call finds target already null and throws. This order matters: target is cleared
   * first, then the fields, then the listeners.
   */
  @Override
  public void unbind() {
    KnowledgeBaseFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after its layout is gone.
    target.tvHearCount = null;
    target.tvHearNum = null;
    target.cvHear = null;
    target.tvSpeakCount = null;
    target.tvSpeakNum = null;
    target.cvSpeak = null;
    target.tvWriteCount = null;
    target.tvWriteNum = null;
    target.cvWrite = null;
    target.tvReadCount = null;
    target.tvReadNum = null;
    target.cvRead = null;

    // Removing each listener also drops the anonymous listener's reference to the fragment.
    cvHearView.setOnClickListener(null);
    cvHearView = null;
    cvSpeakView.setOnClickListener(null);
    cvSpeakView = null;
    cvWriteView.setOnClickListener(null);
    cvWriteView = null;
    cvReadView.setOnClickListener(null);
    cvReadView = null;
  }
}
