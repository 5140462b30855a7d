/*
 * Shows the user's paged list of test records and opens the matching report when a row is tapped.
 * bindData fetches one page through HttpUtil.getMeasureRecord and turns the raw JSON body into
 * MyMeasureRecordDataItem rows. The base list activity hands those rows to MyMeasureRecordAdapter,
 * and the click handler reads each row's type to choose the next screen. TYPE_RECORD_LEVEL is the
 * marker shared by the mapper, the adapter and the click handler.
 */
package io.dcloud.H58E83894.ui.center.measurerecord;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.base.NewBaseListActivity;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.center.MyMeasureRecordAbilityData;
import io.dcloud.H58E83894.data.center.MyMeasureRecordDataItem;
import io.dcloud.H58E83894.data.center.MyMeasureRecordLevelData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.measure.language.result.MeasureLanguageResultActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.analysis.LevelReportActivity;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.JsonUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class MyMeasureRecordActivity extends NewBaseListActivity<MyMeasureRecordDataItem> {
    /**
     * Type given to the one row built from the level record; the adapter and the click handler
     * compare against it, and rows with any other type are treated as ability tests.
     */
    public static final int TYPE_RECORD_LEVEL = 0x66;

    @Override
    protected QuikRecyclerAdapter<MyMeasureRecordDataItem> getBaseAdapter() {
        return new MyMeasureRecordAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected Observable<List<MyMeasureRecordDataItem>> bindData(int page) {
        List<MyMeasureRecordDataItem> dataItems = new ArrayList<>();
        return HttpUtil.getMeasureRecord(page)
                .map(new Function<ResponseBody, List<MyMeasureRecordDataItem>>() {
                    @Override
                    public List<MyMeasureRecordDataItem> apply(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        MyMeasureRecordDataItem itemData;
                        // The body is checked as text before parsing: when it contains an empty
                        // level array, it is parsed as MyMeasureRecordAbilityData and only ability
                        // rows are produced.
                        if (string.contains("\"level\":[]")) {
                            MyMeasureRecordAbilityData data = JsonUtil.fromJson(string, MyMeasureRecordAbilityData.class);
                            // A null parse result returns the list as it stands, so the page gets
                            // no rows rather than an error.
                            if (data == null) {
                                return dataItems;
                            }
                            if (data.getAbility() != null && data.getAbility().size() > 0) {
                                dataItems.addAll(data.getAbility());
                            }
                        } else {
                            MyMeasureRecordLevelData data = JsonUtil.fromJson(string, MyMeasureRecordLevelData.class);
                            if (data == null) {
                                return dataItems;
                            }
                            // A level row is added only when the record has a creation time, since
                            // that timestamp is the only field the row carries besides its type.
                            if (!TextUtils.isEmpty(data.getLevel().getCreateTime())) {
                                itemData = new MyMeasureRecordDataItem();
                                // createTime holds seconds, so it is multiplied by 1000 for
                                // milliseconds: "1600000000" becomes 1600000000000 ms before
                                // formatting, with two spaces between date and time; a non-numeric
                                // value makes parseLong throw and fails the Observable.
                                itemData.setCreateTime(DateUtils.formatDate(Long.parseLong(data.getLevel().getCreateTime()) * 1000, "yyyy-MM-dd  HH:mm:ss"));
                                itemData.setType(TYPE_RECORD_LEVEL);
                                dataItems.add(itemData);
                            }
                            // Ability rows are appended after the level row, so a level record,
                            // when present, comes first in the page.
                            if (data.getAbility() != null && data.getAbility().size() > 0) {
                                dataItems.addAll(data.getAbility());
                            }
                        }
                        Log.e("测试", string);
                        return dataItems;
                    }
                });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        MyMeasureRecordDataItem testId = (MyMeasureRecordDataItem) adapter.getData().get(position);
        if (testId.getType() == TYPE_RECORD_LEVEL) {
            forword(LevelReportActivity.class);
        } else {
            MeasureLanguageResultActivity.start(this, testId.getTestId());
        }


    }

    @Override
    protected String getBaseTitle() {
        return "测评记录";
    }
}
