/*
 * Wires the order confirmation screen's views into a CommitOrderActivity. The constructor looks up
 * each required view by id, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners to the commit and edit views, and both listeners call the activity's
 * onViewClicked with the clicked view. unbind reverses all of this by clearing every field and
 * both listeners, and it may run only once per binding. The activity must not touch these fields
 * before construction or after unbind.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null here marks the binding as already cleared.
     */
    private CommitOrderActivity target;

    /**
     * Kept only so that unbind can remove the click listener again. Each of these holds the same
     * view that is stored in the matching activity field.
     */
    private View commitClickView;
    private View editClickView;

    public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or the view has another type. A layout change therefore fails at binding time rather
        // than showing up later as a null field.
        target.ivLesson = Utils.findRequiredViewAsType(source, R.id.iv_lesson, "field 'ivLesson'", ImageView.class);
        target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
        target.tvLessonPrice = Utils.findRequiredViewAsType(source, R.id.tv_lesson_price, "field 'tvLessonPrice'", TextView.class);
        target.tvLessonNum = Utils.findRequiredViewAsType(source, R.id.tv_lesson_num, "field 'tvLessonNum'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitClickView = view;
        // The debounced listener drops repeat taps that arrive before it resets, so a quick double
        // tap yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivInfoTip = Utils.findRequiredViewAsType(source, R.id.iv_info_tip, "field 'ivInfoTip'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view1, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editClickView = view1;
        // Shares onViewClicked with the commit view, and the activity tells the two apart by the
        // view passed in.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.tvLeidouNum = Utils.findRequiredViewAsType(source, R.id.tv_leidou_num, "field 'tvLeidouNum'", TextView.class);
        target.tvLeidouDeductionTip = Utils.findRequiredViewAsType(source, R.id.tv_leidou_deduction_tip, "field 'tvLeidouDeductionTip'", TextView.class);
        // Despite its prefix, this field is bound as an EditText, so the activity's field must
        // have a matching type or the cast check throws.
        target.tvLeidouEdit = Utils.findRequiredViewAsType(source, R.id.tv_leidou_edit, "field 'tvLeidouEdit'", EditText.class);
        target.tvIndentPrice = Utils.findRequiredViewAsType(source, R.id.tv_indent_price, "field 'tvIndentPrice'", TextView.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
        target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
        target.tvAllPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_all_price_tip, "field 'tvAllPriceTip'", TextView.class);


        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        CommitOrderActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of acting on
        // a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLesson = null;
        target.tvLessonName = null;
        target.tvLessonPrice = null;
        target.tvLessonNum = null;
        target.tvAllMoney = null;
        target.tvCommit = null;
        target.ivInfoTip = null;
        target.tvEdit = null;
        target.tvLeidouNum = null;
        target.tvLeidouDeductionTip = null;
        target.tvLeidouEdit = null;
        target.tvIndentPrice = null;
        target.tvDeduction = null;
        target.tvFinalPrice = null;
        target.tvAllPriceTip = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which in
        // turn hold the activity.
        commitClickView.setOnClickListener(null);
        commitClickView = null;
        editClickView.setOnClickListener(null);
        editClickView = null;
    }
}
