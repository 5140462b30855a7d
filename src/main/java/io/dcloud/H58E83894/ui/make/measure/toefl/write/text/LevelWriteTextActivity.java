/*
 * Prompt page of the writing test. On create it asks LevelWritePresenter for the question and
 * starts the one-second clock in tvTime. When the question arrives, it shows the prompt as HTML
 * and stores its id. The button passes that id to LevelWriteQuestionActivity and finishes this
 * page.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.write.text;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.level.LevelWriteTextData;
import io.dcloud.H58E83894.ui.make.measure.BaseToeflLevelActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.write.question.LevelWriteQuestionActivity;
import io.dcloud.H58E83894.utils.HtmlUtil;

/**
 * 写作
 */
public class LevelWriteTextActivity extends BaseToeflLevelActivity implements LevelWriteConstruct.View {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_body_question)
    TextView tvBodyQuestion;
    @BindView(R.id.scroller_body)
    ScrollView scroller;
    @BindView(R.id.btn_to_write)
    Button btnToWrite;

    /**
     * Mirrors the clock's tick count, in seconds, from showUseTime.
     */
    private int useTime;
    private String answer;
    private int id;
    private LevelWritePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_toefl_write);
        ButterKnife.bind(this);
        presenter = new LevelWritePresenter();
        setPresenter(presenter);
        presenter.getWriteData();
        // Started together with the request, so the clock runs while the prompt is still loading.
        presenter.countTime(tvTime);
    }

    @Override
    public void showDataAll(LevelWriteTextData data) {
        // Doubled line breaks are collapsed to one before HTML parsing, so paragraphs are
        // separated by a single break.
        String question = data.getQuestion().replace("<br/><br/>", "<br/>");
        tvBodyQuestion.setText(HtmlUtil.fromHtml(question));
        // The id arrives as a string; a non-numeric value throws NumberFormatException here.
        id = Integer.parseInt(data.getId());
    }

    @Override
    public void showCommitOk() {
        presenter.getUserExamInfo();
    }

    @Override
    public void showUseTime(long useTime) {
        // Narrowed from the long tick count to int.
        this.useTime = (int) useTime;
    }

    @OnClick(R.id.btn_to_write)
    public void onViewClicked() {
        // Ignored until showDataAll has supplied the id. This page finishes, so back does not
        // return here.
        if (id == 0) {
            return;
        }
        LevelWriteQuestionActivity.start(this, id);
        finishWithAnim();
    }

    @Override
    public void showUserExamInfo(boolean success) {
    }
}
