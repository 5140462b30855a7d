/*
 * Runs one timed reading question. The intent's ids drive a presenter that loads the passage and
 * then the question, and the activity pushes each result into the two pager pages. In this code
 * the question is requested only from showReadContent, so it always arrives after the passage has
 * been set. The presenter's timer reports elapsed seconds through showUseTime. Committing first
 * stores an X2UserAnswer locally, then replaces this screen with the detail screen and passes it
 * the elapsed seconds.
 */
package io.dcloud.H58E83894.ui.make.practice.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData;
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.make.practice.QuestionReportErrorActivity;
import io.dcloud.H58E83894.ui.make.practice.read.fragment.OriginPaperFragment;
import io.dcloud.H58E83894.ui.make.practice.read.fragment.ReadQuestionFragment;
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadSingleConstruct;
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadSinglePresenter;
import io.dcloud.H58E83894.utils.PracticeDataUtil;
import io.dcloud.H58E83894.utils.TimeUtils;

import java.util.Arrays;

/**
 * A single reading question of exam-point practice: the passage on the left page and the question
 * on the right, timed. Submitting saves the answer and opens the analysis.
 */
public class PracticeReadSingleActivity extends BaseActivity implements ReadSingleConstruct.View {

    private int contentId;
    private int questionId;
    private int catId;

    private final ReadSinglePresenter presenter = new ReadSinglePresenter();
    /**
     * These are not final because instantiateItem replaces them with whatever fragment instance
     * the pager's super call returns, so that later setData and label calls reach the page that is
     * actually attached.
     */
    private OriginPaperFragment originFragment = new OriginPaperFragment();
    private ReadQuestionFragment questionFragment = new ReadQuestionFragment();

    private ViewPager viewPager;
    private TextView tvCommit;
    private TextView tvTime;

    private PracticeReadData readData;
    private PracticeReadQuestionData questionData;
    /**
     * Elapsed whole seconds; the same value is saved with the answer and passed to the detail
     * screen.
     */
    private int useTime;

    public static void show(Context context, int contentId, int questionId, int catId) {
        Intent intent = new Intent(context, PracticeReadSingleActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("catId", catId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0.
        contentId = getIntent().getIntExtra("contentId", 0);
        questionId = getIntent().getIntExtra("questionId", 0);
        catId = getIntent().getIntExtra("catId", 0);
        setContentView(R.layout.activity_practice_single_read);
        setPresenter(presenter);

        tvTime = findViewById(R.id.title_time);
        tvCommit = findViewById(R.id.tvReadStart);
        viewPager = findViewById(R.id.readViewPager);
        TabLayout tabLayout = findViewById(R.id.readTabLayout);

        final Fragment[] pages = {originFragment, questionFragment};
        // A limit of 2 keeps both pages alive, so data set on the passage page is not lost while
        // the question page is showing.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), Arrays.asList("原文", "题目")) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // Position 0 is the passage page and any other position is the question page,
                // matching the pages array and the tab titles.
                if (position == 0) {
                    originFragment = (OriginPaperFragment) item;
                } else {
                    questionFragment = (ReadQuestionFragment) item;
                }
                return item;
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        tvCommit.setText("提交");
        // The button stays disabled until a question loads; showReadQuestion disables it again and
        // hands it to the question fragment.
        tvCommit.setEnabled(false);
        tvCommit.setOnClickListener(v -> commit());
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        findViewById(R.id.tvReportError).setOnClickListener(v -> QuestionReportErrorActivity.Companion.show(this, questionId));

        // The pages get their views at the pager's first layout, so loading starts after it. The
        // question is asked for once the passage is shown, so its markers land in the text.
        viewPager.post(() -> presenter.getReadContent(contentId));
        // The timer is started here, before the posted load runs.
        presenter.startTime();
    }

    @Override
    public void showReadContent(PracticeReadData data) {
        readData = data;
        originFragment.setData(data);
        // The question is requested only after the passage has its data, because showReadQuestion
        // places labels into that passage.
        presenter.getReadQuestion(questionId);
    }

    @Override
    public void showReadQuestion(PracticeReadQuestionData data) {
        questionData = data;
        tvCommit.setEnabled(false);
        questionFragment.setNextBottonView(tvCommit);
        questionFragment.setUIData(data);
        // The question's position values are passed to the passage page; only question types 6 and
        // 9 also get an insert mark, with the type passed along.
        originFragment.setLabelStr(data.getPositionP(), data.getPositionW());
        if (data.getQuestionType() == 6 || data.getQuestionType() == 9) {
            originFragment.setInsertLabelStr(data.getInsertMark(), data.getQuestionType());
        }
        // Switches to the question page once it is filled.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void showUseTime(long timeSeconds) {
        // The formatter takes milliseconds, so 75 seconds is passed as 75000.
        useTime = (int) timeSeconds;
        tvTime.setText(TimeUtils.getMicSecondsFotmat(useTime * 1000));
    }

    private void commit() {
        // There is nothing to save or analyse before the question has loaded.
        if (questionData == null) return;
        saveAnswer();
        // A null passage or a null title becomes an empty string for the detail screen.
        String title = readData == null ? "" : readData.getTitle();
        PracticeReadSingleDetailActivity.Companion.show(this, contentId, questionId, PracticeDataUtil.READ_PRACTICE, catId,
                title == null ? "" : title, useTime);
        // Finishing here means that going back from the analysis does not return to the answered
        // question.
        finish();
    }

    private void saveAnswer() {
        X2UserAnswer answer = new X2UserAnswer();
        answer.setUserId(Account.getUserId());
        // The pid field gets the passage id and the content id field gets the question id.
        answer.setPid(contentId);
        answer.setContentId(questionId);
        answer.setRecordId(0);
        answer.setSource("App");
        answer.setBelong("practise");
        answer.setCreateTime(TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        answer.setAnswer(questionFragment.getAnswer());
        // 1 for a right answer, 0 for a wrong one.
        answer.setAnswerType(questionData.getAnswer() != null && questionData.getAnswer().equals(answer.getAnswer()) ? 1 : 0);
        answer.setElapsedTime(useTime);
        // commit calls this before opening the detail screen, so the record is written first.
        DBQueryHelper.INSTANCE.checkAnswerRecordIsExsited(answer);
    }
}
