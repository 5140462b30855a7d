/*
 * Shows one high-score case and a list of related cases on a single reusable screen. start passes
 * the case id under the "caseId" extra, getArgs reads it, and onCreate parses it to an int for the
 * presenter's fetch. The presenter hands the result to showView, which scrolls back to the top,
 * fills the header through setText and gives the related cases to the adapter. Tapping a related
 * case fetches that case through the same presenter, so this screen is redrawn in place rather
 * than a new one being opened.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.callback.OnItemClickListener;
import io.dcloud.H58E83894.data.circle.HighScoreDetailData;
import io.dcloud.H58E83894.data.circle.HighScoreExampleData;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.weiget.GeneralView;
import io.dcloud.H58E83894.weiget.overscroll.FastAndOverScrollScrollView;

import java.util.List;

/**
 * 高分案例详情
 */
public class HighScoreExampleDetailActivity extends BaseActivity implements HighScoreExampleDetailConstruct.View {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_base)
    TextView tvBase;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.gv_teacher_comment_detail)
    GeneralView gvTeacherCommentDetail;
    @BindView(R.id.tv_read)
    TextView tvScoreRead;
    @BindView(R.id.tv_hear)
    TextView tvScoreListen;
    @BindView(R.id.tv_speak)
    TextView tvScoreSpoken;
    @BindView(R.id.tv_write)
    TextView tvScoreWrite;
    @BindView(R.id.base_list_title)
    TextView baseListTitle;
    @BindView(R.id.tv_all)
    TextView tvScoreAll;
    @BindView(com.privetix.http.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.scroll)
    FastAndOverScrollScrollView scrollView;

    /**
     * Created with a null list in initAdapter and only filled later, when showView calls update.
     */
    private HighStoryAdapter adapter;
    private String caseId;
    private HighScoreExampleDetailPresenter presenter;
    /**
     * These hold the latest response and are replaced on every showView.
     */
    private List<HighScoreExampleData> hotBeans;
    private HighScoreExampleData dataBean;

    /**
     * The "caseId" key must match the key that getArgs reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HighScoreExampleDetailActivity.class);
        intent.putExtra("caseId", id);
        context.startActivity(intent);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Intent intent = getIntent();
        // With no intent, caseId keeps its previous value, which starts as null.
        if (intent == null) {
            return;
        }
        caseId = intent.getStringExtra("caseId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score_example_detail);
        ButterKnife.bind(this);
        presenter = new HighScoreExampleDetailPresenter();
        setPresenter(presenter);
        presenter.getCaseDetail(Integer.parseInt(caseId));
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list moves with the outer scroll view instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new HighStoryAdapter(this, null, manager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The position indexes the adapter's current data, and the item's string id is
                // parsed to an int just like the start-up id. The result comes back through
                // showView and replaces the whole page.
                presenter.getCaseDetail(Integer.parseInt(adapter.getAdapterData().get(position).getId()));
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Fills every header field from dataBean, so showView must set dataBean before it calls this.
     */
    private void setText() {
        baseListTitle.setText(R.string.str_high_story_4);
        tvTitle.setText(dataBean.getName());
        tvName.setText(String.format("姓名：%s", dataBean.getCnName()));
        tvBase.setText(String.format("基础：%s", dataBean.getA()));
        tvClassType.setText(String.format("班型：%s", dataBean.getDescription()));
        // The exam count may already carry its unit. For example, "2次" is shown as it is, while
        // "2" becomes "2次", so the unit is never doubled.
        if (dataBean.getNumbering().contains("次")) {
            tvCount.setText(String.format("考试次数：%s", dataBean.getNumbering()));
        } else {
            tvCount.setText(String.format("考试次数：%s次", dataBean.getNumbering()));
        }
        tvTime.setText(String.format("时间：%s", dataBean.getCommencement()));
        GlideUtil.load(HeadUrlUtil.TOEFLURL + dataBean.getImage(), ivImg);
        gvTeacherCommentDetail.setHtmlText(dataBean.getCnSentence(), HeadUrlUtil.TOEFLURL);
        // Alternatives is a semicolon-separated score list whose first part is the total. For
        // example, "110;28;27;26;29" gives a total of 110, reading 28, listening 27, speaking 26
        // and writing 29. A shorter list such as "105" shows only the total and puts "*" in the
        // four section scores.
        String[] ss = dataBean.getAlternatives().split(";");
        tvScore.setText(String.format("分数：%s", ss[0]));
        if (ss.length >= 5) {
            tvScoreAll.setText(ss[0]);
            tvScoreRead.setText(ss[1]);
            tvScoreListen.setText(ss[2]);
            tvScoreSpoken.setText(ss[3]);
            tvScoreWrite.setText(ss[4]);
        } else {
            tvScoreAll.setText(ss[0]);
            tvScoreRead.setText("*");
            tvScoreListen.setText("*");
            tvScoreSpoken.setText("*");
            tvScoreWrite.setText("*");
        }
    }

    @Override
    public void showView(HighScoreDetailData data) {
        // Going back to the top matters because a tap on a related case loads new content while
        // the old scroll position would otherwise stay.
        scrollView.scrollTo(0,0);
        dataBean = data.getData();
        hotBeans = data.getHot();
        setText();
        adapter.update(hotBeans);
    }
}
