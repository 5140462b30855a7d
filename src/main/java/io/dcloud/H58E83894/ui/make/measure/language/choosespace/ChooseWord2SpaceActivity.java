/*
 * Runs a timed fill-in-the-word quiz in which each question offers a single-choice list of
 * options. onCreate binds the views, prepares the option list and asks ChooseCloseWordPresenter
 * for the question set. The presenter answers through the ChooseCloseWordConstruct.View callbacks:
 * showAnotherDataAll keeps the list and starts the countdown, showAnotherData shows one question,
 * and showTotalNum updates the counter and currentIndex. Submitting sends the chosen option's sort
 * value, and showCommitOk then loads the next question or, after the last one, opens
 * ListenWordActivity and closes this screen.
 */
package io.dcloud.H58E83894.ui.make.measure.language.choosespace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.ui.make.measure.language.adapter.SingleSelectAdapter;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordConstruct;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordPresenter;
import io.dcloud.H58E83894.ui.make.measure.language.listenword.ListenWordActivity;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.List;

public class ChooseWord2SpaceActivity extends BaseActivity implements ChooseCloseWordConstruct.View {


    @BindView(R.id.base_list_title)
    TextView baseListTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_body_title)
    TextView tvCodyTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button_pre)
    Button buttonPre;


    /**
     * Holds the options of the shown question; its select position is -1 when nothing is picked
     * and is reset to -1 after every commit.
     */
    private SingleSelectAdapter mAdapter;
    /**
     * Zero-based index of the shown question, set from showTotalNum and moved by ++ or -- just
     * before the next or previous question is requested.
     */
    private int currentIndex = 0;
    private MeasureContentData measureContentData;
    private List<MeasureContentData> measureContentDataList;
    /**
     * Passed to the presenter's countdown once the full question list has arrived.
     */
    private int totalTime = 10;
    private ChooseCloseWordPresenter chooseCloseWordPresenter;
    /**
     * Remaining time reported through releaseTime and sent with every commit; it stays 10 until
     * the first report.
     */
    private int releaseMinutes = 10;
    public static void start(Context context) {
        Intent intent1 = new Intent(context, ChooseWord2SpaceActivity.class);
        context.startActivity(intent1);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitiy_single_select_2);
        ButterKnife.bind(this);

        // The adapter and its click listener are set up before the presenter request, so they
        // exist when setNewData is first called.
        initRv();

        setPresenter(chooseCloseWordPresenter = new ChooseCloseWordPresenter());
        chooseCloseWordPresenter.getChoose2SpaceData();
    }

    private void initRv() {
        // Submit stays disabled until an option is clicked, so the commit handler always finds a
        // valid selected position rather than -1.
        button.setEnabled(false);
        baseListTitle.setText("选词填空");
        mAdapter = new SingleSelectAdapter();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);
        // A click makes that row the only selection and redraws every row so the previous
        // highlight is cleared.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            button.setEnabled(true);
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showCommitOk() {
        // Disabling submit and clearing the selection forces a fresh pick on the next question.
        button.setEnabled(false);
        mAdapter.setSelectPosition(-1);
        // With 5 questions, index 4 is the last and leads to the listening screen; any lower index
        // is pre-incremented before the next question is requested.
        if (currentIndex == measureContentDataList.size() - 1) {
            forword(ListenWordActivity.class);
            finishWithAnim();
        } else {
            chooseCloseWordPresenter.getNextData(measureContentDataList, ++currentIndex);
        }
    }

    @Override
    public void showAnotherData(MeasureContentData measureContentData) {
        this.measureContentData = measureContentData;
        // The prompt comes from getQuestionCate with its spaces handled by HtmlUtil, and the raw
        // answer field is turned into option rows by AnswerUtil.
        tvCodyTitle.setText(HtmlUtil.replaceSpace(measureContentData.getQuestionCate()));
        mAdapter.setNewData(AnswerUtil.convertData(measureContentData.getAnswer()));
    }

    @Override
    public void showAnotherDataAll(List<MeasureContentData> measureContentDataList) {
        this.measureContentDataList = measureContentDataList;
        // The countdown starts only once the whole list is known.
        chooseCloseWordPresenter.countTime(tvTime, totalTime);
    }

    @Override
    public void showTotalNum(int current, int total) {
        // Previous is hidden on the first question; for example current 3 of 10 shows "3/10" and
        // sets currentIndex to 2.
        buttonPre.setVisibility(current == 1 ? View.GONE : View.VISIBLE);
        currentIndex = current - 1;
        tvCount.setText(String.format("%d/%d", current, total));
    }

    @Override
    public void showNext() {

    }

    @Override
    public void timeOut() {
        toastShort("您已超过规定的做题时间了！");
    }

    @Override
    public void releaseTime(int time) {
        releaseMinutes = time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.button, R.id.button_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                button.setEnabled(false);
                // Submit is disabled first so it cannot be sent twice; the request carries the
                // category id, question id, selected option's sort value, the question and the
                // remaining time.
                chooseCloseWordPresenter.commitAnswer(measureContentData.getCatId(), measureContentData.getId(), mAdapter.getData().get(mAdapter.getSelectPosition()).getSort(), measureContentData, releaseMinutes);
                break;
            case R.id.button_pre:
                // The index is decremented before the presenter is asked for the previous
                // question.
                chooseCloseWordPresenter.getPreData(measureContentDataList, --currentIndex);
                break;
        }
    }
}
