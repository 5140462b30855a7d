/*
 * Shows the detailed result of one mock exam as tabs over a ViewPager, one page per title entry in
 * the server reply. Callers use start, which stores title, sid, type and optionally id as Intent
 * extras, and getArgs reads them back under the same keys. asyncUiInfo requests the result detail
 * for the numeric sid and the type, shows a loading view while it waits and hides it on success or
 * error. Only a successful reply reaches initVpData, which builds the fragments and ties the tabs
 * to the pager.
 */
package io.dcloud.H58E83894.ui.make.mockexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.data.make.practice.MockExamResultData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.practice.fragment.MockResultDetailFragment;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MockResultDetailActivity extends BaseActivity {

    private String mTitle;
    private String mSid;
    private String mType;
    private String mId;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.titleTv)
    TextView titleTv;

    /**
     * Holds one page per title entry and is rebuilt on each successful load; its size also sets
     * the pager's offscreen page limit.
     */
    private List<Fragment> fragments;

    public static void start(Context mContext, String title, String sid, String type, String id) {
        Intent intent = new Intent(mContext, MockResultDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Without an id extra, getStringExtra("id") returns null, so mId stays null for this entry
     * point.
     */
    public static void start(Context mContext, String title, String sid, String type) {
        Intent intent = new Intent(mContext, MockResultDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        mTitle = getIntent().getStringExtra("title");
        mSid = getIntent().getStringExtra("sid");
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        super.initView();
        titleTv.setText(mTitle);
    }

    @Override
    protected void asyncUiInfo() {
        super.asyncUiInfo();
        // mSid must hold a decimal integer, because Integer.parseInt throws NumberFormatException
        // for null or non-numeric text. For example, "12" becomes 12, while an empty sid fails
        // before any request is sent.
        HttpUtil.mockExamResultDetail(Integer.parseInt(mSid), mType).subscribe(new BaseObserver<BaseResult<MockExamResultData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoading();
            }

            @Override
            protected void onSuccess(BaseResult<MockExamResultData> result) {
                hideLoading();
                // A reply that reports failure only hides the loading view, so the pager gets no
                // adapter and no tabs appear.
                if (result.isSuccess()) {
                    MockExamResultData data = result.getData();
                    initVpData(data);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    private void initVpData(MockExamResultData data) {
        List<MockExamResultData.MyTitle> titleList = data.getTitleList();
        // Labels come from the same list as the fragments, so tab i and fragment i refer to the
        // same title entry. A null titleList gives no labels, and the loop then builds no
        // fragments.
        List<String> list = transTitleList(titleList);

        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each page receives the numeric sid, its title entry's id, the type and the activity
            // title.
            fragments.add(MockResultDetailFragment.newInstance(Integer.parseInt(mSid), titleList.get(i).getId(), mType, mTitle));
        }

        // Setting the limit to the page count keeps every created page alive. With three titles
        // the limit is 3, so switching tabs never recreates a page.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, list));
        // This runs after setAdapter so that the TabLayout builds its tabs from an adapter that is
        // already attached.
        tabs.setupWithViewPager(viewpager);
    }

    private List<String> transTitleList(List<MockExamResultData.MyTitle> list) {
        List<String> list1 = new ArrayList<>();
        // The null check sits in the loop condition, so a null list yields an empty list instead
        // of an exception.
        for (int i = 0; list != null && i < list.size(); i++) {
            list1.add(list.get(i).getTitle());
        }
        return list1;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_mock_result_detail_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_result_detail_layout);
        // Binding comes after setContentView so that the tabs, pager and title views can be found
        // in the inflated layout.
        ButterKnife.bind(this);
    }
}
