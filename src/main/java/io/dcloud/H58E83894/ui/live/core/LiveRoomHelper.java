/*
 * init must run first: it builds a text overlay in the video area, registers this helper for room
 * messages and then joins the room, toasting and announcing the user on success. The video area
 * shows no picture; its tip text is rebuilt from three flags whenever the microphone, camera or
 * pause state changes. Tapping the area flips the screen orientation, and
 * setFullScreenView/setSmallScreenView swap the area's height between MATCH_PARENT and the height
 * the layout gave it. releaseAll detaches the listener and clears the microphone and camera flags.
 */
package io.dcloud.H58E83894.ui.live.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.live.LgwLiveActivity;
import io.dcloud.H58E83894.ui.live.LiveConstant;
import io.dcloud.H58E83894.ui.live.MessageHelp;
import io.dcloud.H58E83894.ui.live.data.ReceiveMsgData;
import io.dcloud.H58E83894.utils.JsonUtil;
import io.dcloud.H58E83894.utils.MeasureUtil;

import java.nio.charset.StandardCharsets;

/**
 * Joins the live room through TICManager, keeps the video area and the local microphone/camera
 * state, and hands each classroom message to the screen: apply/push messages, the teacher's
 * sign-in and the class files to the activity, quiz messages (questions, homework, the rating
 * request, the class's start and end) and chat to MessageHelp. The user's own messages were already
 * shown when sent and are skipped.
 */
public class LiveRoomHelper implements TICManager.TICMessageListener {

    private static final String TAG = "LiveRoomHelper";

    /**
     * Set by setFullScreenView and setSmallScreenView; false until the first of them runs.
     */
    public boolean isFullScreen = false;

    private MessageHelp messageHelp;
    private LgwLiveActivity activity;
    private String userId;
    private TICManager ticManager;

    private FrameLayout videoContainer;
    private TextView videoTip;
    /**
     * Height restored by setSmallScreenView; init replaces it with the layout's own height, so
     * WRAP_CONTENT remains only when there is no video container.
     */
    private int smallHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * These three flags only feed the tip text built in updateVideoTip.
     */
    private boolean audioCapture;
    private boolean localVideo;
    private boolean liveVideoPaused;

    public void init(MessageHelp messageHelp, LgwLiveActivity activity, String userId, int roomId,
                     TICManager ticManager, View rootView) {
        this.messageHelp = messageHelp;
        this.activity = activity;
        this.userId = userId;
        this.ticManager = ticManager;

        videoContainer = rootView.findViewById(R.id.live_video_container);
        if (videoContainer != null) {
            // Read before any resize, so the small view later restores exactly the layout's
            // height.
            smallHeight = videoContainer.getLayoutParams().height;
            videoTip = new TextView(activity);
            videoTip.setGravity(Gravity.CENTER);
            videoTip.setTextColor(Color.WHITE);
            videoContainer.setBackgroundColor(Color.BLACK);
            videoContainer.addView(videoTip, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Tapping the video switches between portrait and full screen.
            videoContainer.setOnClickListener(v -> MeasureUtil.toggleScreenOrientation(activity));
        }
        // Runs even without a container; updateVideoTip returns at once while videoTip is null.
        updateVideoTip();

        // The listener is added before joining, so messages delivered as soon as the join succeeds
        // already reach dispatch.
        ticManager.addTICMessageListener(this);
        ticManager.joinClassroom(roomId, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                activity.postToast("进入课堂成功", true);
                messageHelp.sendJoinClassMessage(activity.nickName);
                updateVideoTip();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                activity.showJoinError("进入课堂失败：" + errMsg, true);
            }
        });
    }

    private void updateVideoTip() {
        if (videoTip == null) return;
        // Base text plus one part per flag: with liveVideoPaused and audioCapture true and
        // localVideo false, the tip is the base line with the paused suffix, then a microphone
        // line.
        StringBuilder tip = new StringBuilder("直播画面暂不可用");
        if (liveVideoPaused) {
            tip.append("（已暂停）");
        }
        if (localVideo) {
            tip.append("\n摄像头已开启");
        }
        if (audioCapture) {
            tip.append("\n麦克风已开启");
        }
        videoTip.setText(tip);
    }

    public void enableAudioCapture(boolean enable) {
        audioCapture = enable;
        updateVideoTip();
    }

    public void startLocalVideo(boolean enable) {
        localVideo = enable;
        updateVideoTip();
    }

    public void stopLiveVideo() {
        liveVideoPaused = true;
        updateVideoTip();
    }

    public void resumeLiveVideo() {
        liveVideoPaused = false;
        updateVideoTip();
    }

    public void setFullScreenView() {
        isFullScreen = true;
        setVideoHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setSmallScreenView() {
        isFullScreen = false;
        setVideoHeight(smallHeight);
    }

    private void setVideoHeight(int height) {
        // Without a container, resizing does nothing and only isFullScreen changes.
        if (videoContainer == null) return;
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        params.height = height;
        videoContainer.setLayoutParams(params);
    }

    /**
     * Stops listening to the room and turns the microphone and camera off.
     */
    public void releaseAll() {
        if (ticManager != null) {
            ticManager.removeTICMessageListener(this);
        }
        // liveVideoPaused is left as it is, so a paused tip keeps its suffix.
        audioCapture = false;
        localVideo = false;
        updateVideoTip();
    }

    @Override
    public void onTICRecvGroupCustomMessage(String fromUserId, byte[] data) {
        dispatch(fromUserId, data);
    }

    @Override
    public void onTICRecvC2CCustomMessage(String fromUserId, byte[] data) {
        dispatch(fromUserId, data);
    }

    private void dispatch(String fromUserId, byte[] data) {
        // Drops the user's own echoes, and every message that arrives before init or once the
        // activity is finishing.
        if (TextUtils.equals(fromUserId, userId) || activity == null || activity.isFinishing()) {
            return;
        }
        ReceiveMsgData msg;
        try {
            // Bytes are read as UTF-8 JSON; a message that fails to parse is logged and dropped,
            // so the messages after it are still handled.
            msg = JsonUtil.GsonToBean(new String(data, StandardCharsets.UTF_8), ReceiveMsgData.class);
        } catch (Exception e) {
            Log.e(TAG, "无法解析的课堂消息", e);
            return;
        }
        if (msg == null) return;
        // The teacher id is taken from any message flagged "1", before the type switch, so the
        // handlers below already see the sender as the teacher.
        if (TextUtils.equals("1", msg.getTeacher())) {
            activity.setTeacherId(fromUserId);
            messageHelp.setTeacherId(fromUserId);
        }
        switch (msg.getType()) {
            case LiveConstant.LIVE_TYPE_PUSH:
            case LiveConstant.LIVE_TYPE_APPLY:
            case -2: // room messages (grouping, leaving the room)
                activity.receiveApplyMessage(msg);
                break;
            case -1: // quiz messages, as MessageHelp.commitAnswer sends them
                messageHelp.receiveQuestionMessage(activity, msg);
                break;
            case -3: // the teacher starts the sign-in
                activity.dealShowSignPop();
                break;
            case -4: // the class files, in the list "job"
                activity.setFileList(msg.getJob());
                break;
            default:
                // A message of any other type counts as chat only when it has text; one with empty
                // text is dropped.
                if (!TextUtils.isEmpty(msg.getText())) {
                    messageHelp.receiveChatMessage(msg);
                }
                break;
        }
    }
}
