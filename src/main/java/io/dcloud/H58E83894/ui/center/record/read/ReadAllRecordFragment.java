/*
 * Shows one tab of reading-practice records from the local database and reopens a practice session
 * for a tapped row. The factory stores a type string in the fragment arguments, and init parses it
 * to an int. bindData then picks the queries: type 1 merges the 187 query with the OG query, type
 * 2 uses only the 187 query, and any other value uses only the OG query. Rows reuse the
 * listening-practice adapter, and load-more is off.
 */
package io.dcloud.H58E83894.ui.center.record.read;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.RecordData;
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.ui.center.record.adapter.ListenPracticeRecordAdapter;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenHomeActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 阅读练习
 */
public class ReadAllRecordFragment extends BaseListFragment<RecordData> {


    /**
     * Parsed from the arguments in init; it selects the query branch in bindData.
     */
    private int type;

    /**
     * The type goes into the arguments bundle rather than straight into a field, so Android keeps
     * it when it recreates the fragment.
     */
    public static ReadAllRecordFragment getInstance(String type) {
        ReadAllRecordFragment result = new ReadAllRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        result.setArguments(args);
        return result;
    }

    @Override
    protected void init() {
        super.init();
        // Turns "2" into 2. If the arguments are missing or the type is not numeric, this throws.
        type = Integer.parseInt(getArguments().getString("type"));
    }

    @Override
    protected QuikRecyclerAdapter<RecordData> getBaseAdapter() {
        return new ListenPracticeRecordAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Observable<List<RecordData>> bindData(final int pageIndex) {
        if (type == 1) {
            return Observable.create(new ObservableOnSubscribe<List<RecordData>>() {
                @Override
                public void subscribe(ObservableEmitter<List<RecordData>> e) throws Exception {
                    try {
                        List<RecordData> data2 = DBQueryHelper.INSTANCE.queryRecordListenOrRead(187);
                        List<RecordData> data3 = DBQueryHelper.INSTANCE.queryRecordOG();
                        // The first list is extended in place, so OG records follow the 187
                        // records; for example, 3 rows plus 2 rows give 5 rows in one emission.
                        data2.addAll(data3);
                        e.onNext(data2);
                    } catch (Exception e1) {
                        e.onError(e1);
                    }
                    // onComplete runs even after onError, but the terminated emitter ignores it.
                    e.onComplete();
                }
            });
        } else if (type == 2) {
            return Observable.create(new ObservableOnSubscribe<List<RecordData>>() {
                @Override
                public void subscribe(ObservableEmitter<List<RecordData>> e) throws Exception {
                    try {
                        List<RecordData> data2 = DBQueryHelper.INSTANCE.queryRecordListenOrRead(187);
                        e.onNext(data2);
                    } catch (Exception e1) {
                        e.onError(e1);
                    }
                    e.onComplete();
                }
            });
        } else {
            return Observable.create(new ObservableOnSubscribe<List<RecordData>>() {
                @Override
                public void subscribe(ObservableEmitter<List<RecordData>> e) throws Exception {
                    try {
                        List<RecordData> data = DBQueryHelper.INSTANCE.queryRecordOG();
                        e.onNext(data);
                    } catch (Exception e1) {
                        e.onError(e1);
                    }
                    e.onComplete();
                }
            });
        }
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, final int position) {
        super.setOnListItemClickListener(adapter, view, position);
        RecordData bean = (RecordData) adapter.getItem(position);
        OrderPracticeBodyBean body = new OrderPracticeBodyBean();
        // The question type comes from each record rather than a fixed value, so a merged list
        // reopens every record with its own type. A non-numeric id throws when parsed.
        body.setId(Integer.parseInt(bean.getId()));
        body.setTitle(bean.getName());
        body.setQuestionType(bean.getPracticeType());
        body.setTpoLabel(bean.getCatName());
        body.setContentTitle(bean.getName());
        ReadAndListenHomeActivity.Companion.show(getContext(), body);

    }

    @Override
    protected Boolean isLoadMore() {
        return false;
    }
}
