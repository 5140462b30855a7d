/*
 * Connects ShareActivity's five annotated views to its layout and makes each of them forward taps
 * to onViewClicked. The constructor looks up each view, casts it to the field's type, remembers it
 * and attaches a debouncing listener. unbind() clears the activity's fields and removes those
 * listeners, and a second call throws.
 */
package io.dcloud.H58E83894.ui.toeflcircle.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View ivWxClickable;
  private View tvWxClickable;
  private View ivWxFriendsClickable;
  private View tvWxFriendsClickable;
  private View tvCancelClickable;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches from the window's decor view, so this form works only once setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the field and method if the layout lacks this id, so
    // every one of the five views is mandatory.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    // castView also checks the type; e.g. an iv_wx that is not an ImageView fails here, naming
    // field 'ivWx'.
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    // The same view is kept here because unbind() nulls target.ivWx before it removes the
    // listener.
    ivWxClickable = view;
    // The listener ignores a tap that arrives before the reset following the previous handled tap.
    // Double taps on a share button therefore do not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_friends, "field 'ivWxFriends' and method 'onViewClicked'");
    target.ivWxFriends = Utils.castView(view, R.id.iv_wx_friends, "field 'ivWxFriends'", ImageView.class);
    ivWxFriendsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_friends, "field 'tvWxFriends' and method 'onViewClicked'");
    target.tvWxFriends = Utils.castView(view, R.id.tv_wx_friends, "field 'tvWxFriends'", TextView.class);
    tvWxFriendsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the com.privetix.http R class, not the app's, so the layout must use that id.
    view = Utils.findRequiredView(source, com.privetix.http.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.privetix.http.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Guards against a double unbind; this.target is cleared right after, so the check holds on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWx = null;
    target.tvWx = null;
    target.ivWxFriends = null;
    target.tvWxFriends = null;
    target.tvCancel = null;

    // Detaching the listeners drops their hold on target, which each anonymous class captures, so
    // the activity can be collected after it is destroyed.
    ivWxClickable.setOnClickListener(null);
    ivWxClickable = null;
    tvWxClickable.setOnClickListener(null);
    tvWxClickable = null;
    ivWxFriendsClickable.setOnClickListener(null);
    ivWxFriendsClickable = null;
    tvWxFriendsClickable.setOnClickListener(null);
    tvWxFriendsClickable = null;
    tvCancelClickable.setOnClickListener(null);
    tvCancelClickable = null;
  }
}
