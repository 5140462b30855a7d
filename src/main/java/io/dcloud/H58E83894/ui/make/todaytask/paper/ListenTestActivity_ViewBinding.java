/*
 * Connects a ListenTestActivity to views already in its layout. The constructor finds each
 * required view by resource id and stores it in the activity's fields. It also sends clicks on
 * five views to the activity's single onClick(View) through debouncing listeners. Those five
 * clickable views are kept in this object's own fields so unbind() can detach their listeners
 * later. The activity's layout must already be set when this object is built, and unbind() may be
 * called only once.
 */
package io.dcloud.H58E83894.ui.make.todaytask.paper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.RealtimeBlurView;

public class ListenTestActivity_ViewBinding implements Unbinder {
  private ListenTestActivity target;

  /**
   * These fields are held only so unbind() can clear the click listeners. viewQuestionFeedBack has
   * no matching field on the activity.
   */
  private View viewListenNextBtn;

  private View viewChContainer;

  private View viewEnContainer;

  private View viewStatusImg;

  private View viewQuestionFeedBack;

  /**
   * Searching from the window's decor view reaches every view in the activity's content layout.
   */
  public ListenTestActivity_ViewBinding(ListenTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenTestActivity_ViewBinding(final ListenTestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup uses its string only in the error it raises when the id is absent or the view
    // has the wrong type.
    target.enTxt = Utils.findRequiredViewAsType(source, R.id.listen_en_tv, "field 'enTxt'", TextView.class);
    target.chTxt = Utils.findRequiredViewAsType(source, R.id.listen_ch_tv, "field 'chTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listen_next_btn, "field 'bthTxt' and method 'onClick'");
    target.bthTxt = Utils.castView(view, R.id.listen_next_btn, "field 'bthTxt'", TextView.class);
    viewListenNextBtn = view;
    // DebouncingOnClickListener ignores clicks until the previous click's reset has run on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so the activity must tell the views apart by
        // v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_container, "field 'chContainer' and method 'onClick'");
    target.chContainer = Utils.castView(view, R.id.ch_container, "field 'chContainer'", RelativeLayout.class);
    viewChContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chBlur = Utils.findRequiredViewAsType(source, R.id.ch_blur, "field 'chBlur'", RealtimeBlurView.class);
    view = Utils.findRequiredView(source, R.id.en_container, "field 'enContainer' and method 'onClick'");
    target.enContainer = Utils.castView(view, R.id.en_container, "field 'enContainer'", RelativeLayout.class);
    viewEnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.enBlur = Utils.findRequiredViewAsType(source, R.id.en_blur, "field 'enBlur'", RealtimeBlurView.class);
    target.timeStartTxt = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'timeStartTxt'", TextView.class);
    target.timeEndTxt = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'timeEndTxt'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.listen_test_seekbar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.listen_test_status_img, "field 'statusImg' and method 'onClick'");
    target.statusImg = Utils.castView(view, R.id.listen_test_status_img, "field 'statusImg'", ImageView.class);
    viewStatusImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The feedback view is bound only for its click and is stored nowhere on the activity.
    view = Utils.findRequiredView(source, R.id.question_feed_back, "method 'onClick'");
    viewQuestionFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ListenTestActivity target = this.target;
    // Because target is cleared first, a second unbind() throws here rather than dereferencing the
    // already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views, and any read after unbind
    // sees null.
    target.enTxt = null;
    target.chTxt = null;
    target.bthTxt = null;
    target.chContainer = null;
    target.chBlur = null;
    target.enContainer = null;
    target.enBlur = null;
    target.timeStartTxt = null;
    target.timeEndTxt = null;
    target.seekBar = null;
    target.statusImg = null;

    // Each listener captures target, so removing the listeners breaks the link from the views back
    // to the activity.
    viewListenNextBtn.setOnClickListener(null);
    viewListenNextBtn = null;
    viewChContainer.setOnClickListener(null);
    viewChContainer = null;
    viewEnContainer.setOnClickListener(null);
    viewEnContainer = null;
    viewStatusImg.setOnClickListener(null);
    viewStatusImg = null;
    viewQuestionFeedBack.setOnClickListener(null);
    viewQuestionFeedBack = null;
  }
}
