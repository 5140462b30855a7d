/*
 * Runs the chat tab of a live room: it lists chat messages and handles the hand-raise flow for
 * joining the teacher on mic or video. The host calls setmRoomId, and also setGroupNum and
 * setTeacherId, to supply the room id and helpers that the click handlers and close popup use.
 * initWidget binds the views and registers two RxBus subscriptions: chat messages are appended and
 * scrolled into view, and mic events set isMicContact and isSendRequest. A tap on the contact
 * button reads those flags to either send a request or offer to close the link. onDestroyView
 * disposes both subscriptions.
 */
package io.dcloud.H58E83894.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.Fragment;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.live.MessageHelp;
import io.dcloud.H58E83894.ui.live.adapter.LiveMsgListAdapter;
import io.dcloud.H58E83894.ui.live.core.LiveRoomHelper;
import io.dcloud.H58E83894.ui.live.data.MsgData;
import io.dcloud.H58E83894.ui.live.data.RxBusMicData;
import io.dcloud.H58E83894.ui.live.pop.LiveApplyReactionPop;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.disposables.Disposable;

public class LiveChatFragment extends Fragment {

    RecyclerView chatRv;
    LiveMsgListAdapter msgListAdapter;
    private LinearLayout llSmallComment;
    private LinearLayout llContactTeacher;
    private TextView tvMicStatus;
    private ImageView ivHandsUp;
    /**
     * True only while a granted link is active; mic events set it, and resetMicUI or a refusal
     * event clears it.
     */
    private boolean isMicContact = false;
    /**
     * 是否发送请求 连麦时为点击连麦状态 未连麦时为发送请求状态
     */
    private boolean isSendRequest;
    /**
     * The link type from the last accepted mic event; it decides what showClosePop turns off.
     */
    private boolean isVideo;
    private String teacherId;

    private String nickName;
    private LiveRoomHelper liveRoomHelper;
    private MessageHelp messageHelp;
    // 关闭连麦框
    private LiveApplyReactionPop closepop;
    /**
     * Sent along with each typed comment; it stays 0 unless setGroupNum is called.
     */
    private int groupNum;
    private Disposable msgDisposable;
    private Disposable micDisposable;

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    private int mRoomId;

    /**
     * Stores the room id and the shared helpers that the click handlers and the close popup depend
     * on.
     */
    public void setmRoomId(int mRoomId, String nickName, LiveRoomHelper liveRoomHelper, MessageHelp messageHelp) {
        this.mRoomId = mRoomId;
        this.liveRoomHelper = liveRoomHelper;
        this.nickName = nickName;
        this.messageHelp = messageHelp;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        chatRv = root.findViewById(R.id.chatRv);
        llSmallComment = root.findViewById(R.id.llSmallComment);
        llContactTeacher = root.findViewById(R.id.llContactTeacher);
        tvMicStatus = root.findViewById(R.id.tvMicStatus);
        ivHandsUp = root.findViewById(R.id.ivHandsUp);

        // Handlers are attached only after every view is found, because each one touches
        // tvMicStatus, ivHandsUp or the list.
        dealSendComment();
        dealContactRequest();
        addMsgEvent();
        addMicEvent();

    }

    @Override
    public void onDestroyView() {
        // Disposing and nulling both subscriptions stops bus events from reaching views that are
        // gone; the null checks let this run even if registration never happened.
        if (msgDisposable != null) {
            msgDisposable.dispose();
            msgDisposable = null;
        }
        if (micDisposable != null) {
            micDisposable.dispose();
            micDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        super.initData();
        chatRv.setLayoutManager(new LinearLayoutManager(getContext()));
        msgListAdapter = new LiveMsgListAdapter();
        chatRv.setAdapter(msgListAdapter);
        // messageHelp is set only through setmRoomId; when present, it receives the adapter so it
        // can write messages into the same list.
        if (messageHelp != null) {
            messageHelp.setMsgListAdapter(msgListAdapter);
        }
    }

    private void dealSendComment() {
        llSmallComment.setOnClickListener(v -> {
            messageHelp.showIuputMeassge(getContext(), nickName, groupNum);
        });
    }

    private void dealContactRequest() {
        llContactTeacher.setOnClickListener(v -> {
            // The first tap, with isSendRequest false, sends the request and shows a waiting
            // state. Later taps do nothing until a mic event sets isMicContact, after which they
            // open the close prompt. A refusal event resets isSendRequest, so the next tap sends a
            // fresh request.
            if (!isSendRequest) {
                isSendRequest = true;
                ivHandsUp.setVisibility(View.GONE);
                tvMicStatus.setTextColor(getContext().getResources().getColor(R.color.live_font_yellow));
                tvMicStatus.setText("等待老师确认中....");
                messageHelp.sendContactMivOrVideoMsg(nickName);
            } else {
                if (isMicContact) {
                    showClosePop();
                }
            }
        });
    }

    private void showClosePop() {
        if (closepop == null) {
            // The popup is created once and reused; its texts and listener are set again on each
            // show.
            closepop = new LiveApplyReactionPop(getContext());
        }

        closepop.setTvTextContent("关闭连麦？");
        closepop.setLeft("取消");
        closepop.setOk("确定");
        closepop.setOnListner(new LiveApplyReactionPop.OnReactionPopLisenter() {
            @Override
            public void onAccept() {
                // Audio is always closed on the server, and video is closed as well only when the
                // link was a video link.
                HttpUtil.closeAudioOrVideo(mRoomId, "audio", 0)
                        .subscribe();
                if (isVideo) {
                    HttpUtil.closeAudioOrVideo(mRoomId, "video", 0)
                            .subscribe();
                }
                // Local capture stops to match the link: the camera for video, the microphone
                // otherwise.
                if (isVideo) {
                    liveRoomHelper.startLocalVideo(false);
                } else {
                    liveRoomHelper.enableAudioCapture(false);
                }

                // The teacher is told only after capture stops, and then the UI returns to the
                // hand-raise state.
                messageHelp.sendColseVideo(nickName, teacherId);
                resetMicUI();
            }

            @Override
            public void onRefuse() {

            }
        });
        closepop.showPop();
    }

    private void resetMicUI() {
        // Clears both flags, the same state a refusal event leaves, so the next tap sends a new
        // request.
        isMicContact = false;
        ivHandsUp.setVisibility(View.VISIBLE);
        ivHandsUp.setImageResource(R.mipmap.live_hand);
        tvMicStatus.setText("举手发言");
        tvMicStatus.setTextColor(getContext().getResources().getColor(R.color.font_dark_dark));
        isSendRequest = false;
    }

    /**
     * 添加发送消息事件
     */
    private void addMsgEvent() {
        msgDisposable = RxBus.get().register("RX_BUS_MSG_CHAT", MsgData.class).subscribe(data -> {
            msgListAdapter.addData(data);
            // The scroll is posted so it runs after the new row is laid out; it targets the last
            // index, size minus one, so five messages scroll to position 4.
            chatRv.post(new Runnable() {
                @Override
                public void run() {
                    chatRv.scrollToPosition(msgListAdapter.getData().size() - 1);
                }
            });

        });
    }

    /**
     * 处理连麦事件
     */
    private void addMicEvent() {
        micDisposable = RxBus.get().register("RX_BUS_MSG_APPLY_MIC", RxBusMicData.class).subscribe(data -> {
            // Mirrors acceptance: true keeps later taps from sending again, while false, meaning
            // refused or cancelled, lets the user ask again.
            isSendRequest = data.isAccept();
            if (data.isAccept()) {
                isVideo = data.isVideo();
                isMicContact = true;
                ivHandsUp.setVisibility(View.VISIBLE);
                // The icon and the green label show the link type, video or mic.
                ivHandsUp.setImageResource(data.isVideo() ? R.mipmap.live_video : R.mipmap.live_mic);
                tvMicStatus.setTextColor(getContext().getResources().getColor(R.color.live_font_green));
                tvMicStatus.setText(data.isVideo() ? "视频已连接" : "语音已连接");
            } else {//拒绝和主动取消
                isMicContact = false;
                ivHandsUp.setVisibility(View.VISIBLE);
                ivHandsUp.setImageResource(R.mipmap.live_hand);
                tvMicStatus.setText("举手发言");
                tvMicStatus.setTextColor(getContext().getResources().getColor(R.color.font_dark_dark));
            }
        });

    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_chat;
    }
}
