/*
 * Shows the practice hub for one exam section: a titled screen with a tip line, a vertical list of
 * practice modes and a dark-mode toggle. The section code comes from the "PracticeType" extra set
 * by show and is read in getArgs. initView then builds the tip, sets up the adapter and its click
 * routing, and fills the list from PracticeDataUtil for that code. Tapping a mode card opens the
 * screen for that mode and passes the section code to the screens that take it.
 */
package io.dcloud.H58E83894.ui.make.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.practice.PracticeMainTypeBean;
import io.dcloud.H58E83894.ui.make.american.ScientificAmericanActivity;
import io.dcloud.H58E83894.ui.make.partc.PartCActivity;
import io.dcloud.H58E83894.ui.make.practice.adapter.PracticeMainAdapter;
import io.dcloud.H58E83894.ui.make.practice.read.ReadOGListActivity;
import io.dcloud.H58E83894.ui.make.practice.spoken.GoldenSpokenActivity;
import io.dcloud.H58E83894.ui.make.practice.write.AloneWrite185Activity;
import io.dcloud.H58E83894.utils.AppUtil;
import io.dcloud.H58E83894.utils.PracticeDataUtil;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.weiget.CenterAlignImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 做题系列综合主界面
 */
public class PracticeMainActivity extends BaseActivity {

    @BindView(com.privetix.http.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_practice_suggest)
    TextView tvPracticeSuggest;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_switch_night_model)
    TextView btnDarkModel;

    private PracticeMainAdapter adapter;

    /**
     * Holds the section code. 38, 187, 102 and 150 each get a title in initRvData. getArgs
     * overwrites the initial 38 and uses 1 when the extra is absent.
     */
    private int type = 38;

    /**
     * This is the backing list given to the adapter. initRvData clears and refills this same
     * instance and then calls notifyDataSetChanged.
     */
    private List<MultiItemEntity> entityList = new ArrayList<>();

    public static void show(Context context, int practiceType) {
        Intent intent = new Intent(context, PracticeMainActivity.class);
        intent.putExtra("PracticeType", practiceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // With no extra the code is 1, which matches no title case in initRvData, so the title
        // text is never set there.
        type = getIntent().getIntExtra("PracticeType", 1);
    }

    @Override
    protected void initView() {
        super.initView();
        initDarkModel();
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.listen_advice);
        // An image span needs bounds, and the drawable's minimum width and height keep it at its
        // natural size next to the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The placeholder text carries the centred icon span, and toDBC turns full-width
        // characters in the tip into half-width ones.
        tvPracticeSuggest.setText(new SpanUtils().append("图片").setSpans(new CenterAlignImageSpan(drawable))
                .append(StringUtils.toDBC("本部分试题来源精选官方题源，为你提供多种做题模式，请根据个人备考需求选择做题模式。")).create());
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setNestedScrollingEnabled(false);
        adapter = new PracticeMainAdapter(entityList);
        // Only cv_item is registered, so the child-click listener below fires only for taps on a
        // card.
        adapter.addChildClickViewIds(R.id.cv_item);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.cv_item) {
                // The list holds MultiItemEntity items. Only PracticeMainTypeBean entries carry a
                // mode, and taps on any other item are ignored.
                if (adapter1.getItem(position) instanceof PracticeMainTypeBean) {
                    // Modes 1, 2 and 3 receive the section code, and the other cases open fixed
                    // screens. A mode with no case, such as 7, does nothing.
                    switch (((PracticeMainTypeBean) adapter1.getItem(position)).getType()) {
                        case 1:
                            OrderQuestionActivity.Companion.show(this, type);
                            break;
                        case 2:
                            TopicActivity.start(this, type);
                            break;
                        case 4:
                            forword(ScientificAmericanActivity.class);
                            break;
                        case 5:
                            forword(PartCActivity.class);
                            break;
                        case 8:
                            AloneWrite185Activity.Companion.show(this);
                            break;
                        case 3:
                            ExamPointQuestionActivity.Companion.show(this, type);
                            break;
                        case 231:
                            ReadOGListActivity.start(this);
                            break;
                        case 6:
                            GoldenSpokenActivity.start(this);
                            break;
                    }
                }
            }
        });
        initRvData();
    }

    private void initRvData() {
        entityList.clear();
        // Any other code leaves the title untouched but still loads the list for that code.
        switch (type) {
            case 38:
                tvTitle.setText("听力练习");
                break;
            case 187:
                tvTitle.setText("阅读练习");
                break;
            case 102:
                tvTitle.setText("口语练习");
                break;
            case 150:
                tvTitle.setText("写作练习");
                break;
        }
        entityList.addAll(PracticeDataUtil.getPracticeMainListData(type));
        adapter.notifyDataSetChanged();
    }

    /**
     * Each tap flips the stored dark-mode flag and then has AppUtil apply the new setting to this
     * activity.
     */
    private void initDarkModel() {
        btnDarkModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPref.setDarkModel(!SharedPref.isDarkModel());
                AppUtil.checkDarkModel(PracticeMainActivity.this);
            }
        });
    }

}
