/*
 * Binds CommunitysDetailActivity's view fields and click handlers in the Butterknife pattern: the
 * constructor looks each id up under a root view, casts it and stores it on the activity, and
 * unbind reverses that. The report text and the share icon both send clicks to onViewClicked,
 * which has to check the clicked view to tell them apart. The binding keeps its own references to
 * those two views so unbind can detach their listeners after the activity fields are cleared.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.web.CommonWebView;

public class CommunitysDetailActivity_ViewBinding implements Unbinder {
  private CommunitysDetailActivity target;

  private View tvReportView;

  private View ivShareView;

  public CommunitysDetailActivity_ViewBinding(CommunitysDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommunitysDetailActivity_ViewBinding(final CommunitysDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views need no listener, so lookup and cast are done in one call.
    target.communityDetailReplyContainer = Utils.findRequiredViewAsType(source, R.id.community_detail_reply_container, "field 'communityDetailReplyContainer'", LinearLayout.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.conn_detail_title, "field 'detailTitle'", TextView.class);
    target.replyCount = Utils.findRequiredViewAsType(source, R.id.comm_reply_count, "field 'replyCount'", TextView.class);
    target.mGeneralView = Utils.findRequiredViewAsType(source, R.id.comm_detail_deneral_veiw, "field 'mGeneralView'", CommonWebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.oldRv = Utils.findRequiredViewAsType(source, R.id.comm_detail_old, "field 'oldRv'", RecyclerView.class);
    target.newRemarkEt = Utils.findRequiredViewAsType(source, R.id.remark_new_me_content_et, "field 'newRemarkEt'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llShareTip = Utils.findRequiredViewAsType(source, R.id.ll_share_tip, "field 'llShareTip'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CommunitysDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.ivShare = null;
    target.communityDetailReplyContainer = null;
    target.detailTitle = null;
    target.replyCount = null;
    target.mGeneralView = null;
    target.mRecyclerView = null;
    target.oldRv = null;
    target.newRemarkEt = null;
    target.tv = null;
    target.llShareTip = null;
    target.scrollView = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
