/*
 * Shows the result report of a language test. onCreate asks MeasureResultPresenter for an
 * AnswerResult, by testId when it is non-empty and without one otherwise, and the presenter hands
 * it back through showData. showData saves the result as JSON in SharedPref, builds a four-tab
 * pager of MeasureLanguageResultFragment pages and writes the overall grade. Each page, once
 * attached, pulls its own section's items back from this activity through the getCloseWord to
 * getListenSkill methods, so answerResult must be set before the pager is built.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import io.dcloud.H58E83894.data.make.measure.ResultItem;
import io.dcloud.H58E83894.data.make.measure.language.AnswerResult;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.utils.JsonUtil;
import io.dcloud.H58E83894.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class MeasureLanguageResultActivity extends BaseActivity implements MeasureResultConstruct.View {

    /**
     * Starts the report for one test. The id travels under Intent.EXTRA_TEXT, the key getArgs
     * reads it back from; a null or empty id makes onCreate use the presenter's no-argument
     * getData.
     */
    public static void start(Context context, String testId) {
        Intent intent = new Intent(context, MeasureLanguageResultActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, testId);
        context.startActivity(intent);
    }

    private String testId;

    @Override
    protected void getArgs() {
        super.getArgs();
        if (getIntent()!=null){
            testId = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        }
    }

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_des)
    TextView tvScoreDes;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments;
    /**
     * Titles and types line up by index with the fragments list; types 1 to 4 select the cases of
     * the fragment's onAttach switch.
     */
    private String[] titles = new String[]{"选近义词", "选词填空", "听音辨词", "听力技能"};
    private int[] types = new int[]{1, 2, 3, 4};
    private AnswerResult answerResult;
    private MeasureResultPresenter presenter;
    /**
     * Grade bounds on the total right count: up to 49 is B, 50 to 72 is L, and 73 or more is H.
     */
    private int levelB = 49;
    private int levelL = 72;

    /**
     * Each description is a template whose %d is filled with the total right count.
     */
    private String strH = "本次测评一共答对了%d题目，英语基础中等，但不足以在托福考试中取得高分。相当于托福80分左右的水平。";

    private String strL = "本次测评你一共答对了%d题目，英语语言基础较弱，想考出理想成绩需巩固基础。相当于托福70分左右的水平。";

    private String strB = "本次测评你一共答对了%d题目，英语基础有一些，但不足以应对托福考试，相当于托福60分左右的水平。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_measure_language_result);
        // ButterKnife.bind must follow setContentView, because the binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);

        setPresenter(presenter = new MeasureResultPresenter());
        if (TextUtils.isEmpty(testId)){
            presenter.getData();
        }else {
            presenter.getData(testId);
        }

    }

    /**
     * Builds four pages and links tabs and pager both ways. It must run after answerResult is set,
     * since each page asks this activity for its data when it attaches.
     */
    private void initViewPager() {
        if (null==fragments){
            fragments = new ArrayList<>();
        }
        fragments.add(new MeasureLanguageResultFragment());
        fragments.add(new MeasureLanguageResultFragment());
        fragments.add(new MeasureLanguageResultFragment());
        fragments.add(new MeasureLanguageResultFragment());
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
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // getItem returns the prebuilt fragment for the position and gives it a "type" argument;
        // e.g. position 2 gets type 3, which makes that fragment fetch getListenWord in onAttach.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragments.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", types[position]);
                fragment.setArguments(bundle);
                return fragment;
            }
        });

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Custom tab views are set after the adapter, because getTabAt only finds tabs once
        // setupWithViewPager has filled them from the adapter; each tab shows the title at its own
        // index.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(this).inflate(R.layout.layout_tabitem, null);
            TextView tv_title = tabView.findViewById(R.id.tv_tab_title);
            tv_title.setText(titles[i]);
            tab.setCustomView(tabView);
        }
    }


    @Override
    public void showData(AnswerResult answerResult) {
        // answerResult is stored before initViewPager so the pages find data when they attach.
        this.answerResult = answerResult;
        SharedPref.setString("result_report_language", JsonUtil.toJson(answerResult));
        initViewPager();
        setTextView();
    }

    /**
     * Grades the total from ResultUtil.countAllLevel; e.g. 60 right is above 49 and at most 72, so
     * the grade is L and strL is filled with 60.
     */
    private void setTextView() {
        int rightCount = ResultUtil.countAllLevel(answerResult);
        if (rightCount <= levelB) {
            tvScore.setText(String.format("Gade:%s", "B"));
            tvScoreDes.setText(String.format(strB, rightCount));
        } else if (rightCount > levelB && rightCount <= levelL) {
            tvScore.setText(String.format("Gade:%s", "L"));
            tvScoreDes.setText(String.format(strL, rightCount));
        } else {
            tvScore.setText(String.format("Gade:%s", "H"));
            tvScoreDes.setText(String.format(strH, rightCount));
        }
    }

    /**
     * Called by the fragments in onAttach. Before showData has run, answerResult is null and an
     * empty list is returned.
     */
    public List<ResultItem> getCloseWord() {
        return answerResult == null ? new ArrayList<ResultItem>() : answerResult.getExam().get选近义词();
    }

    /**
     * Items for type 2 pages, with the same empty-list fallback as getCloseWord.
     */
    public List<ResultItem> getChooseWord() {
        return answerResult == null ? new ArrayList<ResultItem>() : answerResult.getExam().get选词填空();
    }

    /**
     * Items for type 3 pages, empty before showData.
     */
    public List<ResultItem> getListenWord() {
        return answerResult == null ? new ArrayList<ResultItem>() : answerResult.getExam().get听音辨词();
    }

    /**
     * Items for type 4 pages, empty before showData.
     */
    public List<ResultItem> getListenSkill() {
        return answerResult == null ? new ArrayList<ResultItem>() : answerResult.getExam().get听力技能();
    }


    /**
     * A tap on tv_book opens DealActivity in TYPE_CONSULT mode on the
     * HeadUrlUtil.BAI_DU_SHANG_QIAO address.
     */
    @OnClick(R.id.tv_book)
    public void onViewClicked() {
        DealActivity.startDealActivity(this, "", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
    }
}
