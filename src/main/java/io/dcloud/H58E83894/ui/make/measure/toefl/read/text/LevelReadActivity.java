/*
 * Shows the reading passage's title and question text, then opens the question screen for it.
 * onCreate binds the views and asks the presenter for the passage. showDataAll fills the views and
 * stores pid and id. Only after that does a tap on start open LevelReadQuestionActivity with those
 * ids and close this screen.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.text;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadTextData;
import io.dcloud.H58E83894.ui.make.measure.BaseToeflLevelActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.read.question.LevelReadQuestionActivity;
import io.dcloud.H58E83894.weiget.GeneralView;

public class LevelReadActivity extends BaseToeflLevelActivity implements LevelReadConstruct.View {

    private LevelReadPresenter presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_see_result)
    ImageView ivSeeResult;
    @BindView(R.id.tv_paper_title)
    TextView tvPaperTitle;
    @BindView(R.id.generalView)
    GeneralView generalView;

    @BindView(R.id.tv_start)
    TextView tvStart;
    private int pid;
    private int id;
    /**
     * Set true only after both ids have been parsed, so a failed parse leaves start inert.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_toefl_read);
        ButterKnife.bind(this);

        setPresenter(presenter = new LevelReadPresenter());
        presenter.getReadData();
    }

    @OnClick({R.id.iv_back, R.id.iv_see_result, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showQuitePop();
                break;
            // The see-result icon is bound but does nothing on this screen.
            case R.id.iv_see_result:
                break;
            case R.id.tv_start:
                // Ignored until showDataAll has supplied pid and id.
                if (!loaded) {
                    break;
                }
                LevelReadQuestionActivity.start(this, pid,id);
                finishWithAnim();
                break;
        }
    }

    /**展示阅读加文章的内容*/
    @Override
    public void showDataAll(LevelReadTextData levelData) {
        tvPaperTitle.setText(levelData.getName());
        // The question is wrapped in a paragraph with a fixed line height and font size before
        // GeneralView renders it.
        String qs = " <P style=\"line-height: 32px; font-size: 14px;\">" + levelData.getQuestion() + "</P>";
        generalView.setText(qs);

        // Both ids arrive as strings; Integer.parseInt throws on a non-numeric value, and that
        // stops the method before loaded is set.
        pid = Integer.parseInt(levelData.getId());
        id = Integer.parseInt(levelData.getStartId());
        loaded = true;
    }
}
