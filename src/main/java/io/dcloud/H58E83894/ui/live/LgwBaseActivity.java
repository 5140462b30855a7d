/*
 * Base activity for a live classroom screen: on create it drops the title bar, goes full screen
 * and registers with the application's shared TICManager for IM status events, and it unregisters
 * in onDestroy. Subclasses must set the protected views and helpers (etFullInputMsg, messageHelp,
 * liveRoomHelper) before calling addClick, checkPerrsiom or the audio and video methods, which use
 * them without null checks. Login, quitting and media changes report through postToast, which logs
 * the message and, when asked, shows a toast on the UI thread. Switching camera or microphone
 * changes local capture through liveRoomHelper and notifies the teacher through messageHelp.
 */
package io.dcloud.H58E83894.ui.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.tencent.trtc.TRTCCloud;

import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.ui.live.adapter.LiveMsgListAdapter;
import io.dcloud.H58E83894.ui.live.core.LiveRoomHelper;
import io.dcloud.H58E83894.ui.live.core.TICManager;
import io.dcloud.H58E83894.ui.live.pop.ErrorPop;
import io.reactivex.functions.Consumer;

public class LgwBaseActivity extends FragmentActivity implements TICManager.TICIMStatusListener {


    static final int REQUEST_CODE = 1;

    protected static final String USER_ROOM = "USER_ROOM";
    protected static final String USER_ID = "USER_ID";
    protected static final String USER_SIG = "USER_SIG";
    protected static final String USER_ROLE = "USER_ROLE";
    /**
     * Room id sent to the server when leaving the class or closing media.
     */
    protected int mRoomId;
    protected String mUserID;
    final String TAG = "LgwBaseActivity";
    protected String mUserSig;
    protected TICManager mTicManager;

    protected TRTCCloud mTrtcCloud;     // SDK 核心类

    protected LiveRoomHelper liveRoomHelper;

    protected LiveMsgListAdapter msgListAdapter;


    protected MessageHelp messageHelp;

    protected ViewPager viewPager;

    protected TabLayout tabLayout;

    protected ErrorPop errorPop;

    protected EditText etFullInputMsg;


    protected RecyclerView recyclerView;
    protected RelativeLayout llTopTitle;
    /**
     * Group number sent with each chat message.
     */
    public int groupNum;
    public String nickName;
    /**
     * Addressee of media notifications; when it is empty, onPause and onResume leave the live
     * video alone.
     */
    public String teacherId;
    /**
     * True when the last granted request started video, false when it started only audio.
     */
    protected boolean isVideo = false;

    public int getGroupNum() {
        return groupNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //没有标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cast requires the application class to be ToeflApplication; the manager is shared,
        // so this activity only adds a listener here and removes it in onDestroy.
        mTicManager = ((ToeflApplication) getApplication()).getTICManager();
        mTicManager.addIMStatusListener(this);
    }


    protected void addClick() {
        // Call only after etFullInputMsg and messageHelp are assigned.
        etFullInputMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled; returning false leaves every action
                // unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Empty input is not sent, but the field is still cleared; typing "hi" and
                    // pressing Send sends "hi" with nickName and groupNum, then empties the box.
                    if (!TextUtils.isEmpty(etFullInputMsg.getText().toString())) {
                        Log.e(TAG, etFullInputMsg.getText().toString());
                        messageHelp.sendChatMessage(etFullInputMsg.getText().toString(), nickName, groupNum);
                    }
                    etFullInputMsg.setText("");
                }
                return false;
            }
        });
    }

    /**
     * Each call builds a new ErrorPop and replaces errorPop; with isQuite true the button leaves
     * the screen through onBackPressed, with false it only closes the popup.
     */
    public void showJoinError(String msg, boolean isQuite) {
        errorPop = new ErrorPop(this);
        errorPop.setTvTextContent(msg);
        errorPop.setOnListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isQuite) {
                    onBackPressed();
                } else {
                    errorPop.dismiss();
                }
            }
        });
        errorPop.showPop();
    }

    /**
     * 退出课堂
     */
    protected void quitClass() {
        // The server delete request is fired without waiting for its result, then the TIC room is
        // left; success and error both finish the activity, but only success releases
        // liveRoomHelper.
        HttpUtil.deleteClass(mRoomId)
                .subscribe();
        mTicManager.quitClassroom(false, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast("退出课堂成功", true);
                if (liveRoomHelper != null) {
                    liveRoomHelper.releaseAll();
                }
                finish();
            }

            @Override
            public void onError(String module, int code, String errMsg) {
                postToast("退出课堂失败：" + errMsg, false);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTicManager.removeIMStatusListener(this);
    }

    @Override
    public void onTICForceOffline() {
        // Only notifies the user; the activity stays open.
        postToast("您已被踢下线，请检查后重新登录", true);
    }

    @Override
    public void onTICUserSigExpired() {
        postToast("用户签名已过期！", true);
    }


    public void postToast(String msg) {
        postToast(msg, false);
    }

    /**
     * Logs at once on the calling thread, then posts the toast and addLog to the UI thread, so SDK
     * callbacks running on other threads can call it.
     */
    public void postToast(final String msg, final boolean toast) {
        Log.i(TAG, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast) {
                    Toast.makeText(LgwBaseActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                addLog(msg, toast);
            }
        });
    }

    String logMsg = "";

    /**
     * Hook for subclasses; here it only writes to logcat.
     */
    protected void addLog(String msg, boolean toast) {
        Log.d(TAG, msg);
    }

    public void onLoginClick(final TICManager.TICCallback mCallBack) {

        // Both id and signature must be non-empty; otherwise the caller's callback is never
        // invoked.
        if (TextUtils.isEmpty(mUserID) || TextUtils.isEmpty(mUserSig)) {
            postToast("请检查账号信息是否正确");
            return;
        }
        mTicManager.login(mUserID, mUserSig, new TICManager.TICCallback() {

            @Override
            public void onSuccess(Object data) {
                Log.d("测试测试", "成功");
                // The caller's callback runs before the joining toast is posted.
                mCallBack.onSuccess(data);
                onJoinClsssroomClick();
            }

            @Override
            public void onError(String module, final int code, String errMsg) {
                Log.d("测试测试", "失败");
                // On failure the caller's callback runs first; the error text is then only logged,
                // because the one-argument postToast shows no toast.
                mCallBack.onError(module, code, errMsg);
                postToast(mUserID + ":登录失败, err:" + code + "  msg: " + errMsg);

            }
        });
    }

    private void onJoinClsssroomClick() {
        postToast("正在进入课堂，请稍等。。。", true);
    }

    @SuppressLint("CheckResult")
    protected void checkPerrsiom(final boolean isVideo) { //如果没有权限，请求权限
        // Requests microphone, camera and storage in one call; the single Boolean result chooses
        // between starting and refusing the same media kind.
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startAudioOrVideo(isVideo);
                        } else {
                            refuseStartAudioOrVideo(isVideo);
                        }
                    }
                });
    }


    private void startAudioOrVideo(boolean isVideo) {
        // Stored before capture starts, so the field reflects which media kind was accepted.
        this.isVideo = isVideo;

        if (isVideo) {
            liveRoomHelper.startLocalVideo(true);
        } else {
            liveRoomHelper.enableAudioCapture(true);
        }
        // Tells the teacher the request was accepted, after local capture has been switched on.
        messageHelp.sendAgreeVideoOrMicMessage(nickName, teacherId, isVideo);
    }

    public void closeAudioOrVideo(boolean isVideo) {
        // The server is always told audio is closed, and also told video is closed when isVideo is
        // true.
        HttpUtil.closeAudioOrVideo(mRoomId, "audio", 0)
                .subscribe();
        if (isVideo) {
            HttpUtil.closeAudioOrVideo(mRoomId, "video", 0)
                    .subscribe();
        }
        //如果是相机需要停止相机
        if (isVideo) {
            liveRoomHelper.startLocalVideo(false);
        } else {
            liveRoomHelper.enableAudioCapture(false);
        }
        // Two close messages go out, one addressed with nickName and teacherId and one with no
        // arguments.
        messageHelp.sendColseVideo(nickName, teacherId);
        messageHelp.sendColseVideo();
    }

    public void refuseStartAudioOrVideo(boolean isVideo) {
        // Sent when permissions are denied, stating which media kind was refused.
        messageHelp.sendRefuseVideoOrMic(nickName, teacherId, isVideo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on every pause; live video is paused only when a teacher id is
        // known, and onResume resumes it under the same condition.
        KeyboardUtils.hideSoftInput(this);
        if (!TextUtils.isEmpty(teacherId)) {
            liveRoomHelper.stopLiveVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(teacherId)) {
            liveRoomHelper.resumeLiveVideo();
        }
    }
}
