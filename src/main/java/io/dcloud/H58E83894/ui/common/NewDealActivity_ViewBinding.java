/*
 * Binds the views of NewDealActivity's layout into the activity's fields and wires the back image
 * to the activity's click handler. The one-argument constructor looks views up under the window's
 * decor view. unbind clears every bound field and the click listener, and may run only once for
 * each binding.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class NewDealActivity_ViewBinding implements Unbinder {
  private NewDealActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image after the activity's own
   * field has been cleared.
   */
  private View dealBackImgView;

  public NewDealActivity_ViewBinding(NewDealActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public NewDealActivity_ViewBinding(final NewDealActivity target, View source) {
    this.target = target;

    View view;
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'tvCenter'", TextView.class);
    target.moreContentTitle = Utils.findRequiredViewAsType(source, R.id.deal_more_content_title, "field 'moreContentTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.deal_webview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.deal_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Looked up as a plain View first because the same view both fills a field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.deal_back_img, "field 'dealBackImg' and method 'onViewClicked'");
    target.dealBackImg = Utils.castView(view, R.id.deal_back_img, "field 'dealBackImg'", ImageView.class);
    dealBackImgView = view;
    // Debouncing listener, so a rapid double tap reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewDealActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.moreContentTitle = null;
    target.webView = null;
    target.mProgressBar = null;
    target.dealBackImg = null;

    dealBackImgView.setOnClickListener(null);
    dealBackImgView = null;
  }
}
