/*
 * Shows the analysis of one listening question as two tabbed pages, the listening text and the
 * question. start passes a question id, which onCreate sends to the presenter. showDataAll then
 * stores the article, the question, the first discussion entry and the first user answer, and only
 * after that builds the pager. The fragments read those fields back through the getters when they
 * attach, so the pager must not be built before the data arrives.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.data.make.QuestionBean;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisItemData;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisListenData;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenTextData;

import java.util.ArrayList;
import java.util.List;

public class AnalysisListenActivity extends BaseActivity implements AnalysisListenConstruct.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String[] titles = new String[]{"听力", "题目"};
    private List<Fragment> fragments;
    private AnalysisListenPresenter presenter;
    private int id;//听力小题id
    private LevelListenTextData textData;
    private QuestionBean questionData;
    private LevelAnalysisItemData analysisItemData;
    private String userAnswer;//用户答案

    private int currentNum;
    private int totalNum;

    /**
     * Stores the id, position and total under standard Intent extra keys that onCreate reads back.
     * currentNum and totalNum are only displayed, e.g. 3 and 10 appear as "3/10".
     */
    public static void start(Context context, int id, int currentNum, int totalNum) {
        Intent intent = new Intent(context, AnalysisListenActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, id);
        intent.putExtra(Intent.EXTRA_TEXT, currentNum);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, totalNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_toefl_listen_analysis);
        ButterKnife.bind(this);
        //禁止休眠状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Any missing extra defaults to 0.
        id = getIntent().getIntExtra(Intent.EXTRA_INDEX, 0);
        currentNum = getIntent().getIntExtra(Intent.EXTRA_TEXT, 0);
        totalNum = getIntent().getIntExtra(Intent.EXTRA_SHORTCUT_NAME, 0);

        // An id of 0 means no question was given, so no request is made and the pager is never
        // built.
        if(id==0){
            return;
        }
        presenter=new AnalysisListenPresenter();
        setPresenter(presenter);
        presenter.getData(id);

    }

    /**
     * The order of fragments must match titles: index 0 is the text page and index 1 is the
     * question page.
     */
    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new AnalysisListenTextFragment());
        fragments.add(new AnalysisListenQuestionFragment());
        // Tab taps drive the pager here, while the page-change listener below moves the tab
        // indicator on swipes; both are needed to keep them in step.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setupWithViewPager(viewpager);
        // The limit equals the page count (2), so neither fragment is torn down while swiping
        // between them.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The adapter serves the prebuilt fragments by position and takes its tab labels from
        // titles.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    public QuestionBean getQuestionData() {
        return questionData;
    }

    public LevelListenTextData getTextData() {
        return textData;
    }

    public LevelAnalysisItemData getAnalysisItemData() {
        return analysisItemData;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finishWithAnim();
    }

    /**
     * The discussion and answer lists are optional. When either is null or empty, its field stays
     * null and the fragments receive null from the matching getter.
     */
    @Override
    public void showDataAll(LevelAnalysisListenData data) {
        textData=data.getQuestion().getArticle();
        questionData=data.getQuestion().getSon();
        if(data.getQuestion().getDiscuss()!=null&&data.getQuestion().getDiscuss().size()>0){
            analysisItemData=data.getQuestion().getDiscuss().get(0);
        }
        if(data.getQuestion().getAnswer()!=null&&data.getQuestion().getAnswer().size()>0){
            userAnswer=data.getQuestion().getAnswer().get(0).getAnswer();
        }
        initViewPager();
    }

    /**
     * Joins the resource base URL with the article's file name; valid only after showDataAll has
     * set textData.
     */
    public String getTextPlayPath() {
        return HeadUrlUtil.TOEFLURL_RESOURCE+textData.getFile();
    }
}
