/*
 * Shows course categories as tabs over a ViewPager. initView sets the title and starts a network
 * request for the category list. On a success code, each category contributes a tab title and a
 * BaseLessonListFragment built from its id. The pager and tabs are configured only after that
 * response arrives, so until then the screen has no pages.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseMoreData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.prelesson.mian.BaseLessonListFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdateCourseMoreActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.moreCourseTab)
    TabLayout rcvTab;
    @BindView(R.id.diff_detail_title_tv)
    TextView diffDetailTitleTv;
    private List<String> titles;
    private List<Fragment> fragments;

    public static void startToeflLesson(Context mContext) {
        mContext.startActivity(new Intent(mContext, UpdateCourseMoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toefl_lesson);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        diffDetailTitleTv.setText("满分课程");
        initViewPager();

    }

    private void initViewPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Requests page 1 with an empty first argument. A response whose code is not 1 is silently
        // ignored and leaves the tabs empty.
        HttpUtil
                .updateCourseMoreList("", 1)
                .subscribe(new BaseObserver<UpdateCourseMoreData>() {
                    @Override
                    protected void onSuccess(UpdateCourseMoreData data) {
                        if (data.getCode() == 1) {
                            dealInitData(data);
                        }
                    }
                });
    }

    private void dealInitData(UpdateCourseMoreData data) {
        // Titles and fragments are appended in the same order, so index i of each list describes
        // the same tab.
        for (UpdateCourseMoreData.ListBean bean : data.getList()) {
            titles.add(bean.getName());
            fragments.add(BaseLessonListFragment.newInstance(bean.getId()));
        }

        initViewPager(fragments, titles);
    }

    private void initViewPager(List<Fragment> fragmentList, List<String> titleList) {
        ToastUtils.showShort("设置tab" + titleList.size());
        // Calling setupWithViewPager before setAdapter works because the TabLayout watches for
        // adapter changes and fills in its tabs when the adapter is set.
        rcvTab.setupWithViewPager(viewpager);
        // Keeping as many offscreen pages as there are tabs holds every category fragment once it
        // is created, so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
    }
}
