/*
 * Entry screen for the TOEFL level test. It lists three fixed sections in a RecyclerView and asks
 * the presenter for saved progress on every resume. showRecord stores the returned status, section
 * name and two ids. These stored values then set the button labels and decide which test activity
 * a tap leads to. Until a record arrives, status stays 0, so the main button goes to the listening
 * start.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.make.MakeMeasureItemData;
import io.dcloud.H58E83894.data.make.measure.level.LevelMainData;
import io.dcloud.H58E83894.ui.make.measure.MeasureAdapter;
import io.dcloud.H58E83894.ui.make.measure.toefl.analysis.LevelReportActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.listen.text.LevelListenTextActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.read.question.LevelReadQuestionActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.read.text.LevelReadActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.write.text.LevelWriteTextActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 托福入口
 */
public class ToeflMeasureFragment extends BaseCoreFragment implements ToeflMeasureConstruct.View {

    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_v2)
    TextView tvV2;
    @BindView(R.id.startOrGoOn)
    TextView startOrGoOn;
    @BindView(R.id.tvResult)
    TextView tvResult;
    TextView rest;


    private ToeflMeasurePresenter presenter;

    private MeasureAdapter measureAdapter;
    private List<MakeMeasureItemData> makeMeasureItemDataList;

    /**
     * The constant is always the receiver of equals, so an empty or null section name matches no
     * branch and a status-2 tap does nothing.
     */
    private String catType = "";
    private final String LISTEN = "listening";
    private final String READ = "reading";
    private final String WRITE = "writing";

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View view = setContentView(R.layout.frag_make_measure_langnage);
        // Binding searches the freshly inflated view, so it has to follow setContentView.
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created and registered here, before _onResume_ calls getInitData on it.
        presenter = new ToeflMeasurePresenter();
        setPresenter(presenter);
        initRv();
        initDataStr();
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // Fetching on each resume refreshes the labels when the screen comes back from a test
        // activity.
        presenter.getInitData();
    }

    private void initRv() {
        tvV2.setText(R.string.str_make_measure_language_2);
        measureAdapter = new MeasureAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(measureAdapter);
    }

    /**
     * The list is reused if it already exists, so every call appends the three rows again;
     * onCreateFragment is the only caller here.
     */
    private void initDataStr() {
        if (makeMeasureItemDataList == null) {
            makeMeasureItemDataList = new ArrayList<>();
        }
        makeMeasureItemDataList.add(new MakeMeasureItemData("听力", "1个对话，1个讲座，共11题，总分33分"));
        makeMeasureItemDataList.add(new MakeMeasureItemData("阅读", "1篇短文，14道题，总分42分"));
        makeMeasureItemDataList.add(new MakeMeasureItemData("写作", "1篇作文，200字左右，总分25分"));

        measureAdapter.setNewData(makeMeasureItemDataList);
    }

    /**
     * Holds the exam status from the last record. Any value other than 0, 1 or 2 leaves both the
     * labels and the tap handling unchanged.
     */
    private int status = 0;

    @Override
    public void showRecord(LevelMainData data) {
        status = data.getExam_status();
        catType = data.getCate();
        pid = data.getPid();
        id = data.getId();
        // Status 0 hides the secondary label. Statuses 1 and 2 show it with opposite roles, and
        // onViewClicked switches on the same stored value.
        switch (status) {
            case 0://未测评
                tvResult.setVisibility(View.GONE);
                startOrGoOn.setText(R.string.str_make_measure_language_1);
                break;
            case 1://已测评
                tvResult.setVisibility(View.VISIBLE);
                startOrGoOn.setText("重新测评");
                tvResult.setText("查看结果");
                break;
            case 2://继续测评
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("重新测评");
                startOrGoOn.setText(R.string.str_make_measure_language_1_1);
                break;
        }
    }


    @Override
    public void showNull() {

    }


    private int pid;
    private int id;

    @OnClick({R.id.startOrGoOn, R.id.tvResult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startOrGoOn://开始或继续测试
                switch (status) {
                    case 0://未测评
                        forword(LevelListenTextActivity.class);
                        break;
                    case 1://已测评
                        forword(LevelListenTextActivity.class);
                        break;
                    case 2://继续测评
                        // The section name decides where to resume: listening passes pid, reading
                        // compares the two ids, and writing goes to its text screen.
                        if (LISTEN.equals(catType)) {
                            LevelListenTextActivity.start(getContext(), pid);
                        } else if (READ.equals(catType)) {
                            // Reading resumes at the question screen only when id is above pid by
                            // at most 30; otherwise it goes back to the reading text. Example: pid
                            // 100 and id 115 give a gap of 15, so the question screen receives 100
                            // and 115. Id 140 (gap 40) or id 90 goes to LevelReadActivity.
                            if (id > pid) {
                                if (id - pid > 30) {
                                    forword(LevelReadActivity.class);
                                } else
                                    LevelReadQuestionActivity.start(getContext(), pid, id);
                            } else {
                                forword(LevelReadActivity.class);
                            }
                        } else if (WRITE.equals(catType)) {
                            forword(LevelWriteTextActivity.class);
                        }
                        break;
                }
                break;
            case R.id.tvResult://查看结果
                // Status 0 has no case here, so a tap on the result label before any test does
                // nothing.
                switch (status) {
                    case 1://测模拟考试考评
                        forword(LevelReportActivity.class);
                        break;
                    case 2://显示重新测评按钮
                        forword(LevelListenTextActivity.class);
                        break;
                }
                break;
        }
    }

}
