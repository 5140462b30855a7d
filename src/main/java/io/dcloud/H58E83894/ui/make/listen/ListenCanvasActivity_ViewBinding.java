/*
 * Connects ListenCanvasActivity's @BindView fields and @OnClick methods to views found by id under
 * a root view, and undoes this in unbind. Each required lookup throws if the view is missing or of
 * the wrong type, with a message naming the field. Both click targets use
 * DebouncingOnClickListener, which filters rapid repeat taps. tv_change goes to
 * onViewClicked(View), and tv_show_or_hide goes to the no-argument onViewClicked.
 */
package io.dcloud.H58E83894.ui.make.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.lyric.LyricViewByRecycler;

public class ListenCanvasActivity_ViewBinding implements Unbinder {
    private ListenCanvasActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View tvChangeClickView;
    private View tvShowOrHideClickView;

    public ListenCanvasActivity_ViewBinding(ListenCanvasActivity target) {
        // Searches from the window's decor view, so the content view must be set first; onCreate
        // calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ListenCanvasActivity_ViewBinding(final ListenCanvasActivity target, View source) {
        this.target = target;

        target.fineListenQuestionTitle = Utils.findRequiredViewAsType(source, R.id.fine_listen_question_title, "field 'fineListenQuestionTitle'", TextView.class);
        target.tvLineNum = Utils.findRequiredViewAsType(source, R.id.tv_line_num, "field 'tvLineNum'", TextView.class);
        target.swSwitch = Utils.findRequiredViewAsType(source, R.id.sw_switch, "field 'swSwitch'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        tvChangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.lyCanvas = Utils.findRequiredViewAsType(source, R.id.ly_canvas, "field 'lyCanvas'", LyricViewByRecycler.class);
        target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
        target.tvSingleContent = Utils.findRequiredViewAsType(source, R.id.tv_single_content, "field 'tvSingleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_or_hide, "field 'tvShowOrHide' and method 'onViewClicked'");
        target.tvShowOrHide = Utils.castView(view, R.id.tv_show_or_hide, "field 'tvShowOrHide'", TextView.class);
        tvShowOrHideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListenCanvasActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fineListenQuestionTitle = null;
        target.tvLineNum = null;
        target.swSwitch = null;
        target.tvChange = null;
        target.lyCanvas = null;
        target.llButtom = null;
        target.tvSingleContent = null;
        target.tvShowOrHide = null;

        // Detaching the listeners drops their references to the activity held through target.
        tvChangeClickView.setOnClickListener(null);
        tvChangeClickView = null;
        tvShowOrHideClickView.setOnClickListener(null);
        tvShowOrHideClickView = null;
    }
}
