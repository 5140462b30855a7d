/*
 * Screen with a banner and a list of raise-points lessons, loaded through the presenter.
 * onCreateFragment inflates and binds the views, then builds the adapter, the refresh listener and
 * the presenter. Each resume and each pull-to-refresh asks the presenter for data, which returns
 * through showBannerView and showRaisePointView. bannerDatas is shared between showBannerView and
 * the banner click handler, which indexes it by the clicked position.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privetix.http.api.HeadUrlUtil;
import com.youth.banner.Banner;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.prelesson.BannerData;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.prelesson.UpdateCourseMoreActivity;
import io.dcloud.H58E83894.ui.prelesson.detail.UpdateCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RaisePointsLessonFragment extends BaseCoreFragment implements PreLessonConstruct.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.class_raise_rv)
    RecyclerView classRaiseRv;
    /**
     * Holds the ButterKnife binding so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.fast_over)
    SwipeRefreshLayout fastOver;
    private PreLessonLiveAdapter preLessonRaiseAdapter;
    private PreLessonPresenter preLessonPresenter;
    /**
     * The last banner list received. Click positions index into it, so it must stay in the same
     * order as the image URL list given to the banner.
     */
    private List<BannerData> bannerDatas;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_raise_points_lesson);
        unbinder = ButterKnife.bind(this, view);
        // initView uses the bound views, so binding must happen first.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base class as well, replacing unbinder with this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        initAdapter();
        fastOver.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter field is read only when a refresh fires, so creating it after the
                // listener is set still works.
                preLessonPresenter.getPaiseClassData();
            }
        });
        preLessonPresenter = new PreLessonPresenter();
        // The presenter must exist before _onResume_, which calls getPaiseClassData on it.
        setPresenter(preLessonPresenter);
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // Reloads on every resume, not only the first.
        preLessonPresenter.getPaiseClassData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed.
        unbinder.unbind();
    }

    private void initAdapter() {
        initClassRaiseAdapter();
    }

    private void initClassRaiseAdapter() {
        preLessonRaiseAdapter = new PreLessonLiveAdapter();
        // Tapping a lesson opens its detail screen using the tapped item's id.
        preLessonRaiseAdapter.setOnItemClickListener((adapter, view, position) -> {
            LessonData data = ((LessonData) adapter.getData().get(position));
            UpdateCourseDetailActivity.startToeflDetail(getContext(), data.getId());
        });
        classRaiseRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classRaiseRv.setNestedScrollingEnabled(false);
        classRaiseRv.setAdapter(preLessonRaiseAdapter);
    }


    private void clickable() {
        classRaiseRv.setEnabled(true);
    }

    private void initBanner(List<String> strings) {
        new BannerHelper(banner, strings, new BannerHelper.OnBannerClick() {
            @Override
            public void setBannerClick(int position) {
                // A banner with an id opens that lesson's detail. Without an id it opens
                // DealActivity with the banner's url, or with HeadUrlUtil.BAI_DU_SHANG_QIAO when
                // the url is also empty. For example, an empty id with an empty url opens that
                // fixed page titled with the banner title.
                if (TextUtils.isEmpty(bannerDatas.get(position).getId())) {
                    if (TextUtils.isEmpty(bannerDatas.get(position).getUrl())) {
                        DealActivity.startDealActivity(getBaseActivity(), bannerDatas.get(position).getTitle(), HeadUrlUtil.BAI_DU_SHANG_QIAO);
                    } else {
                        DealActivity.startDealActivity(getBaseActivity(), bannerDatas.get(position).getTitle(), bannerDatas.get(position).getUrl());
                    }
                } else {
                    UpdateCourseDetailActivity.startToeflDetail(RaisePointsLessonFragment.this.getContext(), bannerDatas.get(position).getId());
                }
            }
        });
    }

    @OnClick(R.id.tv_show_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_more:
                UpdateCourseMoreActivity.startToeflLesson(getActivity());
                break;
        }
    }

    @Override
    public void showBannerView(List<BannerData> data) {
        // A response that arrives while the fragment is not visible is dropped, and the refresh
        // indicator is left as it is.
        if (!isVisible()) {
            return;
        }
        // Stops the pull-to-refresh spinner; this is the only place that does so.
        fastOver.setRefreshing(false);
        bannerDatas = data;
        List<String> strings = new ArrayList<>();
        // Each image path gets the base host prefix, in the same order as bannerDatas, so a click
        // position maps back to its banner record.
        for (BannerData datum : data) {
            strings.add(HeadUrlUtil.TOEFLURL + datum.getImage());
        }
        clickable();
        // A new BannerHelper is built for every response.
        initBanner(strings);
    }

    @Override
    public void showRaisePointView(List<LessonData> data) {
        if (!isVisible()) {
            return;
        }
        // Replaces the list contents with the new course list.
        preLessonRaiseAdapter.setNewData(data);
    }
}
