/*
 * A screen that shows one training camp, identified by the id passed in EXTRA_TEXT. onCreate asks
 * CampDetailPresenter for the camp, and the presenter's show callback fills the header, the
 * two-tab ViewPager and a bottom bar. The bottom bar is a CampBuyLayout when the camp's sign-in
 * flag is 1 and a CampEndLayout otherwise. Either bar's action opens a popup that copies an
 * account contact to the clipboard and launches the com.tencent.mm app. A collapsing app bar fades
 * the toolbar background and its collapsed title in as the user scrolls.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.prelesson.adapter.LessonTabAdapter;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.StatusBarUtil;
import io.dcloud.H58E83894.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CampDetailActivity extends BaseActivity implements CampDetailConstruct.View {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(com.privetix.http.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_camp_time)
    TextView tvCampTime;
    @BindView(R.id.tv_camp_teacher)
    TextView tvCampTeacher;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.ly_img_end)
    LinearLayout lyImgEnd;


    private LessonTabAdapter lessonTabAdapter;
    /**
     * The order of these titles must match the order of the fragments added in initViewPager,
     * because a tab position is used directly as a pager page index.
     */
    private List<String> titles = Arrays.asList("课程详情", "老师介绍");
    /**
     * Both bottom bars are created lazily and then reused, so the listeners set in show stay
     * attached when setLlBottomView rebuilds the bar.
     */
    private CampBuyLayout campBuyLayout;
    private CampEndLayout campEndLayout;
    private String campId;
    private LessonData lessonData;
    private CampDetailPresenter campDetailPresenter;
    private List<BaseCoreFragment> fragments;
    // passed to the fragments as their "data" argument
    private CampData mCampData;

    /**
     * The id goes in EXTRA_TEXT, which is where getArgs reads campId. lessonData stays null until
     * show supplies it.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CampDetailActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, id);
        newTaskOutside(context, intent);
        context.startActivity(intent);
    }

    /**
     * The LessonData travels in EXTRA_INDEX and getArgs reads it back into lessonData; its id goes
     * in EXTRA_TEXT as in the other overload, so onCreate loads the camp. show() later replaces
     * lessonData with the server copy.
     */
    public static void start(Context context, LessonData id) {
        Intent intent = new Intent(context, CampDetailActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, id);
        intent.putExtra(Intent.EXTRA_TEXT, id.getId());
        context.startActivity(intent);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // lessonData is null when the activity was started with the String overload. setText only
        // reads it after show has replaced it.
        if (getIntent() != null) {
            campId = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            lessonData = getIntent().getParcelableExtra(Intent.EXTRA_INDEX);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_detail);
        ButterKnife.bind(this);
        setPresenter(campDetailPresenter = new CampDetailPresenter());
        Log.i("tesstId", String.valueOf(campId));
        // The result comes back asynchronously through show, which builds the rest of the screen.
        campDetailPresenter.getCampDetail(campId);
    }

    @Override
    protected void initView() {
        super.initView();
        // The toolbar is made taller by the status bar height and padded down by the same amount,
        // so its content sits below a status bar drawn over it.
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height += StatusBarUtil.getStatusBarHeight(this);
        toolbar.setLayoutParams(layoutParams);
        toolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationIcon(R.drawable.detail_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CampDetailActivity.this.finishWithAnim();
            }
        });
        // A fraction of 0 gives a fully transparent expanded title, so the title only appears as
        // the bar collapses.
        collapsingToolbarLayout.setExpandedTitleColor(changeAlpha(getResources().getColor(R.color.font_title_black), 0));
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is the distance scrolled over the total scroll range. With a range
                // of 300 and an offset of -150 it is 0.5, which turns opaque white into alpha 127.
                // The fraction reaches 1 when the app bar is fully collapsed.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.color_white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                collapsingToolbarLayout.setCollapsedTitleTextColor(changeAlpha(getResources().getColor(R.color.font_title_black), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
        initTabRv();
    }

    /**
     * Keeps the RGB of color and scales only its existing alpha, so fraction is expected to be
     * between 0 and 1. For example, 0xFF333333 with 0.5 gives 255 × 0.5 = 127.5, truncated to 127
     * (0x7F333333).
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    private void setText() {
        toolbar.setTitle(lessonData.getTitle());
        tvTitle.setText(lessonData.getName());
        tvCampTime.setText(lessonData.getCommencement());
        tvCampTeacher.setText(lessonData.getTrainer());
        // Image paths from the server are joined to the HeadUrlUtil.TOEFLURL prefix before
        // loading.
        GlideUtil.load(HeadUrlUtil.TOEFLURL + lessonData.getImage(), ivImg);
    }

    private void initTabRv() {
        lessonTabAdapter = new LessonTabAdapter(true, 15);
        // Horizontal scrolling is turned off because the tab strip only ever holds the fixed
        // titles.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rcvTab.setLayoutManager(layoutManager);
        rcvTab.setHasFixedSize(true);
        rcvTab.setAdapter(lessonTabAdapter);
        lessonTabAdapter.setNewData(titles);
        // A tap switches the pager page and rebuilds the bottom bar once data has loaded. Swipes
        // keep the tab highlight in step through onPageSelected in initViewPager.
        lessonTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter != null) {
                viewPager.setCurrentItem(position, true);
                if (mCampData != null)
                    setLlBottomView();
            }
            lessonTabAdapter.setSelectItem(position);
        });
    }

    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Intro goes first and teacher second, matching the order of titles.
        fragments.add(new CampIntroFragment());
        fragments.add(new CampTeacherFragment());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                lessonTabAdapter.setSelectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                BaseCoreFragment item = fragments.get(position);
                if (item != null) {
                    // Each fragment is given mCampData under "data" when the pager asks for it.
                    // CampIntroFragment reads that argument at creation, so mCampData has to be
                    // set before initViewPager runs.
                    item.addParams("data", mCampData);
                }
                return fragments.get(position);
            }
        });
    }

    @Override
    public void show(CampData data) {
        // Order matters here. mCampData and lessonData must be set before setText and
        // setLlBottomView read them, and setLlBottomView creates the bottom bar that the listeners
        // below are attached to.
        mCampData = data;
        lessonData = data.getData();
        setText();
        setLlBottomView();
        initViewPager();
        if (campEndLayout != null)
            campEndLayout.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addWeiXinPop();
                }
            });
        if (campBuyLayout != null)
            campBuyLayout.setBuyListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addWeiXinPop();
                }
            });
    }

    private void setLlBottomView() {
        // Clearing llBottom first keeps exactly one bar in it, even when this runs again on every
        // tab tap.
        llBottom.removeAllViews();
        if (mCampData.getIsSignin() == 1) {
            if (campBuyLayout == null)
                campBuyLayout = new CampBuyLayout(this);
            llBottom.addView(campBuyLayout);
            campBuyLayout.setPrice(lessonData.getPrice(), mCampData.getCount());
        } else {
            if (campEndLayout == null)
                campEndLayout = new CampEndLayout(this);
            llBottom.addView(campEndLayout);
        }
    }

    /**
     * Shows a full-width popup at the bottom and dims the window to alpha 0.5. The dismiss
     * listener puts the alpha back to 1, so the screen brightens however the popup is closed,
     * including by an outside touch.
     */
    private void addWeiXinPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_add_weixin_tip, null);
        TextView tvGoWeixin = popView.findViewById(R.id.tv_go_weixin);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.BottomDialogAnimation);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tvGoWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Copies the account's WeChat value, or the fixed fallback string when that value
                // is empty, and then launches the external app.
                Utils.copy(TextUtils.isEmpty(Account.getUser().getWeChat()) ? "toefl12345" : Account.getUser().getWeChat(), CampDetailActivity.this);
                openWechat();
            }
        });
    }

    private void openWechat() {
        // The explicit component is launched in a new task. Any failure to start it, such as the
        // app not being installed, ends up in the catch block and shows a toast (没有安装微信, WeChat
        // not installed).
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            toastShort("没有安装微信");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }
}
