/*
 * Wires LanguageMeasureFragment to its layout: the constructor looks up the list and both buttons,
 * failing if any id is missing. It routes both buttons' clicks to onViewClicked, which tells them
 * apart by view id. unbind reverses this and may run only once.
 */
package io.dcloud.H58E83894.ui.make.measure.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class LanguageMeasureFragment_ViewBinding implements Unbinder {
    private LanguageMeasureFragment target;

    /**
     * Kept so unbind can detach the click listeners from the same views.
     */
    private View startOrGoOnView;
    private View tvResultView;

    public LanguageMeasureFragment_ViewBinding(final LanguageMeasureFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.startOrGoOn, "field 'startOrGoOn' and method 'onViewClicked'");
        target.startOrGoOn = Utils.castView(view, R.id.startOrGoOn, "field 'startOrGoOn'", TextView.class);
        startOrGoOnView = view;
        // The debouncing listener ignores a click that follows too closely after one already
        // handled, so a quick double tap cannot launch a test twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvResult, "field 'tvResult' and method 'onViewClicked'");
        target.tvResult = Utils.castView(view, R.id.tvResult, "field 'tvResult'", TextView.class);
        tvResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LanguageMeasureFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.startOrGoOn = null;
        target.tvResult = null;

        startOrGoOnView.setOnClickListener(null);
        startOrGoOnView = null;
        tvResultView.setOnClickListener(null);
        tvResultView = null;
    }
}
