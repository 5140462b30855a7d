/*
 * Connects ChooseWord2SpaceActivity's annotated fields to views found under a root view and routes
 * clicks on its two buttons to onViewClicked. The constructor looks up each view by id, failing if
 * one is missing, and keeps the two clickable views so that unbind can later remove their
 * listeners. unbind clears every field and listener and can run only once.
 */
package io.dcloud.H58E83894.ui.make.measure.language.choosespace;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ChooseWord2SpaceActivity_ViewBinding implements Unbinder {
    private ChooseWord2SpaceActivity target;

    private View view7f0900c0;
    private View view7f0900c2;

    public ChooseWord2SpaceActivity_ViewBinding(ChooseWord2SpaceActivity target) {
        // This constructor searches the activity's window decor view for the views.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseWord2SpaceActivity_ViewBinding(final ChooseWord2SpaceActivity target, View source) {
        this.target = target;

        View view;
        target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCodyTitle = Utils.findRequiredViewAsType(source, R.id.tv_body_title, "field 'tvCodyTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The submit button is both a bound field and a click source, so the looked-up view is
        // cast for the field and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        view7f0900c0 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another too
        // closely, then forwards it to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_pre, "field 'buttonPre' and method 'onViewClicked'");
        target.buttonPre = Utils.castView(view, R.id.button_pre, "field 'buttonPre'", Button.class);
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseWord2SpaceActivity target = this.target;
        // A second unbind call throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds these views.
        target.baseListTitle = null;
        target.tvCount = null;
        target.tvTime = null;
        target.tvCodyTitle = null;
        target.rvList = null;
        target.button = null;
        target.buttonPre = null;

        // Listeners are removed so the views no longer reference the activity.
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
    }
}
