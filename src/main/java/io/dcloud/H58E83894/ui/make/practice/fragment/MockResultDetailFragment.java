/*
 * Loads a mock exam result detail from the server and shows one page per question in a ViewPager,
 * with a horizontal strip of numbered title tiles above it. Arguments stored by newInstance are
 * read in getArgs into fields that the request in onViewCreated uses. The response builds the tile
 * list and the page fragments in one loop in initRv, so tile i and page i always refer to the same
 * question. Tile clicks move the pager and page changes move the tile selection. The request's
 * Disposable is kept so onDestroyView can cancel it.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.data.make.practice.MockExamResultData;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResultTitleData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.adapter.MockResultFragmentTitleAdapter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MockResultDetailFragment extends BaseFragment {

    private MockResultFragmentTitleAdapter titleAdapter;

    /**
     * All four values travel through the fragment arguments, so they are restored along with the
     * fragment.
     */
    public static MockResultDetailFragment newInstance(int sid, String id, String type, String title) {
        MockResultDetailFragment mockResultDetailFragment = new MockResultDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sid", sid);
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("mTitle", title);
        mockResultDetailFragment.setArguments(bundle);
        return mockResultDetailFragment;
    }

    private int mSid;
    private String mId,mType,mTitle;
    private List<MockResultTitleData> titleDataList;
    @Override
    protected void getArgs() {
        super.getArgs();
        // sid falls back to 0 when missing; the three strings stay null if they were never put.
        mSid = getArguments().getInt("sid",0);
        mId = getArguments().getString("id");
        mType = getArguments().getString("type");
        mTitle = getArguments().getString("mTitle");
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mock_result_detail_layout,container,false);
    }

    private RecyclerView topRv;
    private ViewPager viewPager;
    private Disposable resultDisposable;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topRv = view.findViewById(R.id.topRv);
        viewPager = view.findViewById(R.id.viewPager);

        titleAdapter = new MockResultFragmentTitleAdapter();
        topRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        topRv.setAdapter(titleAdapter);

        // Tile 0 is selected before any data arrives, matching the pager's first page.
        titleAdapter.setSelectPos(0);
        // Tile clicks jump without animation; the page change listener then sets the same
        // selection again, which does no harm.
        titleAdapter.setOnItemClickListener((adapter, view1, position) -> {
            titleAdapter.setSelectPos(position);
            titleAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(position,false);
        });
        //请求数据
        HttpUtil.mockExamResultDetail(mSid, mId, mType)
                .subscribe(new BaseObserver<BaseResult<MockExamResultData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so onDestroyView can dispose the request if the view is destroyed
                        // before the response comes back.
                        resultDisposable = d;
                    }

                    @Override
                    protected void onSuccess(BaseResult<MockExamResultData> result) {
                        // A response that is not successful leaves the strip and the pager empty.
                        if (result.isSuccess()){
                            MockExamResultData data = result.getData();
                            initRv(data);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing and clearing the handle keeps a late response from reaching initRv after the
        // views are gone.
        if (resultDisposable != null) {
            resultDisposable.dispose();
            resultDisposable = null;
        }
        super.onDestroyView();
    }

    private List<Fragment> fragments;

    /**
     * Null data leaves the views untouched; the lists are rebuilt from scratch on each call.
     */
    private void initRv(MockExamResultData data) {
        if (data != null){
            titleDataList = new ArrayList<>();
            fragments = new ArrayList<>();
            List<MockExamResultData.QuestionList> questionLists = data.getQuestionList();
            // The null check sits in the loop condition, so a missing question list gives zero
            // tiles and zero pages rather than an exception.
            for (int i = 0; questionLists != null && i < questionLists.size(); i++) {
                MockExamResultData.QuestionList questionList = questionLists.get(i);
                // Tile numbers are 1-based: the question at index 0 gets tile 1. A blank answer
                // type maps to 0, otherwise it is parsed, so "1" gives 1; a non-numeric value
                // throws NumberFormatException.
                titleDataList.add(new MockResultTitleData(i+1, TextUtils.isEmpty(questionList.getMyAnswer().getAnswerType()) ? 0 : Integer.parseInt(questionList.getMyAnswer().getAnswerType())));
                fragments.add(MockResultQuestionFragment.getInstance(questionList,mType,data.getArticle(),mTitle));
            }
            titleAdapter.setNewData(titleDataList);

            // The limit equals the page count, so every question page stays created; with 10
            // questions all 10 fragments keep their state while swiping.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),fragments));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the strip in step with swipes; the whole strip is redrawn rather than
                    // only the two tiles that changed.
                    titleAdapter.setSelectPos(position);
                    titleAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }
}
