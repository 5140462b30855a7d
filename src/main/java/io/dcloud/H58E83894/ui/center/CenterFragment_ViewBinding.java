/*
 * Binds views from a CenterFragment layout to the fragment's fields, routes clicks on ten views to
 * the fragment's single onClick method, and later undoes both. The constructor finds each view by
 * id under source and casts it to the field's type. For each clickable view it also keeps a
 * reference in this binder, so that unbind can remove exactly the listeners it installed. unbind
 * is meant to run once after construction: it nulls the fragment's bound fields and clears the
 * listeners, and a second call throws.
 */
package io.dcloud.H58E83894.ui.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.CircleImageView;

/**
 * Holds the fragment and every view that got a listener, because unbind needs both and the
 * fragment has fields for only some of those views.
 */
public class CenterFragment_ViewBinding implements Unbinder {
    private CenterFragment target;
    /**
     * These view fields exist only so unbind can reach the views. Of them, only tv_plan_time also
     * has a matching field on the fragment.
     */
    private View tvPlanTimeView;
    private View lyHeadView;
    private View centerSettingView;
    private View practiceRecordView;
    private View knowView;
    private View myLeidouView;
    private View appPraiseView;
    private View centerMsgView;
    private View myClassView;
    private View mesureRecordView;

    /**
     * Every lookup here is a required lookup: ButterKnife's Utils throws if the id is absent under
     * source or the view is not the expected class. The quoted description string is used in that
     * error message, so a mismatched layout fails at bind time rather than later.
     */
    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        target.headImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headImg'", CircleImageView.class);
        target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", ScrollView.class);
        target.lyUserInfo = Utils.findRequiredViewAsType(source, R.id.ly_user_info, "field 'lyUserInfo'", ConstraintLayout.class);
        target.tvNowLogin = Utils.findRequiredViewAsType(source, R.id.tv_now_login, "field 'tvNowLogin'", TextView.class);
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        target.tvLeidouNum = Utils.findRequiredViewAsType(source, R.id.tv_leidou_num, "field 'tvLeidouNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // tv_plan_time is both a field and a click source. It is found once as a plain View, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime' and method 'onClick'");
        target.tvPlanTime = Utils.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
        tvPlanTimeView = view;
        // ButterKnife's debouncing listener disables itself after one click and re-enables on the
        // next main-thread post. That state is shared by all such listeners, so a second tap on
        // any bound view before then is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every click source calls the same target.onClick, so the fragment must tell them
                // apart by the clicked view's id.
                target.onClick(clickedView);
            }
        });
        // The id comes from com.privetix.http.R rather than this app's R, so the layout's RecyclerView
        // must carry the id that that package declares, or this lookup fails when the fragment
        // binds.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.privetix.http.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);


        // These counters, the chart and the two layouts around it are all required, so the layout
        // must contain each id even if the fragment hides some of them.
        target.doNumTotalTv = Utils.findRequiredViewAsType(source, R.id.doNumTotalTv, "field 'doNumTotalTv'", TextView.class);
        target.reviewDayTv = Utils.findRequiredViewAsType(source, R.id.reviewDayTv, "field 'reviewDayTv'", TextView.class);
        target.defeatedTv = Utils.findRequiredViewAsType(source, R.id.defeatedTv, "field 'defeatedTv'", TextView.class);

        target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'combinedChart'", CombinedChart.class);

        target.chartNoDataLL = Utils.findRequiredViewAsType(source, R.id.chartNoDataLL, "field 'chartNoDataLL'", LinearLayout.class);
        target.doExcerChartLL = Utils.findRequiredViewAsType(source, R.id.doExcerChartLL, "field 'doExcerChartLL'", LinearLayout.class);

        // ly_head is bound only for its click. With no fragment field, lyHeadView is the only
        // reference that lets unbind reach it.
        view = Utils.findRequiredView(source, R.id.ly_head, "method 'onClick'");
        lyHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_setting, "method 'onClick'");
        centerSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_practice_record, "method 'onClick'");
        practiceRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
        knowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_my_leidou, "method 'onClick'");
        myLeidouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_praise, "method 'onClick'");
        appPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_center_msg, "method 'onClick'");
        centerMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_class, "method 'onClick'");
        myClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This is the last click source. Adding another needs a binder field here and a matching
        // listener clear in unbind, or the listener keeps holding target after unbind.
        view = Utils.findRequiredView(source, R.id.tv_mesure_record, "method 'onClick'");
        mesureRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and then nulling the field makes a second unbind call throw
        // IllegalStateException instead of clearing fields twice.
        CenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so fragment code that
        // touches them after unbind gets a NullPointerException.
        target.headImg = null;
        target.scroller = null;
        target.lyUserInfo = null;
        target.tvNowLogin = null;
        target.tvMsgNum = null;
        target.tvLeidouNum = null;
        target.tvName = null;
        target.tvPlanTime = null;
        target.recyclerView = null;

        target.doNumTotalTv = null;
        target.reviewDayTv = null;
        target.defeatedTv = null;

        target.combinedChart = null;
        target.chartNoDataLL = null;
        target.doExcerChartLL = null;

        // Each listener captures target, so it is removed before the reference is dropped.
        // Otherwise a view that outlives the binding could still call onClick on the fragment.
        tvPlanTimeView.setOnClickListener(null);
        tvPlanTimeView = null;
        lyHeadView.setOnClickListener(null);
        lyHeadView = null;
        centerSettingView.setOnClickListener(null);
        centerSettingView = null;
        practiceRecordView.setOnClickListener(null);
        practiceRecordView = null;
        knowView.setOnClickListener(null);
        knowView = null;
        myLeidouView.setOnClickListener(null);
        myLeidouView = null;
        appPraiseView.setOnClickListener(null);
        appPraiseView = null;
        centerMsgView.setOnClickListener(null);
        centerMsgView = null;
        myClassView.setOnClickListener(null);
        myClassView = null;
        mesureRecordView.setOnClickListener(null);
        mesureRecordView = null;
    }
}
