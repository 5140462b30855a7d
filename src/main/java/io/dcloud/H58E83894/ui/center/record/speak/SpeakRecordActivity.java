/*
 * Lists spoken-practice records read from the local database and reopens a question on tap.
 * onCreate sets up the adapter and its empty view once. onResume replaces the data from
 * DBQueryHelper each time. A tap passes the record's id and name to SpokenExerciseActivity as a
 * speaking practice.
 */
package io.dcloud.H58E83894.ui.center.record.speak;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.RecordData;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.ui.center.record.adapter.SpeakRecordAdapter;
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity;
import io.dcloud.H58E83894.utils.PracticeDataUtil;

/**
 * The local record of spoken practice; a tap opens the question again.
 */
public class SpeakRecordActivity extends BaseActivity {
    private SpeakRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ((TextView) findViewById(R.id.tv_title)).setText("口语记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpeakRecordAdapter();
        // Inflated without a parent. The adapter shows it in place of the list whenever the record
        // list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无口语记录");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            RecordData item = adapter.getData().get(position);
            // The record keeps its id as a string, which is parsed here into the long id that the
            // exercise screen takes.
            SpokenExerciseActivity.start(this, PracticeDataUtil.SPEAK_PRACTICE, Long.parseLong(item.getId()), item.getName());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a question just done shows up.
        adapter.setNewData(DBQueryHelper.INSTANCE.queryRecordSpoken());
    }
}
