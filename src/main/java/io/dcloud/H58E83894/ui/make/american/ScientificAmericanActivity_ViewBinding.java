/*
 * Wires ScientificAmericanActivity to its layout. It finds the back and instruction views, stores
 * them, the tab strip and the pager in the activity's fields, and routes clicks on the two buttons
 * to onViewClicked. Each clickable view is also kept here so unbind can detach its listener.
 * unbind may run only once, and after it the activity's view fields are null.
 */
package io.dcloud.H58E83894.ui.make.american;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class ScientificAmericanActivity_ViewBinding implements Unbinder {
    private ScientificAmericanActivity target;

    private View viewIvBack;
    private View viewIvInstruction;

    public ScientificAmericanActivity_ViewBinding(ScientificAmericanActivity target) {
        // With no explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ScientificAmericanActivity_ViewBinding(final ScientificAmericanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the layout lacks
        // the id, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_instruction, "field 'ivInstruction' and method 'onViewClicked'");
        target.ivInstruction = Utils.castView(view, R.id.iv_instruction, "field 'ivInstruction'", TextView.class);
        viewIvInstruction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ScientificAmericanActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivInstruction = null;
        target.tabLayout = null;
        target.viewpager = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvInstruction.setOnClickListener(null);
        viewIvInstruction = null;
    }
}
