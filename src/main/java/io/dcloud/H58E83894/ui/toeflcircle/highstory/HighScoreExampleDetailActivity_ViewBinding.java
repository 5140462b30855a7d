/*
 * Attaches the detail activity's view fields to views found under a root view, and detaches them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id, casts the view to the field's type and stores it in the field.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.GeneralView;
import io.dcloud.H58E83894.weiget.overscroll.FastAndOverScrollScrollView;

public class HighScoreExampleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private HighScoreExampleDetailActivity target;

  public HighScoreExampleDetailActivity_ViewBinding(HighScoreExampleDetailActivity target) {
    // The decor view is the root of the whole window, so an id anywhere in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public HighScoreExampleDetailActivity_ViewBinding(HighScoreExampleDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type fails with an error that
    // names the quoted field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", FastAndOverScrollScrollView.class);
    target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
    // The title id comes from the com.privetix.http module's resources, not the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.privetix.http.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBase = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'tvBase'", TextView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.gvTeacherCommentDetail = Utils.findRequiredViewAsType(source, R.id.gv_teacher_comment_detail, "field 'gvTeacherCommentDetail'", GeneralView.class);
    target.tvScoreRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvScoreRead'", TextView.class);
    target.tvScoreListen = Utils.findRequiredViewAsType(source, R.id.tv_hear, "field 'tvScoreListen'", TextView.class);
    target.tvScoreSpoken = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvScoreSpoken'", TextView.class);
    target.tvScoreWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvScoreWrite'", TextView.class);
    target.tvScoreAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvScoreAll'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HighScoreExampleDetailActivity target = this.target;
    // A second unbind call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.scrollView = null;
    target.baseListTitle = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvBase = null;
    target.tvClassType = null;
    target.tvCount = null;
    target.tvTime = null;
    target.ivImg = null;
    target.gvTeacherCommentDetail = null;
    target.tvScoreRead = null;
    target.tvScoreListen = null;
    target.tvScoreSpoken = null;
    target.tvScoreWrite = null;
    target.tvScoreAll = null;
    target.recyclerView = null;
  }
}
