/*
 * Connects a ListenPracticeActivity to its layout. It fills the activity's lyric view, time
 * labels, seek bar and two clickable views, and it routes clicks on four views to the activity's
 * one onClick(View). The four clicked views are also kept here so unbind() can detach their
 * listeners. unbind() then nulls the activity's fields and may run only once.
 */
package io.dcloud.H58E83894.ui.make.todaytask.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.lyric.LyricViewByRecycler;

public class ListenPracticeActivity_ViewBinding implements Unbinder {
  private ListenPracticeActivity target;

  private View viewListenArticleBtn;

  private View viewNextQuestionFineListen;

  private View viewChineseSwitch;

  private View viewQuestionFeedBack;

  public ListenPracticeActivity_ViewBinding(ListenPracticeActivity target) {
    // The decor view holds the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ListenPracticeActivity_ViewBinding(final ListenPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.mLyricView = Utils.findRequiredViewAsType(source, R.id.lyric_view, "field 'mLyricView'", LyricViewByRecycler.class);
    // allTimeTv is bound to the end_time view, and startTimeTv to start_time.
    target.allTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'allTimeTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTimeTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.listen_article_btn, "field 'fineListnBtn' and method 'onClick'");
    target.fineListnBtn = Utils.castView(view, R.id.listen_article_btn, "field 'fineListnBtn'", ImageView.class);
    viewListenArticleBtn = view;
    // The debouncing listener drops clicks that arrive before the prior click's reset is posted
    // back, so one tap burst means one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question_fine_listen, "field 'nextQuestionFineListen' and method 'onClick'");
    target.nextQuestionFineListen = Utils.castView(view, R.id.next_question_fine_listen, "field 'nextQuestionFineListen'", TextView.class);
    viewNextQuestionFineListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Chinese switch and the feedback view are bound for clicks only, with no activity field,
    // so they appear only in the listener fields.
    view = Utils.findRequiredView(source, R.id.chinese_switch, "method 'onClick'");
    viewChineseSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners share onClick, which must branch on v's id.
        target.onClick(v);
      }
    });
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
    ListenPracticeActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw instead of failing on the nulled
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyricView = null;
    target.allTimeTv = null;
    target.startTimeTv = null;
    target.seekBar = null;
    target.fineListnBtn = null;
    target.nextQuestionFineListen = null;

    // Removing each listener breaks the reference it holds to the activity, which the view would
    // otherwise keep.
    viewListenArticleBtn.setOnClickListener(null);
    viewListenArticleBtn = null;
    viewNextQuestionFineListen.setOnClickListener(null);
    viewNextQuestionFineListen = null;
    viewChineseSwitch.setOnClickListener(null);
    viewChineseSwitch = null;
    viewQuestionFeedBack.setOnClickListener(null);
    viewQuestionFeedBack = null;
  }
}
