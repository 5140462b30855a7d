/*
 * Shows a fixed menu of record categories and, for the mock-exam variant, opens the matching
 * detail list. start stores the chosen type in the intent under "type", getArgs reads it back into
 * currentType, and initData builds the adapter, adds five mock rows or four offline rows, and
 * wires row taps. Only mock rows react to a tap: the row position and title go to
 * CenterMockRecordDetailActivity, whose position mapping depends on the order the rows are added
 * here.
 */
package io.dcloud.H58E83894.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.privetix.http.R;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.center.CenterFragmentCenterData;
import io.dcloud.H58E83894.ui.center.adapter.MockRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class CenterMockRecordActivity extends BaseActivity {

    @BindView(R.id.knowTypeTitle)
    TextView knowTypeTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MockRecordAdapter adapter;
    /**
     * Chooses the menu variant; compared only against RV_TYPE_MOCK, so any other value yields the
     * offline rows.
     */
    private int currentType;
    /**
     * Values used for currentType and the "type" extra: 0 for the mock menu, 1 for the offline
     * menu.
     */
    public static int RV_TYPE_MOCK = 0;
    public static int RV_TYPE_OFFLINE = 1;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CenterMockRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Default used when no intent value has been applied yet.
     */
    public CenterMockRecordActivity() {
        currentType = RV_TYPE_MOCK;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // Falls back to the mock menu when the intent carries no "type" extra.
        currentType = getIntent().getIntExtra("type", RV_TYPE_MOCK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(io.dcloud.H58E83894.R.layout.activity_center_do_problem_record_layout);
        // Fills knowTypeTitle and recyclerView; both are null until this runs, so initView and
        // initData depend on it having happened.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new MockRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        List<CenterFragmentCenterData> dataList = new ArrayList<>();
        // Row order is the contract with the detail screen, which maps positions 0 to 4 to listen,
        // read, speaking, writing and all; for example, tapping the fourth row (position 3) opens
        // the writing records.
        if (currentType == RV_TYPE_MOCK) {
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic_listen, "听力模考记录"));
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic__read, "阅读模考记录"));
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic_spoken, "口语模考记录"));
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic__write, "写作模考记录"));
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.mock_total, "全套模考记录"));
        } else {
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic_listen, "听力记录"));
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic__read, "阅读记录"));
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic_spoken, "口语记录"));
            dataList.add(new CenterFragmentCenterData(io.dcloud.H58E83894.R.drawable.record_ic__write, "写作记录"));
        }
        adapter.setNewData(dataList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offline rows are shown but ignore taps; position indexes dataList, which holds
                // the rows in the order they were added.
                if (currentType == RV_TYPE_MOCK) {
                    CenterFragmentCenterData data = dataList.get(position);
                    CenterMockRecordDetailActivity.start(CenterMockRecordActivity.this, position, data.getTitle());
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        knowTypeTitle.setText("模考记录");
    }

}
