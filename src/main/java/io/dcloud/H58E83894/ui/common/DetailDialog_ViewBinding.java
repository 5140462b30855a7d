/*
 * Binds the views of a detail dialog to fields of a DetailDialog, including a custom web view and
 * an over-scrolling container. The caller supplies the root view that all ids are searched under.
 * unbind nulls the same fields afterward and can run only once per binding.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.CustomerWebView;
import io.dcloud.H58E83894.weiget.overscroll.FastAndOverScrollScrollView;

public class DetailDialog_ViewBinding implements Unbinder {
    private DetailDialog target;

    /**
     * There is no one-argument constructor here, so a root view must always be passed in.
     */
    public DetailDialog_ViewBinding(DetailDialog target, View source) {
        this.target = target;


        // Each lookup throws if the id is absent or of the wrong type. So every one of these views
        // must exist in the layout.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.analyze_tv, "field 'contentTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_txt, "field 'titleTv'", TextView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.detail_close_dialog, "field 'closeIv'", ImageView.class);
        target.mCustomerView = Utils.findRequiredViewAsType(source, R.id.detail_dialog_general_view, "field 'mCustomerView'", CustomerWebView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.detail_scroll_view_container, "field 'mContainer'", FastAndOverScrollScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailDialog target = this.target;
        // Target is cleared on the first call, so any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Setting the fields to null lets the views be collected while the DetailDialog object
        // lives on.
        target.contentTv = null;
        target.titleTv = null;
        target.closeIv = null;
        target.mCustomerView = null;
        target.mContainer = null;
    }
}
