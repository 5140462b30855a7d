/*
 * Shows the camp's teachers in a vertical list, taken from the CampData passed under the argument
 * key "data". An empty view appears when the list has no teachers. Tapping a teacher that has
 * alternatives or speak text opens the teacher detail screen.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.ui.prelesson.TeacherDetailActivity;
import io.dcloud.H58E83894.ui.prelesson.adapter.TeacherLessonAdapter;

public class CampTeacherFragment extends BaseCoreFragment {
    private RecyclerView rvList;
    private TeacherLessonAdapter adapter;
    private CampData campData;


    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        setContentView(R.layout.common_recyclerview);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        // The arguments must hold a parcelable under "data". Otherwise campData is null and
        // initView throws at getTeacher.
        campData= getArguments().getParcelable("data");
        initView();
    }


    private void initView() {
        adapter = new TeacherLessonAdapter(R.layout.frag_teacher_lesson_item_2);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null);
        // The empty view stays up when getTeacher returns null, because setNewData is then
        // skipped.
        adapter.setEmptyView(view);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        if(campData.getTeacher() != null){
            adapter.setNewData(campData.getTeacher());
        }
        // The lambda's adapter parameter shadows the field, so the tapped item is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            TeacherItemBean item = this.adapter.getData().get(position);
            // A teacher whose alternatives and speak text are both empty opens nothing.
            if(TextUtils.isEmpty(item.getAlternatives()) && TextUtils.isEmpty(item.getSpeak())){

            }else {
                // The view count is overwritten on the tapped item itself before that item is
                // passed to the detail screen.
                item.setViewCount("1732");
                    TeacherDetailActivity.startTeacherDetail(getActivity(),item);

            }
        });
    }
}
