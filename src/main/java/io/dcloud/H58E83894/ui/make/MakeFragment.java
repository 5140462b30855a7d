/*
 * Home screen of the practice area: it shows a short camp list, the user's avatar, exam target,
 * study days and today-task progress, and sends each tile to its own screen. MakePresenter is
 * created in onCreateFragment. It fetches camp data once, and fetches user data when the page
 * becomes visible, on each resume and on each true "login_info" bus event, answering through the
 * View methods below. Every tile click passes through onViewClicked. That method drops all clicks
 * once camp loading has failed and asks for login on every tile but "more". Storage-using tiles
 * also pass through checkPermission before their screen opens.
 */
package io.dcloud.H58E83894.ui.make;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.service.UploadUserDataService;
import io.dcloud.H58E83894.ui.information.ResearchActivity;
import io.dcloud.H58E83894.ui.make.lexicalResource.SpokenCorrectActivity;
import io.dcloud.H58E83894.ui.make.lexicalResource.WriteCorrectActivity;
import io.dcloud.H58E83894.ui.make.measure.MeasureActivity;
import io.dcloud.H58E83894.ui.make.mockexam.MockExamActivity;
import io.dcloud.H58E83894.ui.make.practice.PracticeMainActivity;
import io.dcloud.H58E83894.ui.make.todaytask.TodayTaskActivity;
import io.dcloud.H58E83894.ui.make.triancamp.CampMoreActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.dcloud.H58E83894.ui.prelesson.mian.PreLessonOpenAdapter;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.CircleImageView;
import io.dcloud.H58E83894.weiget.ProgressScore;
import io.dcloud.H58E83894.word.WordPackageActivity;
import io.dcloud.H58E83894.word.content.WordHomeActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MakeFragment extends BaseCoreFragment implements MakeConstruct.View {


    /**
     * The camp request asks for page 1 with a page size of 4 in category "706". All three values
     * go to getTrainingCampData as strings.
     */
    private String page ="1"; //默认是第一页
    private String pageSize = "4";
    private String catId = "706";
    @BindView(R.id.iv_head_make)
    CircleImageView ivHead;
    @BindView(R.id.open_more)
    TextView openMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder;
    @BindView(R.id.fast_over)ScrollView fastOver;
    /**
     * Backs the camp list. showTrainingCampView fills it, and its item clicks open the camp detail
     * screen.
     */
    private PreLessonOpenAdapter adapterCamp;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.tv_target_score)
    TextView tvTargetScore;
    @BindView(R.id.tv_set_target)
    TextView tvSetTarget;
    @BindView(R.id.ly_research)
    ConstraintLayout lyResearch;
    @BindView(R.id.tv_today_task_process)
    TextView tvTodayTaskProcess;
    @BindView(R.id.pb_today_task)
    ProgressScore pbTodayTask;
    @BindView(R.id.tv_learn_days_num)
    TextView tvLearnDaysNum;
    /**
     * Set in initSetting, so it is null until onCreateFragment has run; setUserVisibleHint guards
     * against that.
     */
    private MakePresenter makePresenter;
    /**
     * Subscription to the "login_info" bus event. It is made in initSetting and disposed in
     * onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        // Views must be bound here, before initRv and initSetting touch rvList and the other
        // fields.
        View view = setContentView(R.layout.frag_make_layout);
        ButterKnife.bind(this, view);
        initRv();
        initSetting();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateFragment has created the presenter, so the
        // fetch and the sync happen only once it exists.
        if (isVisibleToUser&&makePresenter!=null){
            makePresenter.getUserData();
            // Starts UploadUserDataService each time the page becomes visible.
            startSyncUserData();//同步数据
        }
    }

    private void initSetting() {
        // Takes the list out of nested scrolling.
        rvList.setNestedScrollingEnabled(false);
        makePresenter = new MakePresenter();
        setPresenter(makePresenter);
        // The camp request is sent once per fragment creation. If it fails, the presenter calls
        // isInitOk(false), which locks the tiles.
        makePresenter.getTrainingCampData(catId, page, pageSize);
        // A true value refetches user info and a false value is ignored here. The logged-out UI
        // comes from a failed getUserData call instead.
        disposable = RxBus.get().register("login_info", Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                if (b) {
                    makePresenter.getUserData();
                }
            }
        });
    }

    private void initRv() {
        adapterCamp = new PreLessonOpenAdapter(R.layout.item_prelesson_open,false,true);
        rvList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapterCamp);
        // The tapped LessonData is read before the login check. A logged-out tap returns without
        // opening anything; a logged-in tap opens CampDetailActivity with the item's id.
        adapterCamp.setOnItemClickListener((adapter, view, position) -> {
            LessonData data = (LessonData) adapter.getData().get(position);
            if (needLogin())return;
            CampDetailActivity.start(getBaseActivity(),data.getId());
        });

    }

    @Override
    public void showTrainingCampView(List<LessonData> data) {
        // The "more" link becomes clickable as soon as any camp result arrives, whatever the list
        // holds.
        openMore.setEnabled(true);
        adapterCamp.setNewData(data);
    }

    @Override
    public void isInitOk(boolean initOk) {
        // A false value makes onViewClicked ignore every tile until isInitOk(true) is called.
        isInitOk = initOk;
    }

    @Override
    public void showUserInfo(UserNewData data) {
        // A null or empty image path falls back to the built-in portrait. Any other path is
        // appended to HeadUrlUtil.TOEFLURL and loaded as a circular image.
        if (TextUtils.isEmpty(data.getImage())){
            ivHead.setImageResource(R.mipmap.ic_portrait);
        }else{
            GlideUtil.loadCircleImage(ivHead, HeadUrlUtil.TOEFLURL+data.getImage());
        }
        // A research value of 1 shows the plan block with exam date and target score and hides the
        // set-target link. Any other value does the opposite.
        if (data.getResearch()==1){
            lyResearch.setVisibility(View.VISIBLE);
            tvSetTarget.setVisibility(View.GONE);
            tvTestTime.setText(data.getPlan_date());
            tvTargetScore.setText(data.getPlan_score());
        }else{
            lyResearch.setVisibility(View.GONE);
            tvSetTarget.setVisibility(View.VISIBLE);
        }
        // The day count is drawn in the login_tab_indicator colour between two plain text pieces;
        // for example, 12 days shows the number 12 in that colour.
        SpannableStringBuilder builder =  new SpanUtils().append("累计学习天数 ").append(""+data.getTaskDays()).setForegroundColor(getContext().getResources().getColor(R.color.login_tab_indicator)).append(" 天").create();
        tvLearnDaysNum.setText(builder);
        // The task count is always shown out of 4; for example, 3 completed tasks give "(3/4)".
        tvTodayTaskProcess.setText("("+data.getComplete_num()+"/4)");
        // The bar animates only when the completed count changes to a nonzero value. With taskNum
        // at 1, a count of 3 animates to 3 and a repeated 3 does nothing. A count of 0 leaves
        // taskNum and the bar unchanged while the text shows (0/4).
        if (taskNum!=data.getComplete_num()&&data.getComplete_num()!=0){
            taskNum = data.getComplete_num();
            pbTodayTask.setProgressAndStartAnim(taskNum);
        }

    }

    @Override
    public void showUnLoginUI() {
        // Logged-out state: default avatar, set-target link, and 0/4 progress set without
        // animation. taskNum is reset to 0 to match the bar.
        GlideUtil.load(R.drawable.home_person_pic,ivHead);
        lyResearch.setVisibility(View.GONE);
        tvSetTarget.setVisibility(View.VISIBLE);
        tvTodayTaskProcess.setText("("+0+"/4)");
        pbTodayTask.setProgress(0);
        taskNum = 0;
    }


    /**
     * Starts true so the tiles work before the camp request answers. Only isInitOk changes it.
     */
    private boolean isInitOk = true ;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscription lives as long as the fragment, not just its view, so it is disposed
        // here rather than in onDestroyView.
        disposable.dispose();
    }

    @OnClick({R.id.ly_mock_examination, R.id.ly_spoken, R.id.ly_write, R.id.ly_words,R.id.ly_listen_practice,R.id.ly_read_practice,
            R.id.ly_speak_practice,R.id.ly_today_task, R.id.open_more,R.id.ly_test,R.id.tv_set_target,R.id.ly_write_practice})
    public void onViewClicked(View view) {
        // Once camp loading has failed, every tile, "more" included, is ignored.
        if (!isInitOk) return;//如果首页数据没有准备好，那么首页的其他功能不允许访问
        switch (view.getId()) {
            case R.id.ly_mock_examination:
                // The codes passed to checkPermission work this way: 0 and 1 choose fixed screens,
                // and any other value (38, 187, 102 and 150 below) is handed to
                // PracticeMainActivity as its type.
                if (needLogin())return;
                checkPermission(0);
                break;
            case R.id.ly_words:
                if (needLogin())return;
                // With no saved word category the word package screen opens; otherwise the word
                // home screen opens.
                if (TextUtils.isEmpty(SharedPref.getWordCategoryId())){
                    forword(WordPackageActivity.class);
                }else{
                    forword(WordHomeActivity.class);
                }

                break;
            case R.id.ly_spoken:
                if (needLogin())return;
                checkPermission(1);
                break;
            case R.id.ly_write:
                if (needLogin())return;
                forword(WriteCorrectActivity.class);
                break;
            // This is the one tile that opens without a login check.
            case R.id.open_more:
                //更多练习跳转
                forword(CampMoreActivity.class);
                break;
            case R.id.ly_listen_practice:
                if (needLogin())return;
                checkPermission(38);
                break;
            case R.id.ly_read_practice:
                if (needLogin())return;
                checkPermission(187);
                break;
            case R.id.ly_speak_practice:
                if (needLogin())return;
                checkPermission(102);
                break;
            case R.id.ly_today_task:
                if (needLogin())return;
                forword(TodayTaskActivity.class);
                break;
            case R.id.ly_test:
                if (needLogin())return;
                forword(MeasureActivity.class);
                break;
            case R.id.tv_set_target:
                if (needLogin())return;
                forword(ResearchActivity.class);
                break;
            case R.id.ly_write_practice:
                if (needLogin())return;
                checkPermission(150);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder from this binding is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Last completed-task count drawn on the bar. showUserInfo compares against it to decide
     * whether to animate, and showUnLoginUI resets it to 0.
     */
    private int taskNum = 0;//今日学习的任务数量

    @Override
    protected void _onResume_() {
        super._onResume_();
        // Every resume refetches user info and redraws the header.
        makePresenter.getUserData();
    }

    private void startSyncUserData() {
        LogUtils.dTag("UploadUserDataService");
        Intent intent = new Intent(getActivity(), UploadUserDataService.class);
        // From Android 8.0 (API 26) the service is started with startForegroundService, because
        // background service starts are restricted there. The service must then call
        // startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(intent);
        } else {
            getActivity().startService(intent);
        }
    }

    /**
     * 检测权限，是否有进入该模块的权限
     */
    private void checkPermission(int type) {
        //如果当前用户已经授权了相关的权限，直接路由
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With storage already granted, the user is routed at once: 0 opens the mock exam, 1
            // opens spoken correction, and any other value goes to PracticeMainActivity. The same
            // switch repeats in the grant callback below, so both must change together.
            switch (type) {
                case 0:
                    forword(MockExamActivity.class);
                    break;
                case 1:
                    forword(SpokenCorrectActivity.class);
                    break;
                default:
                    PracticeMainActivity.show(getContext(), type);
            }
        } else {
            //请求相关权限，如果用户答应了，则路由跳转
            findViewById(R.id.fast_over).postDelayed(() -> {
                        RxPermissions rxPermissions = new RxPermissions(requireActivity());
                        rxPermissions
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        switch (type) {
                                            case 0:
                                                forword(MockExamActivity.class);
                                                break;
                                            case 1:
                                                forword(SpokenCorrectActivity.class);
                                                break;
                                            default:
                                                PracticeMainActivity.show(getContext(), type);
                                                break;
                                        }
                                    } else {
                                        // A denial shows a toast and opens nothing.
                                        Utils.toastShort(requireContext(), "使用题库练习功能需要授予应用存储权限，请自行到权限管理页给予");
                                    }
                                }, e -> {
                                    // A failed request shows the same toast as a denial.
                                    Utils.toastShort(requireContext(), "使用题库练习功能需要授予应用存储权限，请自行到权限管理页给予");
                                });
                    }
                    , 100);
        }
    }

}
