/*
 * Shows a fixed menu of four practice-record categories and opens the record screen for the one
 * tapped. getData builds the rows in a set order, and the click listener maps each list position
 * to an activity, so the two must keep the same order. The recycler field is filled by
 * ButterKnife.bind before it is configured.
 */
package io.dcloud.H58E83894.ui.center.record;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.record.RecordTypeItemData;
import io.dcloud.H58E83894.ui.center.record.adapter.RecordAdapter;
import io.dcloud.H58E83894.ui.center.record.listen.ListenRecordActivity;
import io.dcloud.H58E83894.ui.center.record.read.ReadRecordActivity;
import io.dcloud.H58E83894.ui.center.record.speak.SpeakRecordActivity;
import io.dcloud.H58E83894.ui.center.record.write.WriteRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPriseRecordActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prise_record);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();

        recycler.setLayoutManager(new LinearLayoutManager(this));
        RecordAdapter adapter = new RecordAdapter();
        recycler.setAdapter(adapter);

        adapter.setNewData(getData());
        // Positions follow getData: 0 opens ListenRecordActivity, 1 ReadRecordActivity, 2
        // SpeakRecordActivity and 3 WriteRecordActivity; any other position does nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (position) {
                case 0:
                    forword(ListenRecordActivity.class);
                    break;
                case 1:
                    forword(ReadRecordActivity.class);
                    break;
                case 2:
                    forword(SpeakRecordActivity.class);
                    break;
                case 3:
                    forword(WriteRecordActivity.class);
                    break;
            }
        });
    }


    /**
     * Builds the four rows as label and icon pairs; adding, removing or reordering an entry here
     * needs the same change in the click switch.
     */
    private List<RecordTypeItemData> getData() {
        List<RecordTypeItemData> itemData = new ArrayList<>();
        itemData.add(new RecordTypeItemData("听力记录", R.drawable.record_ic_listen));
        itemData.add(new RecordTypeItemData("阅读记录", R.drawable.record_ic__read));
        itemData.add(new RecordTypeItemData("口语记录", R.drawable.record_ic_spoken));
        itemData.add(new RecordTypeItemData("写作记录", R.drawable.record_ic__write));
        return itemData;
    }
}
