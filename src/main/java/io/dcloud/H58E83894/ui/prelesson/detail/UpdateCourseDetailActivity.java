/*
 * Shows one pre-lesson course's detail page: a collapsing header with title, image, prices and
 * schedule, a horizontal tab strip, a sectioned content list and a bottom buy bar. The course id
 * arrives in the launching intent, is read by getArgs and passed to PreLessonDetailPresenter in
 * onCreate. The presenter answers through show, which fills the header and keeps the bean for
 * ordering, and through showContent, which fills the list. Tabs and list stay in step both ways:
 * tapping a tab scrolls the list, and a list that stops scrolling selects the tab of its first
 * visible item. An RxBus "back_to_main" event closes the page.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseDetailBean;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.make.triancamp.buy.CommitOrderActivity;
import io.dcloud.H58E83894.ui.prelesson.adapter.CourseDetailAdapter;
import io.dcloud.H58E83894.ui.prelesson.adapter.LessonTabAdapterHorizontal;
import io.dcloud.H58E83894.ui.prelesson.mian.BottomBuyLayout;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.StatusBarUtil;
import io.dcloud.H58E83894.utils.StringUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

public class UpdateCourseDetailActivity extends BaseActivity implements PreLessonDetailConstruct.View {
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.tv_prelesson_title)
    TextView tvPrelessonTitle;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_prelesson_time)
    TextView tvPrelessonTime;
    @BindView(R.id.tv_prelesson_begin_time)
    TextView tvprelessonbegintime;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_price_txt)
    TextView tvPriceTxt;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    private PreLessonDetailPresenter preLessonDetailPresenter;
    private BottomBuyLayout bottomBuyLayout;
    private String id;

    private LessonTabAdapterHorizontal lessonTabAdapter;
    /**
     * Tab labels in the order of the content sections; a tapped tab's index is used directly as
     * the content list position.
     */
    private List<String> titles = Arrays.asList("适用人群", "课程体系", "授课讲师", "服务内容", "购课须知");
    @BindView(R.id.contentRecyclerView)
    RecyclerView contentRecyclerView;
    private CourseDetailAdapter detailAdapter;

    /**
     * Set by show; null until the detail arrives, and the buy click does nothing while it is null.
     */
    private UpdateCourseDetailBean.DataBean detailBean;
    /**
     * Copied from the detail in setTopView; the empty default means a buy tap before data loads
     * skips the consult redirect.
     */
    private String price = "";

    /**
     * Puts the course id under Intent.EXTRA_INDEX, the same key getArgs reads, then starts this
     * screen from the given context.
     */
    public static void startToeflDetail(Context context, String id) {
        Intent intent = new Intent(context, UpdateCourseDetailActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, id);
        newTaskOutside(context, intent);
        context.startActivity(intent);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra(Intent.EXTRA_INDEX);
        }
    }

    /**
     * Kept so onDestroy can unregister the same stream that onCreate subscribed to.
     */
    private Observable<Boolean> busClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prelesson_detail_2);
        ButterKnife.bind(this);
        preLessonDetailPresenter = new PreLessonDetailPresenter();
        setPresenter(preLessonDetailPresenter);
        // Results come back asynchronously through show and showContent.
        preLessonDetailPresenter.getPreLessonDetail(id);

        busClose = RxBus.get().register("back_to_main", Boolean.class);
        busClose.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Only true closes the screen; false is ignored.
                if (aBoolean) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Grows the toolbar by the status bar height and pads its top by the same amount, so under
        // the full-screen mode set in onResume the toolbar content sits below the status bar.
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height += StatusBarUtil.getStatusBarHeight(this);
        toolbar.setLayoutParams(layoutParams);
        toolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationIcon(R.drawable.ic_bacj_svg_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnim();
            }
        });
        // Alpha 0 hides the title while the header is expanded; the offset listener below fades
        // the collapsed title in.
        collapsingToolbarLayout.setExpandedTitleColor(changeAlpha(getResources().getColor(R.color.font_title_black), 0));

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is how far the bar has collapsed: offset -150 with a scroll range
                // of 300 gives 0.5, so the white background gets alpha 127 and the title half its
                // alpha; fully expanded gives 0, fully collapsed 1.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.color_white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                collapsingToolbarLayout.setCollapsedTitleTextColor(changeAlpha(getResources().getColor(R.color.font_title_black), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));

            }
        });


        initTabRv();
        initBottomView();
        initContentRv();
    }

    private void initBottomView() {
        // Clears the container and reuses one BottomBuyLayout, so calling this again does not
        // stack extra bars.
        llBottom.removeAllViews();
        if (bottomBuyLayout == null) {
            bottomBuyLayout = new BottomBuyLayout(this);
        }
        llBottom.addView(bottomBuyLayout);
        bottomBuyLayout.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consult button opens the consult page; any other button is treated as the
                // buy action.
                if (v.getId() == R.id.tv_zixun) {
                    DealActivity.startDealActivity(UpdateCourseDetailActivity.this, "", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
                } else {
                    // A price holding the consult keyword means the course has no fixed price, so
                    // buying also opens the consult page.
                    if (price != null && price.contains("咨询")){
                        DealActivity.startDealActivity(UpdateCourseDetailActivity.this, "", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
                    }else {
                        if (needLogin()) {
                            ToastUtils.showShort("请先登录哦！");
                        } else if (detailBean != null) {
                            // Copies id, price, name and image into a LessonData for the order
                            // screen.
                            LessonData lessonData = new LessonData();
                            lessonData.setId(detailBean.getId());
                            lessonData.setPrice(detailBean.getPrice());
                            lessonData.setName(detailBean.getName());
                            lessonData.setImage(detailBean.getImage());
                            CommitOrderActivity.start(UpdateCourseDetailActivity.this, lessonData);
                        }
                    }
                }
            }
        });


    }

    /**
     * Keeps the RGB channels and scales the color's own alpha by fraction, truncating: alpha 255
     * with 0.5 gives 127, and 0 gives a fully transparent color.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    private void initTabRv() {
        lessonTabAdapter = new LessonTabAdapterHorizontal();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rcvTab.setLayoutManager(linearLayoutManager);
        rcvTab.setHasFixedSize(true);
        rcvTab.setAdapter(lessonTabAdapter);
        lessonTabAdapter.setNewData(titles);
        lessonTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter != null) {
                // Posting runs the scroll on a later pass of the UI thread's queue rather than
                // inside the click.
                contentRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        contentRecyclerView.scrollToPosition(position);
                    }
                });
            }
            // Highlights the tapped tab at once; when the list later goes idle the scroll listener
            // may reselect by first visible item.
            lessonTabAdapter.setSelectItem(position);
        });
    }

    private void initContentRv() {
        // Starts with no items; showContent supplies them.
        detailAdapter = new CourseDetailAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        contentRecyclerView.setLayoutManager(manager);
        contentRecyclerView.setAdapter(detailAdapter);
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the tab follows the list only once
                // scrolling stops; an empty list yields position -1.
                if (newState == 0) {
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    lessonTabAdapter.setSelectItem(firstVisibleItemPosition);
                }
            }
        });

    }

    private void setTopView(UpdateCourseDetailBean.DataBean data) {
        price = data.getPrice();
        toolbar.setTitle(data.getTitle());
        // The image field is a path appended to HeadUrlUtil.TOEFLURL.
        GlideUtil.load(HeadUrlUtil.TOEFLURL + data.getImage(), ivHeader);
        tvPersonNum.getPaint().setAntiAlias(true);//抗锯齿
        // tvPersonNum shows the original price, struck through by OR-ing the strike-through flag
        // into the paint's existing flags.
        tvPersonNum.getPaint().setFlags(tvPersonNum.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG); //中划线
        tvPersonNum.setText(String.format("原价%s",data.getOriginalPrice()));
        tvPrelessonTitle.setText(data.getName());
        if (!TextUtils.isEmpty(data.getDuration())) {
            // A numeric duration such as "12" gets the lesson-hour suffix appended; other text is
            // shown as it is, and an empty value leaves the view unchanged.
            if (StringUtil.isNumber(data.getDuration()))
                tvPrelessonTime.setText(data.getDuration() + "课时");
            else
                tvPrelessonTime.setText(data.getDuration());
        }
        if (!TextUtils.isEmpty(data.getCommencement())){
            tvprelessonbegintime.setText(data.getCommencement());
        }

        //价格可能是文字（如“咨询”）或为空，此时隐藏价格前的标签
        if (TextUtils.isEmpty(data.getPrice()) || data.getPrice().contains("咨询")){
            // INVISIBLE rather than GONE keeps the label's space, so the price text does not
            // shift.
            tvPriceTxt.setVisibility(View.INVISIBLE);
        }else {
            tvPriceTxt.setVisibility(View.VISIBLE);
        }
        // Set in every case, including the consult wording or an empty string.
        tvPrice.setText(data.getPrice());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so full-screen layout and dark status icons hold after
        // returning from other screens.
        setFullScreen();
        StatusBarUtil.setStatusBarDarkIcon(this, true);
    }

    @Override
    public void show(UpdateCourseDetailBean data) {
        // Stored for the buy click before the header is filled.
        detailBean = data.getData();
        setTopView(data.getData());
    }

    @Override
    public void showContent(List<MultiItemEntity> entities) {
        detailAdapter.setNewData(entities);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the "back_to_main" registration made in onCreate.
        if (busClose != null)
            RxBus.get().unregister("back_to_main", busClose);
    }
}
