/*
 * Builds the live classroom's custom messages, sends them through TICManager, and turns incoming
 * ones into list entries or RxBus events. Each outgoing payload is serialized to JSON.
 * sendApplyMessage sends it to one receiver when a receiver id is given and to the whole group
 * otherwise. Only chat messages are echoed locally, and only after a successful send:
 * showChatMessage records each one through HttpUtil and adds it to whichever message adapters are
 * set. Incoming question messages are routed by status to RxBus or to the LgwLiveActivity. The
 * adapters, nickname and teacher id come from setters after construction and can stay null.
 */
package io.dcloud.H58E83894.ui.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.TIMMessage;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.live.adapter.LiveMsgListAdapter;
import io.dcloud.H58E83894.ui.live.adapter.LiveMsgListFullAdapter;
import io.dcloud.H58E83894.ui.live.core.TICManager;
import io.dcloud.H58E83894.ui.live.data.GroupData;
import io.dcloud.H58E83894.ui.live.data.JoinGroupData;
import io.dcloud.H58E83894.ui.live.data.MsgData;
import io.dcloud.H58E83894.ui.live.data.ReceiveMsgData;
import io.dcloud.H58E83894.ui.live.data.RxBusMicData;
import io.dcloud.H58E83894.ui.live.data.SendMsgCustomData;
import io.dcloud.H58E83894.ui.live.data.SendQuestionMessageData;
import io.dcloud.H58E83894.ui.live.pop.LiveInputMessagePop;
import io.dcloud.H58E83894.utils.JsonUtil;
import io.dcloud.H58E83894.utils.RxBus;

import java.util.Arrays;
import java.util.List;

public class MessageHelp {

    private final String TAG ="MessageHelp";
    /**
     * Must be non-null before any send. Only sendChatMessage checks for null itself.
     */
    private TICManager mTicManager;
    private String teacherId;
    private int mRoomId;
    /**
     * Either adapter may be null. Each message is added to every adapter that is set, so the
     * normal list and the full-screen list get the same entries.
     */
    private LiveMsgListAdapter msgListAdapter;
    private LiveMsgListFullAdapter fullMsgAdapter;

    public MessageHelp(int mRoomId, TICManager ticManager){
        this.mTicManager =ticManager;
        this.mRoomId = mRoomId;

    }

    /**
     * Used only as the sender name of answer results in commitAnswer. Chat messages use the name
     * passed into each call instead.
     */
    private String nickeName;
    public void setNickeName(String name){
        this.nickeName =name;
    }
    public void setTeacherId(String id){
        this.teacherId =id;
    }
    public void setMsgListAdapter(LiveMsgListAdapter msgListAdapter){
        this.msgListAdapter =msgListAdapter;
    }
    public void setFullMsgAdapter(LiveMsgListFullAdapter fullMsgAdapter){
        this.fullMsgAdapter =fullMsgAdapter;
    }

    private LiveInputMessagePop liveInputMessagePop;

    /**
     * Marks the sender as not a teacher ("0") and stores type in groupNumber. Passing true means
     * the message is shown locally only after the group send succeeds.
     */
    public void sendChatMessage(String chatMessage,String name,int type){
        if (mTicManager ==null)return;
        SendMsgCustomData msgCustomData = new SendMsgCustomData();
        msgCustomData.setNickName(name);
        msgCustomData.setTeacher("0");
        msgCustomData.setText(chatMessage);
        msgCustomData.setGroupNumber(type);
        sendMsgToServer(JsonUtil.toJson(msgCustomData),true);
    }

    // 发送到服务器
    private void sendMsgToServer(String msgCustomData,boolean job) {
        // Sends the JSON bytes to the whole group. On success with job set, the same JSON is
        // parsed back, so the local echo shows exactly what was sent. A failure is only logged and
        // the caller gets no signal.
        mTicManager.sendGroupCustomMessage(msgCustomData.getBytes(), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG,"发送成功");
                Log.d(TAG,data.toString());
                if (job){
                    SendMsgCustomData sendMsgCustomData = JsonUtil.GsonToBean(msgCustomData,SendMsgCustomData.class);
                    showChatMessage(sendMsgCustomData);
                }

            }
            @Override
            public void onError(String module, int code, String desc) {
                Log.e(TAG,"信息发送失败"+code+":"+desc);
            }
        });
    }

    //显示自己发送的消息
    private void showChatMessage(SendMsgCustomData data) {
        // Records the chat on the server without waiting for or handling the result. It then
        // builds the display entry, stamped with the local clock rather than a server time.
        HttpUtil.addClassChat(mRoomId,data.getNickName(),data.getText()).subscribe();
        MsgData msgData = new MsgData();
        msgData.setNickName(data.getNickName());
        msgData.setText(data.getText());
        msgData.setTime(System.currentTimeMillis());
        msgData.setTeacher(data.getTeacher());
        if (msgListAdapter !=null)
            msgListAdapter.addData(msgData);
        if (fullMsgAdapter !=null)
            fullMsgAdapter.addData(msgData);
    }



    /**
     * The pop is created once and reused. Its listener is replaced on every call, so it always
     * sends with the latest nickname and type. Empty content keeps the pop open and shows a toast.
     */
    public void showIuputMeassge(Context context,String nickname,int type){
        if (liveInputMessagePop ==null){
            liveInputMessagePop = new LiveInputMessagePop(context);
        }
        liveInputMessagePop.setOnContentListener(new LiveInputMessagePop.OnContentListener() {
            @Override
            public void onContent(String content) {
                if (!TextUtils.isEmpty(content)){
                    sendChatMessage(content,nickname,type);
                    liveInputMessagePop.dismiss();
                }else{
                    ToastUtils.showShort("不能发送空消息哦！");
                }
            }
        });
        liveInputMessagePop.showPop();
    }

    /* 加入课堂 */
    public void sendJoinClassMessage(String nickName){
        // Sent with status 0 and an empty receiver id, so the join notice goes to the whole group
        // and is not echoed locally.
        sendApplyMessage(LiveConstant.LIVE_TYPE_APPLY,0,"进入课堂",nickName,"");
    }

    /* 加入分组 */
    public void sendJoinGroupMessage(List<GroupData> groups){
        // Uses LIVE_STATUS_QUITE_ROOM (-2) as the message type, status 0, and the given group
        // list. The message is broadcast and not echoed.
        JoinGroupData data = new JoinGroupData();
        data.setType(LiveConstant.LIVE_STATUS_QUITE_ROOM);
        data.setStatus(0);
        data.setRoomId(mRoomId+"");
        data.setText("成员分组");
        data.setGroupArry(groups);
        sendMsgToServer(JsonUtil.toJson(data),false);
    }



    /* 加入连麦 */
    public void sendContactMivOrVideoMsg(String nickName){
        // If teacherId is unset or empty, the request goes to the whole group.
        sendApplyMessage(LiveConstant.LIVE_TYPE_APPLY,LiveConstant.LIVE_STATUS_OPEN_MIC,"申请连麦",nickName,teacherId);
    }
    /* 同意连麦 */
    public void sendAgreeVideoOrMicMessage(String nickName,String lecture_id,boolean video){
        // Replies only to lecture_id, using type LIVE_TYPE_PUSH with the camera or mic OK status.
        // It then calls closeAudioOrVideo with "video" or "audio" and 1, and posts
        // RxBusMicData(true, video) for local subscribers.
        if (video){
            sendApplyMessage(LiveConstant.LIVE_TYPE_PUSH,LiveConstant.LIVE_STATUS_OPEN_CAMERA_OK,"同意视频",nickName,lecture_id);
        }else{
            sendApplyMessage(LiveConstant.LIVE_TYPE_PUSH,LiveConstant.LIVE_STATUS_OPEN_MIC_OK,"同意开麦",nickName,lecture_id);
        }
        HttpUtil.closeAudioOrVideo(mRoomId,video?"video":"audio",1).subscribe();
        RxBus.get().post(LiveConstant.RX_BUS_MSG_APPLY_MIC,new RxBusMicData(true,video));
    }

    /*断开连麦*/
    public void sendColseVideo(String nickName,String lecture_id){
        // Sends LIVE_STATUS_COLSE_All (-1) with the apply type, to lecture_id or to the whole
        // group if lecture_id is empty.
        sendApplyMessage(LiveConstant.LIVE_TYPE_APPLY,LiveConstant.LIVE_STATUS_COLSE_All,"断开链接",nickName,lecture_id);
    }

    public void sendColseVideo(){
        // This overload sends no message. It only posts RxBusMicData(false, true) locally.
        RxBus.get().post(LiveConstant.RX_BUS_MSG_APPLY_MIC,new RxBusMicData(false,true));
    }

    /* 拒绝连麦 */
    public void sendRefuseVideoOrMic(String nickName,String lecture_id,boolean video){
        // Follows the same pattern as the agree path but uses the refuse statuses. There is no
        // HTTP call, and the RxBus event carries false.
        if (video){
            sendApplyMessage(LiveConstant.LIVE_TYPE_PUSH,LiveConstant.LIVE_STATUS_OPEN_CAMERA_REFUSE,"拒绝开视频",nickName,lecture_id);
        }else{
            sendApplyMessage(LiveConstant.LIVE_TYPE_PUSH,LiveConstant.LIVE_STATUS_OPEN_MIC_REFUSE,"拒绝开麦",nickName,lecture_id);
        }
        RxBus.get().post(LiveConstant.RX_BUS_MSG_APPLY_MIC,new RxBusMicData(false,video));
    }

    /**
     * Takes uid and s_name from Account, so Account.getUser() must return a user here. For
     * example, lecture_id "1001" is sent only to that user via sendMsgToTeacher, while "" or null
     * is broadcast via sendMsgToServer. Neither path echoes the message locally.
     */
    private void sendApplyMessage(int type, int status, String applyName, String nickName, String lecture_id){
        ReceiveMsgData msgData = new ReceiveMsgData();
        msgData.setUid(Account.getUid()+"");
        msgData.setType(type);
        msgData.setStatus(status);
        msgData.setNickName(nickName);
        msgData.setRoomId(mRoomId+"");
        msgData.setText(applyName);
        msgData.setS_name(Account.getUser().getUserName());
        if (!TextUtils.isEmpty(lecture_id)){
            sendMsgToTeacher(lecture_id,JsonUtil.toJson(msgData).getBytes());
        }else{
            sendMsgToServer(JsonUtil.toJson(msgData),false);
        }
    }

    //发送给老师
    private void sendMsgToTeacher(String receiverId,byte []msg){
        // Success is ignored and errors are only logged, so callers cannot tell whether the
        // receiver got the message.
        this.mTicManager.sendCustomMessage(receiverId,msg, new TICManager.TICCallback<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage tiMmessage) {

            }

            @Override
            public void onError(String s, int i, String s1) {
                Log.e(TAG,s1);
            }
        });
    }



    /**
     * Turns an incoming chat payload into a display entry with the local receive time and the
     * sender's teacher flag, then adds it to each adapter that is set.
     */
    public void receiveChatMessage(ReceiveMsgData data){
        MsgData msgData = new MsgData();
        msgData.setNickName(data.getNickName());
        // Incoming "&nbsp;" entities become plain spaces. getText() must not return null here.
        msgData.setText(data.getText().replace("&nbsp;"," "));
        msgData.setTime(System.currentTimeMillis());
        msgData.setTeacher(data.getTeacher());
        if (msgListAdapter !=null)
            msgListAdapter.addData(msgData);
        if (fullMsgAdapter !=null)
            fullMsgAdapter.addData(msgData);
    }


    /**
     * Dispatches on status. Statuses 1, 2 and 6 switch the activity to page 1 and post the data on
     * RX_BUS_MSG_QUESTION. Statuses 3 and 4 post it on RX_BUS_MSG_HOMEWORK. Status 5 opens the
     * comment pop. Statuses 7 and 8 start the timer and the log upload. Any other status is
     * ignored.
     */
    public void receiveQuestionMessage(LgwLiveActivity activity,ReceiveMsgData data){

        if (data.getStatus() ==1 || data.getStatus() ==2 ||data.getStatus() ==6){
            activity.selectPagePosition(1);
            // Answers longer than one character are rewritten in sorted comma order before
            // posting. For example, "C,A,B" splits into [C, A, B], sorts to [A, B, C], and is
            // rejoined as "A,B,C". A single-letter answer such as "B" is left unchanged.
            if (!TextUtils.isEmpty(data.getRightAnswer()) && data.getRightAnswer().length() >1){
                String[] rightArray = data.getRightAnswer().split(",");
                Arrays.sort(rightArray);
                String rightNew =rightArray[0];
                for (int i=1;i<rightArray.length;i++){
                    rightNew =rightNew +","+rightArray[i];
                }
                data.setRightAnswer(rightNew);
            }
            RxBus.get().post(LiveConstant.RX_BUS_MSG_QUESTION,data);
        }else if (data.getStatus() ==3 || data.getStatus()== 4){
            RxBus.get().post(LiveConstant.RX_BUS_MSG_HOMEWORK,data);
        }else  if (data.getStatus() ==5){
            activity.showCommentPop();
        }else if (data.getStatus() ==7 || data.getStatus() ==8){
            // Passes commId and recordTaskId to the activity. The boolean is true only for status
            // 8.
            activity.joinClassOkAndStartTime(data.getCommId(),data.getStatus() ==8?true:false);
            activity.joinClassAndStartUploadLog(data.getRecordTaskId()+"",data.getStatus() ==8?true:false);
        }
    }

    /**
     * Submits the answer over HTTP, with right encoded as "1" or "0". Only after that succeeds is
     * a type -1, status 6 message broadcast, carrying the same answer and nickeName. Status 6 is
     * one of the statuses receiveQuestionMessage routes to RX_BUS_MSG_QUESTION. On failure the
     * error text is toasted and nothing is broadcast.
     */
    public void commitAnswer(String questionId,String userAnswer,boolean right){
        HttpUtil.commitLiveAnswer(questionId,userAnswer,right?"1":"0").subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                SendQuestionMessageData data = new SendQuestionMessageData();
                data.setType(-1);
                data.setStatus(6);
                data.setRoomId(mRoomId+"");
                data.setNickName(nickeName);
                data.setIsRight(right?"1":"0");
                data.setUserAnswer(userAnswer);
                sendMsgToServer(JsonUtil.toJson(data),false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


}
