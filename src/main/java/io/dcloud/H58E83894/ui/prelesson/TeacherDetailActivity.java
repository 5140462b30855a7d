/*
 * Shows one teacher's profile inside a collapsing app bar. The profile arrives as a Parcelable
 * intent extra, which getArgs pulls out; initView then fills the header image, name, booking count
 * and HTML description from it. As the user scrolls, the toolbar background and the collapsed
 * title fade in from transparent in proportion to how far the app bar has collapsed. Tapping the
 * appointment area opens a consult page through DealActivity. initView depends on getArgs having
 * run first, because it returns early when the profile is null.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.StatusBarUtil;

public class TeacherDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    private TeacherItemBean mTeacherData;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ly_appointment)
    ConstraintLayout lyAppointment;
    @BindView(com.privetix.http.R.id.tv_content)
    TextView tvContent;

    @Override
    protected void getArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            mTeacherData = intent.getParcelableExtra(Intent.EXTRA_TEXT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    protected void initView() {
        if (mTeacherData == null) {
            return;
        }
        // Grows the toolbar by the status bar height and pads its top by the same amount, so its
        // background extends under the status bar while its icon and title stay below it.
        ViewGroup.LayoutParams layoutParams = toolBar.getLayoutParams();
        layoutParams.height += StatusBarUtil.getStatusBarHeight(this);
        toolBar.setLayoutParams(layoutParams);
        toolBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        toolBar.setNavigationIcon(R.drawable.ic_bacj_svg_black);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnim();
            }
        });
        // Alpha 0 hides the title while the bar is expanded; in that state the name is shown by
        // tvName instead.
        collapsingToolbarLayout.setExpandedTitleColor(changeAlpha(getResources().getColor(R.color.font_title_black), 0));
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset runs from 0 when the bar is fully expanded to minus the total scroll
                // range when it is collapsed, so the fraction goes from 0 to 1. For example, a
                // range of 300 and an offset of -150 give 0.5, which turns an opaque white into
                // alpha 127.
                toolBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.color_white), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                collapsingToolbarLayout.setCollapsedTitleTextColor(changeAlpha(getResources().getColor(R.color.font_title_black), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });

        GlideUtil.load(HeadUrlUtil.TOEFLURL + mTeacherData.getImage(), ivHead);
        toolBar.setTitle(mTeacherData.getName());
        tvName.setText(mTeacherData.getName());
        tvCount.setText(mTeacherData.getViewCount() + "人已约课");
        tvContent.setText(HtmlUtil.fromHtml(mTeacherData.getDescription()));
    }

    @OnClick(R.id.ly_appointment)
    public void onViewClicked() {

        // Nothing happens if no profile arrived. The consult page opens with an empty title and
        // the fixed URL constant, not with teacher-specific data.
        if (mTeacherData != null) {
            DealActivity.startDealActivity( this  , "" ,  HeadUrlUtil.BAI_DU_SHANG_QIAO , DealActivity.TYPE_CONSULT);
        }
    }

    /**
     * The bean travels under EXTRA_TEXT, which is the same key getArgs reads back with
     * getParcelableExtra.
     */
    public static void startTeacherDetail(Context context, TeacherItemBean data) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, data);
        context.startActivity(intent);
    }


    /**
     * Keeps the RGB channels and scales only the existing alpha by fraction, truncating the
     * result. For example, alpha 255 with fraction 0.3 gives 76, and fraction 0 yields a fully
     * transparent color.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }
}
