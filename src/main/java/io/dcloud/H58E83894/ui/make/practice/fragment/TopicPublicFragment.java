/*
 * Lists the child topics under one parent id, using BaseListFragment for loading and display.
 * getInstance stores a type and an id in the arguments, and init reads them back. bindData loads
 * the whole list on the first page only, on a new thread. Pull-to-refresh is turned off and
 * isLoadMore returns false, so the list is a single page. Tapping an item's ly_question_main view
 * opens TopicCollectionActivity, but only for four type values.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.data.TopicBean;
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper;
import io.dcloud.H58E83894.ui.make.practice.TopicCollectionActivity;
import io.dcloud.H58E83894.ui.make.practice.adapter.TopicPublicFragmentAdapter;
import io.dcloud.H58E83894.utils.SharedPref;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 散点通用Item页面
 */
public class TopicPublicFragment extends BaseListFragment<TopicBean> {
    private int                     mType;
    private int                     id;
    private TopicPublicFragmentAdapter fragmentAdapter;

    /**
     * The first parameter is stored under the key "type" and later read as mType.
     */
    public static TopicPublicFragment getInstance(int title, int id) {
        TopicPublicFragment myRecordFragment = new TopicPublicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", title);
        bundle.putInt("id", id);
        myRecordFragment.setArguments(bundle);
        return myRecordFragment;
    }

    @Override
    protected void init() {
        super.init();
        // These read back the values put in the bundle by getInstance.
        mType = getArguments().getInt("type");
        id = getArguments().getInt("id");
        if (SharedPref.isDarkModel())
            setContainerBgColor(R.color.color_black);
        else
            setContainerBgColor(R.color.bg_white_dark);
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // 把下拉刷新关闭
        swRefresh.setEnabled(false);
    }

    @Override
    protected void setOnListItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemChildClickListener(adapter, view, position);
        switch (view.getId()) {
            case R.id.ly_question_main:
                // Only these four type values open the collection screen, and for any other type
                // the tap does nothing.
                if(mType == 38 || mType == 102 || mType == 150 || mType == 187) {
                    TopicBean data = (TopicBean) adapter.getData().get(position);
                    LogUtils.dTag(TAG + ",mType=" + mType,"点击了: "+data.toString());
                    TopicCollectionActivity.start(getContext(), (TopicBean) adapter.getData().get(position),mType);
                }
                break;
        }
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
    }

    @Override
    protected QuickMultiItemRecyclerAdapter<TopicBean> getBaseAdapter() {
        // The adapter starts with no data because rows arrive through bindData. Registering the
        // child view id is what makes taps on it reach setOnListItemChildClickListener.
        fragmentAdapter = new TopicPublicFragmentAdapter(null);
        fragmentAdapter.addChildClickViewIds(R.id.ly_question_main);//单独把item的某个组件 添加点击事件
        return fragmentAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected Observable<List<TopicBean>> bindData(final int page) {
        return Observable.create(new ObservableOnSubscribe<List<TopicBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TopicBean>> emitter) throws Exception {
                // Any page after the first emits an empty list. With load-more disabled, this
                // keeps the list to the first page's results.
                if (page > 1) {
                    emitter.onNext(new ArrayList<>());
                } else {
                    // Type 187 uses the general child-topic query, and every other type uses the
                    // listening variant, both keyed by the same parent id.
                    if(mType!=187){
                        List<TopicBean> questionIds = PracticeDataHelper.getChildTopicTitleAndNumForListen(id);
                        emitter.onNext(questionIds);
                    }
                    else{
                        List<TopicBean> questionIds = PracticeDataHelper.getChildTopicTitleAndNum(id);
                        emitter.onNext(questionIds);
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Boolean isLoadMore() {
        return false;
    }
}
