/*
 * Builds a tabbed pager of four pages: two BaseMachine2ExamMaterialFragment lists with different
 * category ids, a download list and the knowledge base. The titles list feeds both the pager
 * adapter and the custom tab views, so its order must match the order of the fragments. Each tab
 * gets a custom view one quarter of the screen wide.
 */
package io.dcloud.H58E83894.ui.toeflcircle.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.BaseMachine2ExamMaterialFragment;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.KnowledgeBaseFragemnt;
import io.dcloud.H58E83894.ui.toeflcircle.download.DownloadMaterialFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The TOEFL circle's "推荐" tab: exam news, exam predictions, downloads and the knowledge base.
 */
public class RecommendedFragment extends BaseCoreFragment {

    @BindView(R.id.reco_viewpager)
    ViewPager recoViewpager;
    @BindView(R.id.reco_tabLayout)
    TabLayout recoTabLayout;

    /**
     * Entry i is the title of fragment i; initViewPager reads the entries by index, so the list
     * needs as many entries as there are fragments.
     */
    private final List<String> titles = Arrays.asList("考试资讯", "考前预测", "资料下载", "知识库");

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View view = setContentView(R.layout.frag_recommended);
        ButterKnife.bind(this, view);
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BaseMachine2ExamMaterialFragment.newInstance(BaseMachine2ExamMaterialFragment.DOC_INFO_CATID_EXAM_INFO,
                BaseMachine2ExamMaterialFragment.TYPE_ADAPTER_EXAM, titles.get(0)));
        fragments.add(BaseMachine2ExamMaterialFragment.newInstance(BaseMachine2ExamMaterialFragment.DOC_INFO_CATID_EXAM_PRE,
                BaseMachine2ExamMaterialFragment.TYPE_ADAPTER_EXAM, titles.get(1)));
        fragments.add(DownloadMaterialFragment.newInstance(DownloadMaterialFragment.REQUEST_ID_DOWNLOAD));
        fragments.add(new KnowledgeBaseFragemnt());

        recoViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        // With the limit equal to the page count, all four pages stay created while the user
        // switches tabs.
        recoViewpager.setOffscreenPageLimit(fragments.size());
        recoTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        recoTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager creates one tab per page, so getTabAt(i) returns a tab for each index
        // in the loop below.
        recoTabLayout.setupWithViewPager(recoViewpager);
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = recoTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_circle_recommend_tab_one);
            ViewGroup.LayoutParams layoutParams = tab.getCustomView().getLayoutParams();
            // A quarter of the width lets the four tabs span the screen; for example, a 1080 px
            // screen gives 270 px per tab.
            layoutParams.width = ScreenUtils.getScreenWidth() / 4;
            tab.getCustomView().setLayoutParams(layoutParams);
            // The title view is looked up with an id from the com.privetix.http resources.
            TextView text = tab.getCustomView().findViewById(com.privetix.http.R.id.tv_title);
            text.setText(titles.get(i));
        }
    }
}
