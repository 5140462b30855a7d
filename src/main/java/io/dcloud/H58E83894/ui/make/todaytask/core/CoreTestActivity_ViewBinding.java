/*
 * Binds the views of a CoreTestActivity layout to the activity's fields and routes two clicks to
 * its onClick, then undoes this on unbind. The constructor looks up each required view by id under
 * a source view and keeps the two clickable views so unbind can detach their listeners. unbind may
 * run only once.
 */
package io.dcloud.H58E83894.ui.make.todaytask.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class CoreTestActivity_ViewBinding implements Unbinder {
  private CoreTestActivity target;

  private View corePhoneticTvView;

  private View questionFeedBackView;

  /**
   * Searches the activity's decor view, so the layout must already be set when this runs.
   */
  public CoreTestActivity_ViewBinding(CoreTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoreTestActivity_ViewBinding(CoreTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.progress = Utils.findRequiredViewAsType(source, R.id.toggle_progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.coreWordTv = Utils.findRequiredViewAsType(source, R.id.core_word_tv, "field 'coreWordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.core_phonetic_tv, "field 'corePhoneticTv' and method 'onClick'");
    target.corePhoneticTv = Utils.castView(view, R.id.core_phonetic_tv, "field 'corePhoneticTv'", TextView.class);
    corePhoneticTvView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.core_centertxt, "field 'titleTxt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.core_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Only the click is bound here, with no activity field, so the view is kept solely to clear
    // its listener later.
    view = Utils.findRequiredView(source, R.id.question_feed_back, "method 'onClick'");
    questionFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CoreTestActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.coreWordTv = null;
    target.corePhoneticTv = null;
    target.titleTxt = null;
    target.mRecyclerView = null;

    // Removing the listeners releases the anonymous classes that still reference the activity.
    corePhoneticTvView.setOnClickListener(null);
    corePhoneticTvView = null;
    questionFeedBackView.setOnClickListener(null);
    questionFeedBackView = null;
  }
}
