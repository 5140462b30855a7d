/*
 * Runs a student's view of a live class: it fetches a room signature, opens this screen, logs in,
 * and only then builds the room helper, the message helper and the four tab fragments that later
 * calls forward data to. Incoming teacher messages, question-bus events and sign-in prompts are
 * turned into pops or audio and video changes. Two timers run here. One tracks online time for the
 * rating form. The other counts log seconds per record id, persists each tick through
 * LiveConstants so a pause resumes where it stopped, and uploads a log every sixtieth second.
 * Leaving, by back press or destroy, goes through onBackPressed so the time is saved and quitClass
 * runs once.
 */
package io.dcloud.H58E83894.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.live.core.LiveRoomHelper;
import io.dcloud.H58E83894.ui.live.core.TICManager;
import io.dcloud.H58E83894.ui.live.data.CommIdData;
import io.dcloud.H58E83894.ui.live.data.FileData;
import io.dcloud.H58E83894.ui.live.data.LiveEvaluateParam;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;
import io.dcloud.H58E83894.ui.live.data.LiveUserSig;
import io.dcloud.H58E83894.ui.live.data.ReceiveMsgData;
import io.dcloud.H58E83894.ui.live.fragment.LiveChatFragment;
import io.dcloud.H58E83894.ui.live.fragment.LiveFileFragment;
import io.dcloud.H58E83894.ui.live.fragment.LiveQuestionFragment;
import io.dcloud.H58E83894.ui.live.fragment.LiveReportFragment;
import io.dcloud.H58E83894.ui.live.pop.LiveAnswerCardPop;
import io.dcloud.H58E83894.ui.live.pop.LiveApplyReactionPop;
import io.dcloud.H58E83894.ui.live.pop.LiveSignPop;
import io.dcloud.H58E83894.ui.live.pop.LiveSignSuccessPop;
import io.dcloud.H58E83894.utils.MeasureUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.RxHelper;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LgwLiveActivity extends LgwBaseActivity implements View.OnClickListener {
    private static final int CROP_CHOOSE = 10;
    private LiveChatFragment liveChatFragment;
    private LiveQuestionFragment mLiveQuestionFragment;
    private LiveFileFragment mLiveFileFragment;
    private LiveReportFragment mLiveReportFragment;
    LiveApplyReactionPop reactionPop;
    LiveCommentActivity commentPop;
    private LiveAnswerCardPop mLiveAnswerCardPop;
    boolean isAgrrePermissions;
    private final static String TAG = "LgwLiveActivity";
    /**
     * Seconds online in the current class; overwritten by each timer tick, topped up from
     * LiveConstants when the timer stops, and reset to zero once handed to the rating form.
     */
    private long onlineDuration;
    private Disposable liveTimeDisposable;
    private Disposable logTimeDisposable;
    private Disposable questionDisposable;
    private String commId;
    /**
     * Record id for log timing; non-empty means the log timer should be running, so onResume
     * restarts it.
     */
    private String recordId;
    public boolean mCanRedo = false;
    public boolean mCanUndo = false;

    /**
     * Asks the server for a user signature for the room and, only on success, stores it and starts
     * this screen. USER_ROLE carries the account nickname and USER_TITLE the roles argument; a
     * failed result only shows its message.
     */
    public static void joinClassLiveActivity(Context context, int room, String roles) {
        HttpUtil.joinLiveRoom(room + "").subscribe(new BaseObserver<BaseResult<LiveUserSig>>() {
            @Override
            protected void onSuccess(BaseResult<LiveUserSig> data) {
                if (data.isSuccess()) {
                    Account.setUserSig(data.getData().getUser_sig());
                    Intent intent = new Intent(context, LgwLiveActivity.class);
                    intent.putExtra("USER_ROOM", room);
                    intent.putExtra("USER_ROLE", Account.getUser().getNickname());
                    intent.putExtra("USER_TITLE", roles);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept so it can be passed to the room helper once login succeeds.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_class_live_new, null);
        setContentView(view);
        initView();
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fills the user id, signature, room and nickname fields before login starts.
        getLiveInfo();
        onLoginClick(new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // A room left before the login answered is not joined.
                if (!isBackPressed) {
                    initLiveSetting(view);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showJoinError("进入课堂失败", true);
                postToast("进入课堂失败：" + errCode);
            }
        });

        // The question bus is registered before the fragments exist; its handler and the commit
        // listener read fields that are only set after login succeeds.
        addQuestionEvent();
        initQuestionPop();
    }

    private void getLiveInfo() {
        mUserID = Account.getUser().getUserName();
        mUserSig = Account.getUserSig();
        // A missing extra gives room 0.
        mRoomId = getIntent().getIntExtra("USER_ROOM", 0);
        nickName = getIntent().getStringExtra("USER_ROLE");
    }

    /**
     * MessageHelp must exist before LiveRoomHelper.init and the fragments, which both receive it,
     * so the view pager is built last.
     */
    private void initLiveSetting(View view) {
        messageHelp = new MessageHelp(mRoomId, mTicManager);
        messageHelp.setNickeName(nickName);
        mTrtcCloud = mTicManager.getTRTCClound();
        liveRoomHelper = new LiveRoomHelper();
        liveRoomHelper.init(messageHelp, this, mUserID, mRoomId,
                mTicManager, view);
        initViewPager();
    }

    private void initView() {
        findViewById(R.id.tv_double_room_back_button).setOnClickListener(this);
        findViewById(R.id.iv_left_back).setOnClickListener(this);

        etFullInputMsg = findViewById(R.id.etInputFull);
        llTopTitle = findViewById(R.id.ll_top_title);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        findViewById(R.id.tv_answer_pop_status).setVisibility(View.GONE);
        addAnswerCardClick();
        addClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_double_room_back_button) {
            // In full screen the back button only rotates back to portrait instead of leaving the
            // class.
            if (liveRoomHelper != null && liveRoomHelper.isFullScreen)
                MeasureUtil.toggleScreenOrientation(this);
            else onBackPressed();
        } else if (v.getId() == R.id.iv_left_back) {
            onBackPressed();
        }

    }


    boolean isBackPressed;

    @Override
    public void onBackPressed() {
        // Set first so a login answer arriving later skips joining and onDestroy does not run this
        // twice.
        isBackPressed = true;
        if (liveTimeDisposable != null && !liveTimeDisposable.isDisposed()) {
            liveTimeDisposable.dispose();
            // The running total is added to the stored online time and written back before the
            // class is quit.
            onlineDuration += LiveConstants.getLiveOnlineTime();
            LiveConstants.setLiveOnlineTime(onlineDuration);
        }
        quitClass();

    }

    @Override
    public void onTICForceOffline() {
        super.onTICForceOffline();
        showJoinError("您已被踢下线", true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获得权限回调
     *
     * @param requestCode  请求的申请码
     * @param permissions  申请的权限数组
     * @param grantResults 权限数组的回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only permissions that were not granted are looked at. Where the system would
                // still show a rationale, a toast names the permission and the flag is cleared;
                // otherwise the flag is set.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // 判断是否勾选了，不在提示
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (showRequestPermission) {
                            postToast(permissions[i] + " 权限未申请", true);
                            isAgrrePermissions = false;
                        } else {
                            isAgrrePermissions = true;
                        }


                    }

                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    public LiveRoomHelper getLiveRoomHelper() {
        return liveRoomHelper;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged:===" + newConfig.orientation);
        // Portrait shows the title bar and the small video view; any other orientation hides the
        // title and switches the helper to full screen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            liveRoomHelper.setSmallScreenView();
            llTopTitle.setVisibility(View.VISIBLE);
        } else {
            llTopTitle.setVisibility(View.GONE);
            liveRoomHelper.setFullScreenView();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Maps teacher status codes. -2 leaves the class. 1 goes straight to the permission check for
     * audio. 2 asks the student about video first. 7 and 8 call closeAudioOrVideo with false and
     * true. Any other code is ignored.
     */
    public void receiveApplyMessage(ReceiveMsgData applyMsg) {
        switch (applyMsg.getStatus()) {
            case -2:
                onBackPressed();
                break;
            case 1:
                checkPerrsiom(false);
                break;
            case 2:
                showApplyReactionPop(applyMsg.getStatus(), "老师邀请你开视频");
                break;
            case 7:
                closeAudioOrVideo(false);
                break;
            case 8:
                closeAudioOrVideo(true);
                break;
            default:

                break;
        }
    }

    /**
     * An empty commId or isLeave stops the online timer. Otherwise a new timer starts, and each
     * tick overwrites onlineDuration with the emitted count.
     */
    public void joinClassOkAndStartTime(String commId, boolean isLeave) {
        this.commId = commId;
        if (!TextUtils.isEmpty(commId) && !isLeave) {
            liveTimeDisposable = RxHelper.time().subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    onlineDuration = aLong;
                }
            });
        } else {
            if (liveTimeDisposable != null) {
                liveTimeDisposable.dispose();
                // The stored online time is added to the count reached so far.
                onlineDuration += LiveConstants.getLiveOnlineTime();
            }
        }
    }

    /**
     * Only status 1 (audio) and 2 (video) act on refuse or accept; accepting runs the permission
     * check with true for video and false for audio.
     */
    public void showApplyReactionPop(int status, String tips) {
        reactionPop = new LiveApplyReactionPop(this);
        reactionPop.setTvTextContent(tips);
        reactionPop.setOnListner(new LiveApplyReactionPop.OnReactionPopLisenter() {
            @Override
            public void onRefuse() {

                switch (status) {
                    case 1:// 音频
                        refuseStartAudioOrVideo(false);
                        break;
                    case 2: // 视频
                        refuseStartAudioOrVideo(true);
                        break;
                }
            }

            @Override
            public void onAccept() {
                switch (status) {
                    case 1:// 音频
                        checkPerrsiom(false);
                        break;
                    case 2: // 视频
                        checkPerrsiom(true);
                        break;
                }
            }
        });
        reactionPop.showPop();
    }

    public void showCommentPop() {
        LiveEvaluateParam param = new LiveEvaluateParam();
        param.setCommId(commId);
        param.setDuration(onlineDuration);
        param.setRoomId(mRoomId);
        param.setUid(Account.getUid());
        // The form is shown in portrait, so full screen is left first.
        if (liveRoomHelper.isFullScreen) {
            MeasureUtil.toggleScreenOrientation(this);
        }
        // A new pop is built for each request with the current param.
        commentPop = new LiveCommentActivity(this, param);
        // Duration is captured into param above before both the field and the stored time are
        // zeroed, so the next rating starts from zero.
        onlineDuration = 0;
        LiveConstants.setLiveOnlineTime(onlineDuration);
        commentPop.setOnListener(new LiveCommentActivity.OnReactionPopLisenter() {

            @Override
            public void onAccept(LiveEvaluateParam evaluateParam) {
                HttpUtil.commitLiveComment(evaluateParam).subscribe(new BaseObserver<LiveReportData>() {
                    @Override
                    protected void onSuccess(LiveReportData data) {
                        if (mLiveReportFragment != null) {
                            mLiveReportFragment.setData(data);
                        }
                        // Index 3 is the report tab, matching the order fragments are added in
                        // initViewPager.
                        selectPagePosition(3);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });

            }
        });
        commentPop.showPop();
    }

    public void selectPagePosition(int pos) {
        viewPager.setCurrentItem(pos, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (logTimeDisposable != null && !logTimeDisposable.isDisposed()) {
            logTimeDisposable.dispose();
        }
        if (questionDisposable != null && !questionDisposable.isDisposed()) {
            questionDisposable.dispose();
        }
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        // Ensures timer saving and quitClass also happen when the screen is destroyed without a
        // back press.
        if (!isBackPressed) {
            onBackPressed();
        }
    }

    private void addAnswerCardClick() {
        // Disabled until a question event with status 1 arrives; a click reopens the card only in
        // full screen.
        findViewById(R.id.tv_answer_pop).setEnabled(false);
        findViewById(R.id.tv_answer_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveAnswerCardPop != null && liveRoomHelper.isFullScreen) {
                    mLiveAnswerCardPop.showPop();
                }
            }
        });
    }

    private void addQuestionEvent() {
        questionDisposable = RxBus.get().register("RX_BUS_MSG_QUESTION", ReceiveMsgData.class)
                .subscribe(data -> {
                    findViewById(R.id.tv_answer_pop_status).setVisibility(View.GONE);
                    if (mLiveAnswerCardPop == null || !liveRoomHelper.isFullScreen)
                        return;

                    mLiveAnswerCardPop.setData(data);
                    mLiveAnswerCardPop.showPop();

                    if (data.getStatus() == 1 && liveRoomHelper.isFullScreen) {
                        findViewById(R.id.tv_answer_pop).setEnabled(true);
                        findViewById(R.id.tv_answer_pop_status).setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initQuestionPop() {
        if (mLiveAnswerCardPop == null)
            mLiveAnswerCardPop = new LiveAnswerCardPop(this);
        mLiveAnswerCardPop.setCardListener(new LiveAnswerCardPop.OnPopAnswerCardListener() {
            @Override
            public void onCommit(String questionId, String images, boolean canRedo, boolean canUndo) {
                findViewById(R.id.tv_answer_pop_status).setVisibility(View.GONE);
                //isCommit
                mLiveQuestionFragment.commitAnswer(questionId, images, canRedo, canUndo, true);
            }
        });
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        liveChatFragment = new LiveChatFragment();
        liveChatFragment.setmRoomId(mRoomId, nickName, liveRoomHelper, messageHelp);
        mLiveQuestionFragment = new LiveQuestionFragment();
        mLiveQuestionFragment.setMessageHelp(messageHelp, nickName);
        mLiveReportFragment = new LiveReportFragment();
        mLiveFileFragment = new LiveFileFragment();
        list.add(liveChatFragment);
        list.add(mLiveQuestionFragment);
        list.add(mLiveFileFragment);
        list.add(mLiveReportFragment);

        // Titles line up by index with the fragment list above.
        List<String> title = Arrays.asList("互动区", "答题卡", "课堂作业", "学习报告");
        ViewPagerAdapter myAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, title);
        viewPager.setAdapter(myAdapter);
        // A limit equal to the page count keeps all four fragments alive, so the setters below and
        // the report update can reach them while another tab is shown.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setTeacherId(String teacherId) {
        // The id is always kept; before the view pager exists only the field is set.
        this.teacherId = teacherId;
        if (liveChatFragment != null) {
            liveChatFragment.setTeacherId(teacherId);
        }
    }

    public void setFileList(List<FileData> fileList) {
        // A list arriving before the fragments are built is dropped.
        if (mLiveFileFragment != null) {
            mLiveFileFragment.setFileData(fileList);
        }
    }

    public void dealShowSignPop() {
        LiveSignPop signPop = new LiveSignPop(this);
        signPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop is dismissed before the request, so a second tap cannot sign twice from
                // the same pop.
                signPop.dismiss();
                toLiveSign();
            }
        });
        signPop.showPop();
    }

    private void toLiveSign() {
        HttpUtil.liveSign(mRoomId, nickName).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult data) {
                // A failed result is ignored silently.
                if (data.isSuccess()) {
                    new LiveSignSuccessPop(LgwLiveActivity.this).showPop();
                }
            }
        });
    }

    /**
     * With isOk and a running log timer, logging for this id ends: the timer stops, its stored
     * count resets to 0 and recordId is cleared so onResume will not restart it. In every other
     * case, including isOk with no timer, the timer (re)starts from the stored count.
     */
    public void joinClassAndStartUploadLog(String id, boolean isOk) {
        recordId = id;
        LogUtils.i("日志计时", "收到通知：recordId" + id);
        if (isOk) {
            if (logTimeDisposable != null) {
                logTimeDisposable.dispose();
                logTimeDisposable = null;
                LiveConstants.setLiveLogPauseTime(0L, id);
                recordId = null;
                return;
            }
        }
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Timing stops while the screen is not visible; the last tick is already persisted, so
        // onResume continues from it.
        if (logTimeDisposable != null) {
            logTimeDisposable.dispose();
            logTimeDisposable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(recordId)) {
            startTimer();
        }

    }

    private void startTimer() {
        if (logTimeDisposable != null) {
            logTimeDisposable.dispose();

        }
        //记录日志的时间间隔设置为1s
        logTimeDisposable = Flowable.intervalRange(LiveConstants.getLiveLogPauseTime(recordId) + 1,
                Long.MAX_VALUE - LiveConstants.getLiveLogPauseTime(recordId) - 1, 1, 1,
                TimeUnit.SECONDS)
                .subscribe((Consumer<Long>) aLong -> {
                    LiveConstants.setLiveLogPauseTime(aLong, recordId);
                    if (aLong % 60 == 0 && aLong != 0) {
                        uploadLiveLog();
                    }
                });
    }

    private void uploadLiveLog() {
        // Skipped once logging has ended and recordId was cleared.
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // The response is not used; the call only reports that the record is still active.
        HttpUtil.joinLiveLog(recordId).subscribe(new BaseObserver<CommIdData>() {
            @Override
            protected void onSuccess(CommIdData data) {
            }
        });
    }

    public void setGroupNum(int num) {
        // Like setTeacherId, the value is stored even if the chat fragment does not exist yet.
        this.groupNum = num;
        if (liveChatFragment != null) {
            liveChatFragment.setGroupNum(num);
        }
    }
}
