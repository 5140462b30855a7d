/*
 * Lists teachers fetched with HttpUtil.teacher1 in a vertical RecyclerView. The response's data
 * replaces the adapter's rows, and a failed request shows the error message as a toast. Tapping a
 * row opens TeacherDetailActivity with that row's item from the adapter's current data. The
 * subscription is added to the inherited composite so it is tracked with the activity.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.prelesson.mian.ExpertLectureAdapter;

/**
 * The TOEFL teachers; a tap opens the teacher's detail.
 */
public class ExpertLecuterActivity extends BaseActivity {

    @BindView(R.id.recycler_expert)
    RecyclerView teacherRecycler;
    @BindView(R.id.deal_title)
    TextView tvTitle;

    /**
     * The click listener reads this adapter's data, so a tapped position maps to the list
     * currently shown.
     */
    private ExpertLectureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_lecturer);
        ButterKnife.bind(this);
        tvTitle.setText("托福讲师");
        findViewById(R.id.deal_back_img).setOnClickListener(v -> finishWithAnim());
        teacherRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpertLectureAdapter();
        teacherRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                TeacherDetailActivity.startTeacherDetail(this, adapter.getData().get(position)));
        // The rows stay empty until the request succeeds.
        addToCompositeDis(HttpUtil.teacher1().subscribe(teacherData -> adapter.setNewData(teacherData.getData()),
                throwable -> toastShort(throwable.getMessage())));
    }
}
