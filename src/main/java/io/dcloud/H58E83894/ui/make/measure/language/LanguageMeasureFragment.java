/*
 * Shows the language test screen: a fixed list of four test sections and two buttons whose labels
 * and actions depend on the exam status the presenter loads. onCreateFragment binds the views,
 * attaches a LanguageMeasurePresenter and fills the list, and each _onResume_ asks the presenter
 * for fresh data. The data comes back through showInitData, which stores it, applies the status
 * through dealTestStatus and records which section to resume. onViewClicked then reads status and
 * doType to start a test activity or open the result page.
 */
package io.dcloud.H58E83894.ui.make.measure.language;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.make.MakeMeasureItemData;
import io.dcloud.H58E83894.data.make.measure.language.MeasureMainData;
import io.dcloud.H58E83894.ui.make.measure.MeasureAdapter;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordActivity;
import io.dcloud.H58E83894.ui.make.measure.language.choosespace.ChooseWord2SpaceActivity;
import io.dcloud.H58E83894.ui.make.measure.language.listenskill.ListenSkillActivity;
import io.dcloud.H58E83894.ui.make.measure.language.listenword.ListenWordActivity;
import io.dcloud.H58E83894.ui.make.measure.language.result.MeasureLanguageResultActivity;

import java.util.ArrayList;
import java.util.List;

public class LanguageMeasureFragment extends BaseCoreFragment implements LanguageMeasureConstruct.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.startOrGoOn)
    TextView startOrGoOn;
    @BindView(R.id.tvResult)
    TextView tvResult;

    private MeasureAdapter measureAdapter;
    private LanguageMeasurePresenter languageMeasurePresenter;
    private List<MakeMeasureItemData> makeMeasureItemDataList;

    /**
     * Stays 0 until data arrives, so an early tap on startOrGoOn starts a fresh test and a tap on
     * tvResult does nothing.
     */
    private int status;
    private MeasureMainData measureMainData;
    /**
     * Section to resume when status is 2, taken from getContinueType; values 1 to 4 follow the
     * order of the list rows.
     */
    private int doType;
    /**
     * Passed to ChooseCloseWordActivity.startReset on every path that starts the test over.
     */
    private String reStart = "reStart";

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        ButterKnife.bind(this, setContentView(R.layout.frag_make_measure_langnage));
        setPresenter(languageMeasurePresenter = new LanguageMeasurePresenter());
        initRv();

    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // Reloads on each resume so the buttons reflect progress made in the test activities this
        // screen launches.
        languageMeasurePresenter.getInitData();
    }

    private void initRv() {
        measureAdapter = new MeasureAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(measureAdapter);
        initData();
    }

    /**
     * Appends rather than replaces, so it must run only once per view; each row shows question
     * count, minutes and total score, e.g. 20 questions, 10 minutes, 40 points.
     */
    private void initData() {
        if (makeMeasureItemDataList == null) {
            makeMeasureItemDataList = new ArrayList<>();
        }
        makeMeasureItemDataList.add(new MakeMeasureItemData("选近义词", String.format("%d题   %d分钟   总分%d", 20, 10, 40)));
        makeMeasureItemDataList.add(new MakeMeasureItemData("选词填空", String.format("%d题   %d分钟   总分%d", 20, 10, 40)));
        makeMeasureItemDataList.add(new MakeMeasureItemData("听音辩词", String.format("%d题   %d分钟   总分%d", 40, 10, 80)));
        makeMeasureItemDataList.add(new MakeMeasureItemData("听力技能", String.format("%d题   %d分钟   总分%d", 10, 10, 20)));
        measureAdapter.setNewData(makeMeasureItemDataList);
    }

    @Override
    public void showInitData(MeasureMainData measureMainData) {
        this.measureMainData = measureMainData;
        dealTestStatus(measureMainData.getExam_status());
        doType = measureMainData.getContinueType();
    }

    /**
     * Only 0, 1 and 2 change the views; any other value is still stored, the labels stay as they
     * were, and both buttons then do nothing.
     */
    public void dealTestStatus(int status) {
        this.status = status;
        switch (status) {
            case 0:
                tvResult.setVisibility(View.GONE);
                startOrGoOn.setText(R.string.str_make_measure_language_1);
                break;
            case 1:
                tvResult.setVisibility(View.VISIBLE);
                startOrGoOn.setText("重新测评");
                tvResult.setText("查看结果");
                break;
            // In progress: the main button resumes the test and tvResult becomes the restart
            // action.
            case 2:
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("重新测评");
                startOrGoOn.setText(R.string.str_make_measure_language_1_1);
                break;
        }
    }

    /**
     * Only section 1 uses a continue entry, the other sections open with their plain start, and a
     * doType outside 1 to 4 opens nothing.
     */
    private void dealContiune() {
        switch (doType){
            case 1:
                ChooseCloseWordActivity.startContinue(getBaseActivity());
                break;
            case 2:
                ChooseWord2SpaceActivity.start(getBaseActivity());
                break;
            case 3:
                ListenWordActivity.start(getBaseActivity());
                break;
            case 4:
                ListenSkillActivity.start(getBaseActivity());
                break;
        }
    }

    @OnClick({R.id.startOrGoOn, R.id.tvResult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startOrGoOn:
                switch (status){
                    //未完成测评
                    case 0:
                        ChooseCloseWordActivity.startReset(getBaseActivity(),reStart);
                    break;
                    //完成测评
                    case 1:
                        ChooseCloseWordActivity.startReset(getBaseActivity(),reStart);
                        break;
                    //继续完成测评
                    case 2:
                        dealContiune();
                    break;
                }
                break;
            case R.id.tvResult:
                switch (status){
                    case 1:
                        // measureMainData is set here, because status 1 can only come from
                        // showInitData.
                        MeasureLanguageResultActivity.start(getActivity(),measureMainData.getExam_id());
                        break;
                    case 2:
                        ChooseCloseWordActivity.startReset(getBaseActivity(),reStart);
                        break;
                }
                break;
        }
    }
}
