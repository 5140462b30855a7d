/*
 * Detail screen for a public class, with two tabs (introduction and teachers) and a buy bar.
 * onCreate binds the views, attaches PubClassPresenter and requests the class by the id read in
 * getArgs. The presenter then calls show, which stores campData and its LessonData and only after
 * that builds the pager and the buy bar, because both read those fields. The buy button branches
 * on whether the start time has passed and on the price: it either opens CommitOrderActivity for a
 * logged-in user or shows a tip dialog.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.ui.make.triancamp.buy.CommitOrderActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampBuyLayout;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampIntroFragment;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampStateUtil;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampTeacherFragment;
import io.dcloud.H58E83894.utils.StringUtil;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.SimpleTipDialog;

import java.util.ArrayList;
import java.util.List;

public class PubClassDetailActivity extends BaseActivity implements PubClassConstruct.View {
    @BindView(R.id.tv_class_title)
    TextView tvClassTitle;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_pub_buy)
    CampBuyLayout buyLayout;

    private String[] titles = {"课程介绍", "指导教师"};
    private List<BaseCoreFragment> fragments;
    private String id;
    private PubClassPresenter campDetailPresenter;
    private LessonData lessonData;
    private boolean isBuy = false;
    private CampData campData;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PubClassDetailActivity.class);
        // The id travels under EXTRA_TEXT, and getArgs reads it back under the same key, so both
        // start overloads must use it.
        intent.putExtra(Intent.EXTRA_TEXT, id);
        context.startActivity(intent);
    }

    public static void start(Context context, String id, boolean isBuy) {
        Intent intent = new Intent(context, PubClassDetailActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, id);
        // EXTRA_INDEX carries the boolean flag; getArgs falls back to false when it is absent,
        // which is the case when the one-argument start is used.
        intent.putExtra(Intent.EXTRA_INDEX, isBuy);
        context.startActivity(intent);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Intent intent = getIntent();
        // When there is no intent, id and isBuy keep their field defaults.
        if (intent != null) {
            id = intent.getStringExtra(Intent.EXTRA_TEXT);
            isBuy = intent.getBooleanExtra(Intent.EXTRA_INDEX, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_class_detail);
        ButterKnife.bind(this);
        campDetailPresenter = new PubClassPresenter();
        setPresenter(campDetailPresenter);
        campDetailPresenter.getPubClassDetail(id);
    }

    /**
     * Fills the header from lessonData, then sets the button label by precedence: once the start
     * time has passed the button offers the video even if the class was bought; otherwise an isBuy
     * of 1 marks it bought and disables the button; in any other case the label is left unchanged.
     * Needs show to have set lessonData and campData first.
     */
    private void initBuyView() {
        tvClassTitle.setText(lessonData.getName());
        tvBook.setText(String.format("报名人数：%s人", lessonData.getViewCount()));
        tvTime.setText(String.format("活动时间：%s", lessonData.getCommencement()));
        if (CampStateUtil.isPubClassTimeOut(lessonData.getCommencement())) {
            buyLayout.setTvBuy("获取视频");
        } else if (campData.getIsBuy() == 1) {
            buyLayout.setTvBuy("已购买");
            buyLayout.setBtnEnableFalse();
        }
        // The price string and campData's count are handed to CampBuyLayout together.
        buyLayout.setPrice(lessonData.getPrice(), campData.getCount());
        buyLayout.setBuyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CampStateUtil.isPubClassTimeOut(lessonData.getCommencement())) {
                    showPop("请添加小助手微信号获取视频");
                } else if (Float.parseFloat(StringUtil.getNumFromStr(lessonData.getPrice())) > 0) {
                    // When needLogin returns true the click ends here and no order screen opens.
                    if (needLogin()) {
                        return;
                    }
                    CommitOrderActivity.start(PubClassDetailActivity.this, lessonData);
                } else {
                    showToast("已购买！");
                    buyLayout.setTvBuy("已购买");
                    showPop("该课程免费\n请添加小助手微信号获取");
                }
            }
        });
    }

    /**
     * Builds a tip dialog with the message in green, an empty second line and a right button
     * labelled with a fixed text whose listener does nothing more. Tapping the content passes a
     * fixed string to Utils.copy and confirms with a short toast.
     */
    private void showPop(String str) {
        SimpleTipDialog dialog = new SimpleTipDialog(this);
        dialog.setContent(str, getResources().getColor(R.color.color_text_green));
        dialog.setContent2("");
        dialog.setLeftListener();
        dialog.setRightText("知道了");
        dialog.setContentListener(new SimpleTipDialog.OnClickContentListener() {
            @Override
            public void onContent(String content) {
                Utils.copy("assistant_example", PubClassDetailActivity.this);
                PubClassDetailActivity.this.toastShort(R.string.str_set_copy_success_wx);
            }
        });
        dialog.setRightListener(new SimpleTipDialog.OnClickRightListener() {
            @Override
            public void onRight(View view) {
            }
        });
        dialog.show();
    }

    /**
     * Creates the two tab fragments in the same order as titles, so position 0 is the introduction
     * and 1 the teachers, then links TabLayout and ViewPager before setting the adapter.
     */
    private void initViewPage() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new CampIntroFragment());
        fragments.add(new CampTeacherFragment());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab scrolls the pager to the matching page with a smooth animation.
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The page-change listener moves the tab indicator when the user swipes, the other half of
        // the tab/pager link.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                // Params are re-added on every getItem. Both tabs read the whole CampData.
                BaseCoreFragment fragment = fragments.get(position);
                if (fragment != null) {
                    // Both fragments receive the whole CampData under the key "data", so campData
                    // must be set before the pager asks for an item.
                    fragment.addParams("data", campData);
                }
                return fragments.get(position);
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    @Override
    public void show(CampData campData) {
        this.campData = campData;
        lessonData = campData.getData();
        initViewPage();
        initBuyView();
    }
}
