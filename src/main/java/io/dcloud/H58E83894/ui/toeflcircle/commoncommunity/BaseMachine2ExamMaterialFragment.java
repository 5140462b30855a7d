/*
 * Shows a paged list of downloadable material entries for the category given as sid, fetching each
 * page through HttpUtil.MaryList and unwrapping it from its BaseResult. The fragment must be built
 * with newInstance, because init reads sid, adapterType and title back from those arguments before
 * any page is requested. adapterType picks one of two row adapters, and a tapped row opens
 * CommunitysDetailActivity with that entry's id. Each resume refreshes the list, but only once the
 * layout manager exists.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.DownloadData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 考试资料 or 机经 or 托福机经
 */
public class BaseMachine2ExamMaterialFragment extends BaseListFragment<DownloadData> {

    public static int DOC_INFO_CATID_MACHINE = 667;
    public static int DOC_INFO_CATID_EXAM_REVIEW = 668;

    //两个适配器
    public static int TYPE_ADAPTER_TOEFL = 100;
    public static int TYPE_ADAPTER_EXAM = 101;

    public static int DOC_INFO_CATID_EXAM_INFO = 138;//考试相关信息
    public static int DOC_INFO_CATID_EXAM_PRE = 139;//考前预测
    public static int DOC_INFO_CATID_TI_FEN = 140;//TPO 题分

    private String title;
    private int sid;
    //是TPO 机经还是 考试资料
    private int adapterType;

    private LinearLayoutManager mManager;

    public static BaseMachine2ExamMaterialFragment newInstance(int sid,int adapterType,String title) {

        Bundle args = new Bundle();
        args.putInt("sId", sid);
        args.putInt("adapterType", adapterType);
        args.putString("title", title);

        BaseMachine2ExamMaterialFragment fragment = new BaseMachine2ExamMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // These keys must match the ones written in newInstance; a missing int key reads as 0.
        sid = arguments.getInt("sId");
        adapterType = arguments.getInt("adapterType");
        title = arguments.getString("title");
    }


    @Override
    protected Observable<List<DownloadData>> bindData(int page) {
        // The map drops the BaseResult wrapper so the base list only sees the entries; page is
        // passed through unchanged.
        return HttpUtil.MaryList(sid, page).map(new Function<BaseResult<List<DownloadData>>, List<DownloadData>>() {
            @Override
            public List<DownloadData> apply(BaseResult<List<DownloadData>> result) throws Exception {
                return result.getData();
            }
        });
    }

    @Override
    protected QuikRecyclerAdapter<DownloadData> getBaseAdapter() {
        // Only 100 selects ToeflMachineAdapter; every other value, including TYPE_ADAPTER_EXAM and
        // a missing argument read as 0, falls through to ExamInfoAdapter.
        if(adapterType == TYPE_ADAPTER_TOEFL){
            return new ToeflMachineAdapter();
        }else {
            return new ExamInfoAdapter();
        }
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The row is read back from the adapter's data by position and cast, and a null entry
        // opens nothing.
        DownloadData content=(DownloadData) adapter.getData().get(position);
        if(content!=null){
            CommunitysDetailActivity.startCommunity(getActivity(),content.getId());
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Storing the manager here is what lets _onResume_ tell that the list has been set up.
        return mManager = new LinearLayoutManager(getActivity());
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // mManager stays null until getLayoutManager runs, so a resume before that skips the
        // refresh.
        if (mManager != null) {
            setBaseListRefresh();
        }
    }
}
