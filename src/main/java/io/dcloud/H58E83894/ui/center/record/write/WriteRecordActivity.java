/*
 * Lists writing records merged from two local database queries and reopens a question on tap.
 * onResume builds a fresh list, with TPO writing records first and then independent writing 185
 * records, and replaces the adapter data. A tap opens SpokenExerciseActivity in writing mode, with
 * an extra type argument that tells the two kinds apart.
 */
package io.dcloud.H58E83894.ui.center.record.write;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.RecordData;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.ui.center.record.adapter.WriteRecordAdapter;
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity;
import io.dcloud.H58E83894.utils.PracticeDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The local record of writing practice, TPO writing and independent writing 185; a tap opens the
 * question again.
 */
public class WriteRecordActivity extends BaseActivity {
    private WriteRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ((TextView) findViewById(R.id.tv_title)).setText("写作记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WriteRecordAdapter();
        // Shown by the adapter whenever both queries return nothing.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无写作记录");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            RecordData item = adapter.getData().get(position);
            // Independent writing 185 opens with its own type, TPO writing with the writing type.
            int writeType = item.getPracticeType() == PracticeDataUtil.ALONE_WRITE_185
                    ? PracticeDataUtil.ALONE_WRITE_185 : PracticeDataUtil.WRITE_PRACTICE;
            // Both kinds open as WRITE_PRACTICE, and only the last argument tells them apart.
            // Example: a record whose practice type is ALONE_WRITE_185 passes ALONE_WRITE_185; any
            // other record passes WRITE_PRACTICE.
            SpokenExerciseActivity.start(this, PracticeDataUtil.WRITE_PRACTICE, Long.parseLong(item.getId()), item.getName(), writeType);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The new list copies the first query's result before the second is added, so the list
        // returned by that query is left unchanged.
        List<RecordData> records = new ArrayList<>(DBQueryHelper.INSTANCE.queryRecordWrite());
        records.addAll(DBQueryHelper.INSTANCE.queryRecordWriteIndependent());
        adapter.setNewData(records);
    }
}
