/*
 * Binds PubClassDetailActivity's six views from a source view and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as that source. unbind works
 * once: the target reference is cleared first, so a second call throws IllegalStateException.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampBuyLayout;

public class PubClassDetailActivity_ViewBinding implements Unbinder {
    private PubClassDetailActivity target;

    public PubClassDetailActivity_ViewBinding(PubClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PubClassDetailActivity_ViewBinding(PubClassDetailActivity target, View source) {
        this.target = target;

        // Each lookup passes the field name, so a view missing from activity_pub_class_detail, or
        // of another type, is reported against the field it was meant to fill.
        target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
        target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.buyLayout = Utils.findRequiredViewAsType(source, R.id.ll_pub_buy, "field 'buyLayout'", CampBuyLayout.class);
    }

    @Override
    public void unbind() {
        PubClassDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassTitle = null;
        target.tvBook = null;
        target.tvTime = null;
        target.viewPager = null;
        target.tabLayout = null;
        // After unbind every bound field is null, so the activity must not touch these views
        // afterwards.
        target.buyLayout = null;
    }
}
