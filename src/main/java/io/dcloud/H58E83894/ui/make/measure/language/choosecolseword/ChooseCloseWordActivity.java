/*
 * Runs a timed synonym-choice quiz in which the user taps one answer row, submits it and moves
 * through a list of questions supplied by ChooseCloseWordPresenter. When started with an id, the
 * screen asks the presenter for a reset set; otherwise it asks for a fresh one. The presenter then
 * calls back showAnotherDataAll with the list, showTotalNum with the 1-based position, and
 * showAnotherData with each question. A submit goes through commitAnswer, and showCommitOk then
 * loads the next question or, after the last one, opens ChooseWord2SpaceActivity and closes this
 * screen.
 */
package io.dcloud.H58E83894.ui.make.measure.language.choosecolseword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import io.dcloud.H58E83894.ui.make.measure.language.choosespace.ChooseWord2SpaceActivity;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.List;

/**
 * 语言能力点播选择近义词
 */
public class ChooseCloseWordActivity extends BaseActivity implements ChooseCloseWordConstruct.View {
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
     * Zero-based index into measureContentDataList, kept in step with the 1-based number from
     * showTotalNum.
     */
    private int currentIndex=0;
    /**
     * Passed to countTime once the question list arrives.
     */
    private int totalTime=10;
    private ChooseCloseWordPresenter chooseCloseWordPresenter;
    private MeasureContentData measureContentData;
    private List<MeasureContentData> measureContentDataList;
    private SingleSelectAdapter mAdapter;
    /**
     * Minutes value sent with each commit; it starts at 10 and is replaced whenever releaseTime is
     * called.
     */
    private int releaseMinutes = 10;
    private String newId;
    public static void startContinue(Context context) {
        context.startActivity(new Intent(context, ChooseCloseWordActivity.class));
    }
    /**
     * Carries the id in the EXTRA_PACKAGE_NAME extra, which getArgs reads back into newId.
     */
    public static void startReset(Context context, String id) {
        Intent intent = new Intent(context, ChooseCloseWordActivity.class);
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, id);
        context.startActivity(intent);
    }

    //重置做题时的id参数
    @Override
    protected void getArgs() {
        super.getArgs();
        if(getIntent()!=null){
            newId = getIntent().getStringExtra(Intent.EXTRA_PACKAGE_NAME);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitiy_single_select);
        ButterKnife.bind(this);
        initRv();
        setPresenter(chooseCloseWordPresenter = new ChooseCloseWordPresenter());
        // An empty or absent id loads a fresh set; any other id asks the presenter for the reset
        // set.
        if(TextUtils.isEmpty(newId)){
            chooseCloseWordPresenter.getAnotherData();
        }else{
            Log.d("重置做题", "重置做题");
            chooseCloseWordPresenter.getAnotherDataReset(newId);
        }
    }
    private void initRv(){
        // Submit stays disabled until a row is tapped, so the commit never looks up a selection of
        // -1.
        button.setEnabled(false);
        baseListTitle.setText("选近义词");
        mAdapter = new SingleSelectAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);
        // Each tap stores the row as the single selection and redraws every row so the list
        // reflects the new choice.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            button.setEnabled(true);
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
        });
    }
    @Override
    public void showAnotherData(MeasureContentData measureContentData) {
        this.measureContentData = measureContentData;
        tvCodyTitle.setText(HtmlUtil.delHtmlTag(measureContentData.getQuestionCate())
                .replace(":",""));
        mAdapter.setNewData( AnswerUtil.convertData(measureContentData.getAnswer()));
    }

    @Override
    public void showNext() {
    }
    @Override
    public void showAnotherDataAll(List<MeasureContentData> measureContentDataList) {
        this.measureContentDataList = measureContentDataList;
        // The countdown starts only once the full question list has arrived.
        chooseCloseWordPresenter.countTime(tvTime, totalTime);
    }

    //界面回显 1/2
    @Override
    public void showTotalNum(int totalNum, int needFinishTaskNum) {
        // The previous button is hidden on question 1; a totalNum of 3 sets currentIndex to 2.
        buttonPre.setVisibility(totalNum==1?View.GONE:View.VISIBLE);
        currentIndex=totalNum-1;
        tvCount.setText(String.format("%d/%d",totalNum,needFinishTaskNum));
    }
    @OnClick({R.id.button, R.id.button_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Disabled before committing so a second tap cannot submit the same question again
                // before showCommitOk.
                button.setEnabled(false);
                chooseCloseWordPresenter.commitAnswer(measureContentData.getCatId(),measureContentData.getId(),
               mAdapter.getData().get(mAdapter.getSelectPosition()).getSort()
                        ,measureContentData,releaseMinutes);
                break;
            case R.id.button_pre:
                // Index 0 has no earlier question; otherwise the index is decremented before the
                // presenter loads that entry.
                if (currentIndex==0){
                    return;
                }
                chooseCloseWordPresenter.getPreData(measureContentDataList,--currentIndex);
                break;
            default:
                break;
        }
    }
    @Override
    public void showCommitOk() {
        button.setEnabled(false);
        // Clears the selection so the next question starts with nothing picked and submit
        // disabled.
        mAdapter.setSelectPosition(-1);
        // With 5 questions, index 4 is the last, so the flow leaves for the next exercise; lower
        // indexes advance by one.
        if(currentIndex==measureContentDataList.size()-1){
        forword(ChooseWord2SpaceActivity.class);
            finishWithAnim();
    }else{
        chooseCloseWordPresenter.getNextData(measureContentDataList,++currentIndex);
        }
    }

    @Override
    public void timeOut() {
        toastShort("您已超过规定的做题时间了！");
    }
    @Override
    public void releaseTime(int releaseMinutes) {
        this.releaseMinutes = releaseMinutes;
    }
}
