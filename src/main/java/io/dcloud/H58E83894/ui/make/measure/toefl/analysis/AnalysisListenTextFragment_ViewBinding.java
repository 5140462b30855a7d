/*
 * Binds the fragment's view fields to views in the inflated layout and routes clicks on four of
 * them to its onViewClicked method. The constructor looks up each required view by id, casts it to
 * the field's type and keeps the clickable views so their listeners can be detached later. unbind
 * may be called once: it nulls the fragment's view fields, removes the click listeners and drops
 * its own references.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.RealtimeBlurView;

public class AnalysisListenTextFragment_ViewBinding implements Unbinder {
  private AnalysisListenTextFragment target;

  private View viewIvPlayText;

  private View viewTvPlayCount;

  private View viewTvPlaySpeed;

  private View viewTvCloseAll;

  public AnalysisListenTextFragment_ViewBinding(final AnalysisListenTextFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has the wrong type.
    target.lyCanvas = Utils.findRequiredViewAsType(source, R.id.ly_canvas, "field 'lyCanvas'", TextView.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seek_bar_1, "field 'seekBar1'", SeekBar.class);
    target.tvTimeStart1 = Utils.findRequiredViewAsType(source, R.id.tv_time_start_1, "field 'tvTimeStart1'", TextView.class);
    target.tvTimeEnd1 = Utils.findRequiredViewAsType(source, R.id.tv_time_end_1, "field 'tvTimeEnd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_text, "field 'iv_play_text' and method 'onViewClicked'");
    target.iv_play_text = Utils.castView(view, R.id.iv_play_text, "field 'iv_play_text'", ImageView.class);
    viewIvPlayText = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is reset on
    // the next main-thread cycle, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_count, "field 'tvPlayCount' and method 'onViewClicked'");
    target.tvPlayCount = Utils.castView(view, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    viewTvPlayCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_speed, "field 'tvPlaySpeed' and method 'onViewClicked'");
    target.tvPlaySpeed = Utils.castView(view, R.id.tv_play_speed, "field 'tvPlaySpeed'", TextView.class);
    viewTvPlaySpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_all, "field 'tvCloseAll' and method 'onViewClicked'");
    target.tvCloseAll = Utils.castView(view, R.id.tv_close_all, "field 'tvCloseAll'", TextView.class);
    viewTvCloseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mark = Utils.findRequiredViewAsType(source, R.id.en_blur, "field 'mark'", RealtimeBlurView.class);
  }

  @Override
  public void unbind() {
    AnalysisListenTextFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyCanvas = null;
    target.seekBar1 = null;
    target.tvTimeStart1 = null;
    target.tvTimeEnd1 = null;
    target.iv_play_text = null;
    target.tvPlayCount = null;
    target.tvPlaySpeed = null;
    target.tvCloseAll = null;
    target.mark = null;

    // The saved view references are used here because the fragment's fields were nulled above.
    viewIvPlayText.setOnClickListener(null);
    viewIvPlayText = null;
    viewTvPlayCount.setOnClickListener(null);
    viewTvPlayCount = null;
    viewTvPlaySpeed.setOnClickListener(null);
    viewTvPlaySpeed = null;
    viewTvCloseAll.setOnClickListener(null);
    viewTvCloseAll = null;
  }
}
