/*
 * Shows the listening-practice records stored in the local database as one list and reopens a
 * practice session when a row is tapped. The data comes from a single query with the fixed type
 * 38, emitted once, and load-more is switched off. A tap builds a request body from the record and
 * hands it to the practice home screen.
 */
package io.dcloud.H58E83894.ui.center.record.listen;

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
 * 听力练习
 */
public class ListenPracticeRecordFragment extends BaseListFragment<RecordData> {
    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, final int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The record id is stored as a string and parsed here, so a non-numeric id throws
        // NumberFormatException. The question type is fixed at 38, the same value the query below
        // uses.
        RecordData bean = (RecordData) adapter.getItem(position);
        OrderPracticeBodyBean body = new OrderPracticeBodyBean();
        body.setId(Integer.parseInt(bean.getId()));
        body.setTitle(bean.getName());
        body.setTpoLabel(bean.getCatName());
        body.setQuestionType(38);
        body.setContentTitle(bean.getName());
        ReadAndListenHomeActivity.Companion.show(getContext(), body);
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
        return Observable.create(new ObservableOnSubscribe<List<RecordData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordData>> e) throws Exception {
                // A query failure goes to onError. onComplete follows in both cases, but after
                // onError the emitter has already terminated, so the call has no further effect.
                try {
                    List<RecordData> data = DBQueryHelper.INSTANCE.queryRecordListenOrRead(38);
                    e.onNext(data);
                } catch (Exception e1) {
                    e.onError(e1);
                }
                e.onComplete();
            }
        });
    }

    @Override
    protected Boolean isLoadMore() {
        return false;
    }
}
