/*
 * Connects LevelListenTextActivity's annotated fields and click handler to the views of its
 * layout, and undoes that connection on unbind. The constructor looks up each required view by id,
 * casts it to the field's type, and routes taps on the play, speed and start views to
 * onViewClicked. unbind clears the target, its view fields and the three click listeners, and can
 * run only once.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.NodragSeekBar;

public class LevelListenTextActivity_ViewBinding implements Unbinder {
  private LevelListenTextActivity target;

  private View viewIvPlay;

  private View viewTvPlaySpeed;

  private View viewTvStart;

  public LevelListenTextActivity_ViewBinding(LevelListenTextActivity target) {
    // With only an activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  public LevelListenTextActivity_ViewBinding(final LevelListenTextActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing from the
    // layout.
    target.tvQuestionCat = Utils.findRequiredViewAsType(source, R.id.tv_question_cat, "field 'tvQuestionCat'", TextView.class);
    target.ivCotentPic = Utils.findRequiredViewAsType(source, R.id.iv_cotent_pic, "field 'ivCotentPic'", ImageView.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar1'", NodragSeekBar.class);
    target.tvTimeStart1 = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart1'", TextView.class);
    target.tvTimeEnd1 = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners later.
    viewIvPlay = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one, then forwards it to onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LevelListenTextActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionCat = null;
    target.ivCotentPic = null;
    target.seekBar1 = null;
    target.tvTimeStart1 = null;
    target.tvTimeEnd1 = null;
    target.ivPlay = null;
    target.tvPlaySpeed = null;
    target.tvStart = null;

    // Listeners are removed so the views no longer call into the activity.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewTvPlaySpeed.setOnClickListener(null);
    viewTvPlaySpeed = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
