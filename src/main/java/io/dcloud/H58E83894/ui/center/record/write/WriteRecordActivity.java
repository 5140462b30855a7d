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

import java.util.ArrayList;
import java.util.List;

/**
 * The local record of writing practice, TPO writing and independent writing 185; a tap opens the
 * question again.
 */
public class WriteRecordActivity extends BaseActivity {
    /**
     * Record type of independent writing 185.
     */
    private static final int TYPE_ALONE_WRITE = 8;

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
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无写作记录");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            RecordData item = adapter.getData().get(position);
            // Independent writing 185 opens with type 8, TPO writing with 150.
            int writeType = item.getPracticeType() == TYPE_ALONE_WRITE ? TYPE_ALONE_WRITE : 150;
            SpokenExerciseActivity.start(this, 150, Long.parseLong(item.getId()), item.getName(), writeType);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<RecordData> records = new ArrayList<>(DBQueryHelper.INSTANCE.queryRecordWrite());
        records.addAll(DBQueryHelper.INSTANCE.queryRecordWriteIndependent());
        adapter.setNewData(records);
    }
}
