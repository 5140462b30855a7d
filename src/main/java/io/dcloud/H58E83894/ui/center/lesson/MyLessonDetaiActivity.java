/*
 * Shows a teacher list handed over in the intent under a given title, and opens a teacher's detail
 * page on tap. start packs the title and a parcelable teacher list into the intent. onCreate
 * unpacks both, fills an ExpertLectureAdapter and maps each tap back to the adapter's data.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.ui.prelesson.TeacherDetailActivity;
import io.dcloud.H58E83894.ui.prelesson.mian.ExpertLectureAdapter;

import java.util.ArrayList;

/**
 * The teachers of a course.
 */
public class MyLessonDetaiActivity extends BaseActivity {

    @BindView(R.id.recycler_expert)
    RecyclerView teacherRecycler;
    @BindView(R.id.deal_back_img)
    ImageView deal_back_img;
    @BindView(R.id.deal_title)
    TextView tvTitle;

    /**
     * The keys "title" and "teachers" must match the ones read in onCreate. The list travels as
     * Parcelable, so each TeacherItemBean is rebuilt on the receiving side.
     */
    public static void start(Context context, String title, ArrayList<TeacherItemBean> teachers) {
        Intent intent = new Intent(context, MyLessonDetaiActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("teachers", teachers);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_lecturer);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        deal_back_img.setOnClickListener(v -> finishWithAnim());
        ArrayList<TeacherItemBean> teachers = getIntent().getParcelableArrayListExtra("teachers");
        teacherRecycler.setLayoutManager(new LinearLayoutManager(this));
        ExpertLectureAdapter adapter = new ExpertLectureAdapter();
        teacherRecycler.setAdapter(adapter);
        adapter.setNewData(teachers);
        // The teacher is taken from the adapter's own data at click time, so it is the row that
        // was tapped.
        adapter.setOnItemClickListener((a, view, position) ->
                TeacherDetailActivity.startTeacherDetail(this, adapter.getData().get(position)));
    }
}
