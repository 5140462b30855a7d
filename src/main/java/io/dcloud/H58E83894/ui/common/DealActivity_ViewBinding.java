/*
 * Binds the views of the deal screen to fields of a DealActivity and routes back-image clicks to
 * its onViewClicked. The constructor looks up each view by id under a root view. unbind clears
 * those fields and the click listener, so it must come after binding and only once. The back view
 * is kept in a field so unbind can reach it.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class DealActivity_ViewBinding implements Unbinder {
    private DealActivity target;

    private View dealBackImgView;

    public DealActivity_ViewBinding(DealActivity target) {
        // With no root given, the window's decor view is used, so all ids are searched in the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DealActivity_ViewBinding(final DealActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view has another type. So the layout must
        // contain all these views.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'tvCenter'", TextView.class);
        target.moreContentTitle = Utils.findRequiredViewAsType(source, R.id.deal_more_content_title, "field 'moreContentTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.deal_webview, "field 'webView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.deal_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        View view;
        // This single lookup serves both the field and the click handler, hence the combined
        // description text.
        view = Utils.findRequiredView(source, R.id.deal_back_img, "field 'dealBackImg' and method 'onViewClicked'");
        target.dealBackImg = Utils.castView(view, R.id.deal_back_img, "field 'dealBackImg'", ImageView.class);
        dealBackImgView = view;
        // The debouncing listener drops a click that comes too soon after another, so rapid taps
        // go back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DealActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvCenter = null;
        target.moreContentTitle = null;
        target.webView = null;
        target.mProgressBar = null;
        target.dealBackImg = null;

        // Removing the listener stops the view from keeping the activity alive through the
        // anonymous class.
        dealBackImgView.setOnClickListener(null);
        dealBackImgView = null;
    }
}
