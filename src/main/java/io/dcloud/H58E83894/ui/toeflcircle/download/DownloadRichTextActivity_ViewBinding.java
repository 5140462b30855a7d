/*
 * Links DownloadRichTextActivity's view fields to views in a root view by resource id, and routes
 * share and report clicks to onViewClicked through debouncing listeners. findRequiredViewAsType
 * and castView throw if a view is missing or of the wrong type, so the layout must contain every
 * id used here. unbind reverses all of it by clearing the fields and listeners, and a second
 * unbind throws IllegalStateException.
 */
package io.dcloud.H58E83894.ui.toeflcircle.download;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.GeneralView;

public class DownloadRichTextActivity_ViewBinding implements Unbinder {
  private DownloadRichTextActivity target;

  /**
   * Kept only so unbind can detach the click listener from the report view.
   */
  private View reportClickView;

  /**
   * Kept only so unbind can detach the click listener from the share view.
   */
  private View shareClickView;

  public DownloadRichTextActivity_ViewBinding(DownloadRichTextActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadRichTextActivity_ViewBinding(final DownloadRichTextActivity target, View source) {
    this.target = target;

    View view;
    target.tvReplyTip = Utils.findRequiredViewAsType(source, R.id.tv_reply_tip, "field 'tvReplyTip'", TextView.class);
    target.lyReplyTip = Utils.findRequiredViewAsType(source, R.id.ly_reply_tip, "field 'lyReplyTip'", ConstraintLayout.class);
    target.lyAlreadyReply = Utils.findRequiredViewAsType(source, R.id.ly_already_reply, "field 'lyAlreadyReply'", ConstraintLayout.class);
    // Looked up once as a plain View so the same instance both fills the field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    reportClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.conn_detail_title, "field 'detailTitle'", TextView.class);
    target.replyCount = Utils.findRequiredViewAsType(source, R.id.comm_reply_count, "field 'replyCount'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'postTime'", TextView.class);
    target.mGeneralView = Utils.findRequiredViewAsType(source, R.id.comm_detail_deneral_veiw, "field 'mGeneralView'", GeneralView.class);
    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.newRemarkEt = Utils.findRequiredViewAsType(source, R.id.remark_new_me_content_et, "field 'newRemarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DownloadRichTextActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails at the check above instead of clearing fields again.
    this.target = null;

    target.tvReplyTip = null;
    target.lyReplyTip = null;
    target.lyAlreadyReply = null;
    target.tvReport = null;
    target.detailTitle = null;
    target.replyCount = null;
    target.postTime = null;
    target.mGeneralView = null;
    target.rcvFile = null;
    target.mRecyclerView = null;
    target.newRemarkEt = null;
    target.ivShare = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes that hold the activity through target.
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
