/*
 * Finds the fragment's banner, lesson list and refresh layout in the inflated view, assigns them
 * to its fields, and routes clicks on the show-more text to onViewClicked. unbind undoes this once
 * by nulling the fields and the click listener. A second call throws because target is already
 * cleared.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.H58E83894.R;

public class RaisePointsLessonFragment_ViewBinding implements Unbinder {
    private RaisePointsLessonFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view7f090890;

    public RaisePointsLessonFragment_ViewBinding(final RaisePointsLessonFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is missing or of the wrong type, naming the
        // field in the message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.classRaiseRv = Utils.findRequiredViewAsType(source, R.id.class_raise_rv, "field 'classRaiseRv'", RecyclerView.class);
        target.fastOver = Utils.findRequiredViewAsType(source, R.id.fast_over, "field 'fastOver'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'onViewClicked'");
        view7f090890 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RaisePointsLessonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call reaches the exception above.
        this.target = null;

        target.banner = null;
        target.classRaiseRv = null;
        target.fastOver = null;

        view7f090890.setOnClickListener(null);
        view7f090890 = null;
    }
}
