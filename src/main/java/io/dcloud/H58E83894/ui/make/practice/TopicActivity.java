/*
 * Shows topic-based practice for one section as swipeable tabs, one page per topic category.
 * onCreate reads the section code from the "type" extra. initView sets the title and tip and then
 * calls initVpData, which loads the categories on a new thread and builds the titles and fragments
 * on the main thread. Once both lists are filled, it attaches the pager adapter, then a tab
 * listener that restyles the selected tab, then custom tab views, in that order.
 */
package io.dcloud.H58E83894.ui.make.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper;
import io.dcloud.H58E83894.data.question.X2CateGory;
import io.dcloud.H58E83894.ui.make.practice.fragment.TopicPublicFragment;
import io.dcloud.H58E83894.weiget.CenterAlignImageSpan;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:话题做题界面
 */
public class TopicActivity extends BaseActivity {
    @BindView(com.privetix.http.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.topTipTv)
    TextView topTipTv;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Category names and their pages share indexes. Both lists are created together in the
     * subscriber and stay null until it runs.
     */
    private List<String> titles;

    private List<TopicPublicFragment> fragmentList;

    /**
     * onCreate replaces this with the "type" extra, or 38 if the extra is missing. The value goes
     * to the category query and to every page.
     */
    private int type = 0;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 38);
        Log.e(TAG, "onCreate: " + type);
        setContentView(R.layout.activity_topic_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("话题做题");

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.listen_advice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The leading placeholder text is swapped for the centred icon, and the tip string is
        // converted to half-width characters.
        topTipTv.setText(new SpanUtils().append("图片").setSpans(new CenterAlignImageSpan(drawable)).append(StringUtils.toDBC(getString(R.string.str_topic_tip))).create());

        initVpData();
    }

    private void initVpData() {
        Observable.create(new ObservableOnSubscribe<List<X2CateGory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<X2CateGory>> emitter) throws Exception {
                // Emits one list of categories for the section. Because of subscribeOn below, the
                // query runs on a new thread instead of the main thread.
                emitter.onNext(PracticeDataHelper.getTopicClassification(TopicActivity.this.type));
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<X2CateGory>>() {
            @Override
            public void accept(List<X2CateGory> daTis) throws Exception {
                titles = new ArrayList<>();
                fragmentList = new ArrayList<>();
                // A null result is handled like an empty one, so no tabs are built.
                for (int i = 0; daTis != null && i < daTis.size(); i++) {
                    titles.add(daTis.get(i).getName());
                    // Each page gets the section code and its category's id, converted to int.
                    fragmentList.add(TopicPublicFragment.getInstance(type, daTis.get(i).getId().intValue()));
                }
                // With no categories, the pager and tabs are left without an adapter or tabs.
                if (titles.size() > 0) {
                    // Setting the limit to the page count keeps every page attached. For example,
                    // with 5 categories all 5 fragments stay alive while the user switches tabs.
                    viewpager.setOffscreenPageLimit(titles.size());
                    viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
                        @Override
                        public Fragment getItem(int position) {
                            // Returns the prebuilt fragment for the position instead of a new one,
                            // so each category keeps one page instance.
                            return fragmentList.get(position);
                        }
                    });

                    // Selected tabs get 16sp accent text and unselected tabs get 14sp dark text.
                    // This styling applies only when a tab's custom view is itself a TextView.
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            viewpager.setCurrentItem(tab.getPosition());
                            View view = tab.getCustomView();
                            if (view != null) {
                                //判断TabLayout的布局中是否存在相应的TextView
                                if (view instanceof TextView) {
                                    TextView tv = ((TextView) view);
                                    tv.setTextSize(16);
                                    tv.setTextColor(ContextCompat.getColor(TopicActivity.this.mContext, R.color.colorAccent));
                                }
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            View view = tab.getCustomView();
                            if (view != null) {
                                //判断TabLayout的布局中是否存在相应的TextView
                                if (view instanceof TextView) {
                                    TextView tv = ((TextView) view);
                                    tv.setTextSize(14);
                                    tv.setTextColor(ContextCompat.getColor(TopicActivity.this.mContext, R.color.font_dark_dark));
                                }
                            }
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                    // Linking the tabs to the pager rebuilds one tab per page title, so the custom
                    // views must be set after this call.
                    tabLayout.setupWithViewPager(viewpager);
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.setCustomView(getTabView(i));
                        }
                    }

                }
            }
        });
    }

    /**
     * Inflates one tab view that shows the title at that index. Position 0 starts with the
     * selected style because the pager shows its first page on entry, which matches what
     * onTabSelected applies later.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        //设置文字
        textView.setText(titles.get(position));
        if (position == 0) {
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        return view;
    }
}
