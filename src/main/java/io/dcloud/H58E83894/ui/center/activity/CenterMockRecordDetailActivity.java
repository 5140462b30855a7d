/*
 * Lists a user's mock-exam records for one section, pages through them from the server and routes
 * each record to the screen that starts, continues or reviews it. start passes the menu position
 * and title; getArgs turns the position into typeStr, which is both the query type sent to
 * HttpUtil.personMockRecord and the examType stamped onto every fetched record. initData wires
 * pull-to-refresh, load-more, row taps and button taps but fetches nothing itself; onResume resets
 * page to 1 and reloads. page and mockRecordDataList are the state shared by the refresh,
 * load-more and click paths.
 */
package io.dcloud.H58E83894.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.privetix.http.R;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.mockexam.MockExamType;
import io.dcloud.H58E83894.data.make.mockexam.PersonMockRecordData;
import io.dcloud.H58E83894.data.make.practice.StartMockResult;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.adapter.CenterMockRecordAdapter;
import io.dcloud.H58E83894.ui.make.mockexam.MockExamAllMakeDetailsActivity;
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity;
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSpokenWriteExerciseActivity;
import io.dcloud.H58E83894.ui.make.practice.MockExamStartActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:所有模考记录的详情
 */
public class CenterMockRecordDetailActivity extends BaseActivity {

    @BindView(R.id.knowTypeTitle)
    TextView knowTypeTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Menu position from the intent, 0 to 4 in the order CenterMockRecordActivity adds its rows.
     */
    private int typePos;
    private CenterMockRecordAdapter recordAdapter;
    /**
     * One-based number of the last page requested; refresh and onResume reset it to 1, and
     * load-more advances it before the call and steps it back on failure.
     */
    private int page;
    /**
     * Section key sent to the server and used to pick click routes: listen, read, speaking,
     * writing or all.
     */
    private String typeStr;
    /**
     * Rows shown by the adapter; loadData replaces or extends this list in place, and both click
     * handlers index it with the adapter position.
     */
    private List<PersonMockRecordData> mockRecordDataList;
    private String mTitle;
    private AppCompatTextView tvEmpty;

    public static void start(Context context, int position, String title) {
        Intent intent = new Intent(context, CenterMockRecordDetailActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Defaults: the first page and the all section, which stays in force for any position getArgs
     * does not map.
     */
    public CenterMockRecordDetailActivity() {
        page = 1;
        typePos = 0;
        typeStr = "all";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(io.dcloud.H58E83894.R.layout.activity_center_do_problem_record_layout);
    }

    @Override
    protected void initView() {
        super.initView();
        // mTitle comes from getArgs, so this relies on getArgs having run first.
        knowTypeTitle.setText(mTitle);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // A missing pos extra gives 0 and therefore the listen section.
        typePos = getIntent().getIntExtra("pos", 0);
        mTitle = getIntent().getStringExtra("title");
        // Example: the third menu row arrives as pos 2 and sets typeStr to speaking; a position
        // outside 0 to 4 matches no case and keeps the constructor's all.
        switch (typePos) {
            case 0:
                typeStr = "listen";
                break;
            case 1:
                typeStr = "read";
                break;
            case 2:
                typeStr = "speaking";
                break;
            case 3:
                typeStr = "writing";
                break;
            case 4:
                typeStr = "all";
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page, and loadData(false) then replaces the whole
                // list.
                page = 1;
                loadData(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mockRecordDataList = new ArrayList<>();
        recordAdapter = new CenterMockRecordAdapter(mockRecordDataList);
        // Only these two item views report child clicks; the child-click handler below tells them
        // apart by view id.
        recordAdapter.addChildClickViewIds(io.dcloud.H58E83894.R.id.tv_continue_or_show_more,
                io.dcloud.H58E83894.R.id.tv_begin_or_restart);
        recyclerView.setAdapter(recordAdapter);
        View view = LayoutInflater.from(this).inflate(io.dcloud.H58E83894.R.layout.empty_view, null);
        tvEmpty = view.findViewById(io.dcloud.H58E83894.R.id.tv_empty);
        tvEmpty.setText("暂无数据");
        // The adapter shows this view while the list holds no rows, for example after a refresh
        // that returns nothing.
        recordAdapter.setEmptyView(view);

        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and loadData undoes the step if the
                // request fails.
                page++;
                loadData(true);
            }
        });

        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After loadData every record's examType equals typeStr, so listen and read rows
                // pass the section name to MockExamType.getEnumByStr; tpoNumber must be a decimal
                // integer string or parseInt throws.
                PersonMockRecordData data = mockRecordDataList.get(position);
                // Rows in the all section match no case and do nothing on a plain tap; their
                // actions come from the child buttons.
                switch (typeStr) {
                    case "listen":
                        MockExamStartActivity.start(CenterMockRecordDetailActivity.this,
                                Integer.parseInt(data.getTpoNumber()), data.getId(), MockExamType.getEnumByStr(data.getExamType()),
                                data.getTitle());
                        break;
                    case "read":
                        MockExamStartActivity.start(CenterMockRecordDetailActivity.this,
                                Integer.parseInt(data.getTpoNumber()), data.getId(), MockExamType.getEnumByStr(data.getExamType()),
                                data.getTitle());
                        break;
                    case "speaking":
                    case "writing":
                        // Record type 1 marks an exam still in progress and opens the description
                        // screen in continue mode; any other value opens it in finished mode, and
                        // a null type throws here.
                        if (data.getType().equals("1")) {
                            //模考中
                            QuestionDescriptionActivity.Companion.show(CenterMockRecordDetailActivity.this,
                                    data.getTitle(), data.getExamType(), Integer.parseInt(data.getTpoNumber()), data.getId(), "examContinue", false, false);
                        } else {
                            //模考结束
                            QuestionDescriptionActivity.Companion.show(CenterMockRecordDetailActivity.this,
                                    data.getTitle(), data.getExamType(), Integer.parseInt(data.getTpoNumber()), data.getId(), "examFinish", false, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonMockRecordData data = mockRecordDataList.get(position);
                switch (view.getId()) {
                    case io.dcloud.H58E83894.R.id.tv_begin_or_restart:
                        // This button opens the description screen for the read type with record
                        // id 0 and the last flag set, whatever the row's section.
                        QuestionDescriptionActivity.Companion.show(CenterMockRecordDetailActivity.this, data.getTitle(), "read", Integer.parseInt(data.getTpoNumber()),
                                "0", "examFinish", false, true);
                        break;
                    case io.dcloud.H58E83894.R.id.tv_continue_or_show_more:
                        // In-progress records (type 1) are resumed through the server; any other
                        // record opens its detail view instead.
                        if (data.getType().equals("1")) {
                            // The record id is parsed to an int and continued with the fixed scope
                            // all; the returned StartMockResult says which section to resume.
                            HttpUtil.continueMock(Integer.parseInt(data.getId()), "all")
                                    .subscribe(new BaseObserver<BaseResult<StartMockResult>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            super.onSubscribe(d);
                                            // The loading indicator goes up on subscribe and comes
                                            // down in both onSuccess and onError.
                                            showLoading();
                                        }

                                        @Override
                                        protected void onSuccess(BaseResult<StartMockResult> result) {
                                            hideLoading();
                                            if (result.isSuccess()) {
                                                StartMockResult startMockResult = result.getData();
                                                // The server's section type, not typeStr, picks the
                                                // target; for listen and read the result object
                                                // itself is passed on after being marked as an
                                                // all-mock continuation carrying the row title.
                                                switch (startMockResult.getType()) {
                                                    case "listen":
                                                        startMockResult.setQuestionTitle(data.getTitle());
                                                        startMockResult.setAllMock(true);
                                                        startMockResult.setExamType("examContinue");
                                                        PracticeListenIndexActivity.Companion.show(CenterMockRecordDetailActivity.this, startMockResult);
                                                        break;
                                                    case "read":
                                                        startMockResult.setQuestionTitle(data.getTitle());
                                                        startMockResult.setAllMock(true);
                                                        startMockResult.setExamType("examContinue");
                                                        PracticeReadIndexActivity.Companion.show(CenterMockRecordDetailActivity.this, startMockResult);
                                                        break;
                                                    // Any other type is treated as speaking or writing;
                                                    // recordId and sid must be integer strings, and the
                                                    // final flag is true only when this list is the all
                                                    // section.
                                                    default:
                                                        //speaking, writing
                                                        MockSpokenWriteExerciseActivity.Companion.show(CenterMockRecordDetailActivity.this,
                                                                data.getTitle(), startMockResult.getType(), "examContinue",
                                                                Integer.parseInt(startMockResult.getRecordId()), 0,
                                                                Integer.parseInt(startMockResult.getSid()), typeStr.equals("all"));
                                                        break;
                                                }
                                            } else {
                                                // A rejected result shows the server's message after
                                                // the indicator has been cleared.
                                                ToastUtils.showShort(result.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            hideLoading();
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                    });
                        } else {
                            MockExamAllMakeDetailsActivity.Companion.show(CenterMockRecordDetailActivity.this, Integer.parseInt(data.getId()), data.getTitle());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void asyncUiInfo() {
        super.asyncUiInfo();
    }

    /**
     * Fetches the current page for typeStr: isAddData true appends it for load-more, false
     * replaces the list for refresh or resume. Example: with pages 1 and 2 shown, load-more sets
     * page to 3; an empty page 3 calls loadMoreEnd and leaves page at 3, while a failure sets it
     * back to 2 and marks the load as failed.
     */
    public void loadData(boolean isAddData) {
        HttpUtil.personMockRecord(typeStr, page)
                .subscribe(new BaseObserver<BaseResult<List<PersonMockRecordData>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Only a full reload shows the swipe spinner; load-more reports through
                        // the adapter's load-more state instead.
                        if (!isAddData) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<List<PersonMockRecordData>> result) {
                        if (result.isSuccess()) {
                            List<PersonMockRecordData> dataList = result.getData();
                            // Stamps each record with the list's section so the click handlers can
                            // read it back; a null list skips the loop.
                            for (int i = 0; dataList != null && i < dataList.size(); i++) {
                                dataList.get(i).setExamType(typeStr);
                            }
                            if (isAddData) {
                                // An empty or null page ends paging; the page counter is not
                                // rolled back.
                                if (dataList == null || dataList.size() == 0) {
                                    recordAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    mockRecordDataList.addAll(dataList);
                                    recordAdapter.notifyDataSetChanged();
                                    recordAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                // Replacement clears first, so a null result leaves an empty list
                                // and the empty view appears.
                                mockRecordDataList.clear();
                                if (dataList != null) {
                                    mockRecordDataList.addAll(dataList);
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                recordAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A rejected request rolls back the load-more increment so the retry
                            // asks for the same page.
                            if (isAddData) {
                                page--;
                                recordAdapter.getLoadMoreModule().loadMoreFail();
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            ToastUtils.showShort(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e.getLocalizedMessage());
                        // Errors get the same rollback as a rejected result but are only logged,
                        // with no toast.
                        if (isAddData) {
                            page--;
                            recordAdapter.getLoadMoreModule().loadMoreFail();
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, discarding any further pages loaded earlier.
        page = 1;
        loadData(false);
    }
}
