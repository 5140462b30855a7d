/*
 * Connects CourseOrderDetailActivity's six TextView fields to views inside a root view, and clears
 * them again. The constructors look up each id and assign the matching field. unbind nulls the
 * target and every field, and it may be called once per binding.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.http.R;

public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
    private CourseOrderDetailActivity target;

    public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // through setContentView, or the required lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted text names the field in that error. tv_title resolves through the imported
        // com.privetix.http.R, while the other five ids use the fully qualified
        // io.dcloud.H58E83894.R.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_indent_number = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_indent_number, "field 'tv_indent_number'", TextView.class);
        target.tv_indent_buy_time = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_indent_buy_time, "field 'tv_indent_buy_time'", TextView.class);
        target.tv_indent_end_time = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_indent_end_time, "field 'tv_indent_end_time'", TextView.class);
        target.tv_normal_price = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_normal_price, "field 'tv_normal_price'", TextView.class);
        target.tv_pay_price = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);

    }

    @Override
    public void unbind() {
        // Takes a local copy and nulls this.target before clearing the fields. A second unbind
        // call therefore reaches the null check and throws instead of running again.
        CourseOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.tv_indent_number = null;
        target.tv_indent_buy_time = null;
        target.tv_indent_end_time = null;
        target.tv_normal_price = null;
        target.tv_pay_price = null;
    }
}
