package io.dcloud.H58E83894.ui.live.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.privetix.http.api.HostType;
import com.privetix.http.api.RetrofitProvider;
import com.tencent.imsdk.TIMMessage;
import com.tencent.trtc.TRTCCloud;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Tencent TIC live classroom (TRTC audio/video and IM group chat). The real-time
 * classroom service is not available here. Login only keeps the user's id. The room's group
 * messages are kept by the live host (the stand-in server): joining reads where they stand, the
 * custom messages the app sends are stored there, and while in a room the messages that members
 * (the app's user included) and the teacher send after that are fetched every second and handed to
 * the message listeners, tagged with the sender's id. Results reach the callbacks on the main
 * thread, after the calling method has returned, as they would from the service.
 */
public class TICManager {

    public static final String MODULE_IMSDK = "IMSDK";
    public static final int ERR_NOT_LOGIN = 6014;
    public static final int ERR_NOT_IN_ROOM = 10007;
    public static final int ERR_INVALID_PARAMS = 6017;
    /** The live host did not take the request. */
    public static final int ERR_SERVER = -1;

    public interface TICCallback<T> {
        void onSuccess(T data);

        void onError(String module, int errCode, String errMsg);
    }

    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }

    /**
     * Custom messages of the classroom: to the whole group, or to one user.
     */
    public interface TICMessageListener {
        void onTICRecvGroupCustomMessage(String fromUserId, byte[] data);

        void onTICRecvC2CCustomMessage(String fromUserId, byte[] data);
    }

    /** The room's group messages on the live host. */
    interface RoomMessages {
        /** The messages after the first "after" ones that reach userId; without "after", none. */
        @FormUrlEncoded
        @POST("api/live/room-messages")
        Observable<Answer> fetch(@Field("roomId") int roomId, @Field("userId") String userId,
                                 @Field("after") Integer after);

        /** A message to the room's group, or to one member when "to" is not empty. */
        @FormUrlEncoded
        @POST("api/live/send-room-message")
        Observable<Answer> send(@Field("roomId") int roomId, @Field("from") String from,
                                @Field("to") String to, @Field("data") String data);
    }

    /** The live host's answer: code 1 on success, the messages and how many the room has. */
    static class Answer {
        int code;
        String message;
        int last;
        List<Message> messages;
    }

    /** One message: its sender, its receiver (empty for the group) and its JSON text. */
    static class Message {
        String from;
        String to;
        String data;
    }

    private static TICManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TICIMStatusListener> statusListeners = new ArrayList<>();
    private final List<TICMessageListener> messageListeners = new ArrayList<>();

    private String userId;
    private volatile int roomId = -1;
    /** How many of the room's messages have been fetched. */
    private volatile int position;
    private Disposable polling;
    /** How many times the room has been left; a join answer from before a leave is dropped. */
    private volatile int quits;

    public static synchronized TICManager getInstance() {
        if (instance == null) {
            instance = new TICManager();
        }
        return instance;
    }

    public void addIMStatusListener(TICIMStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeIMStatusListener(TICIMStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void addTICMessageListener(TICMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeTICMessageListener(TICMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Logs in with the classroom account; both the id and its signature are required.
     */
    public void login(String userId, String userSig, TICCallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            postError(callback, MODULE_IMSDK, ERR_INVALID_PARAMS, "userId or userSig is empty");
            return;
        }
        this.userId = userId;
        postSuccess(callback, userId);
    }

    private static RoomMessages api() {
        return RetrofitProvider.remoteService(HostType.API_LIVE, RoomMessages.class);
    }

    public void joinClassroom(int roomId, TICCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            postError(callback, MODULE_IMSDK, ERR_NOT_LOGIN, "not logged in");
            return;
        }
        final int quitsAtJoin = quits;
        api().fetch(roomId, userId, null).subscribeOn(Schedulers.io()).subscribe(answer -> {
            if (answer.code != 1) {
                postError(callback, MODULE_IMSDK, ERR_SERVER, answer.message);
                return;
            }
            synchronized (this) {
                if (quits != quitsAtJoin) {
                    return;
                }
                position = answer.last;
                this.roomId = roomId;
                poll(roomId);
            }
            postSuccess(callback, roomId);
        }, e -> postError(callback, MODULE_IMSDK, ERR_SERVER, String.valueOf(e.getMessage())));
    }

    /** Fetches the room's new messages every second; a failed fetch is tried again at the next. */
    private synchronized void poll(int room) {
        if (polling != null) {
            polling.dispose();
        }
        polling = Observable.interval(1, 1, TimeUnit.SECONDS)
                .concatMap(tick -> api().fetch(room, userId, position).subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.empty()))
                .filter(answer -> answer.code == 1 && roomId == room)
                .subscribe(answer -> {
                    position = answer.last;
                    mainHandler.post(() -> deliver(room, answer.messages));
                });
    }

    private void deliver(int room, List<Message> messages) {
        for (Message message : messages) {
            if (roomId != room) {
                return;
            }
            byte[] data = message.data.getBytes(StandardCharsets.UTF_8);
            for (TICMessageListener listener : new ArrayList<>(messageListeners)) {
                if (TextUtils.isEmpty(message.to)) {
                    listener.onTICRecvGroupCustomMessage(message.from, data);
                } else {
                    listener.onTICRecvC2CCustomMessage(message.from, data);
                }
            }
        }
    }

    /**
     * Leaves the room; leaving when not in one succeeds as well. clearBoard has no effect here:
     * there is no whiteboard to clear.
     */
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        synchronized (this) {
            roomId = -1;
            quits++;
            if (polling != null) {
                polling.dispose();
                polling = null;
            }
        }
        postSuccess(callback, null);
    }

    /**
     * The audio/video engine does not exist here, so there is none to hand out.
     */
    public TRTCCloud getTRTCClound() {
        return null;
    }

    public void sendGroupCustomMessage(byte[] data, TICCallback callback) {
        if (roomId < 0) {
            postError(callback, MODULE_IMSDK, ERR_NOT_IN_ROOM, "not in a classroom");
            return;
        }
        String text = new String(data, StandardCharsets.UTF_8);
        send("", text, callback, text);
    }

    /**
     * A message to one member of the room the user is in.
     */
    public void sendCustomMessage(String toUserId, byte[] data, TICCallback<TIMMessage> callback) {
        if (TextUtils.isEmpty(userId)) {
            postError(callback, MODULE_IMSDK, ERR_NOT_LOGIN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(toUserId)) {
            postError(callback, MODULE_IMSDK, ERR_INVALID_PARAMS, "receiver is empty");
            return;
        }
        if (roomId < 0) {
            postError(callback, MODULE_IMSDK, ERR_NOT_IN_ROOM, "not in a classroom");
            return;
        }
        send(toUserId, new String(data, StandardCharsets.UTF_8), callback, new TIMMessage());
    }

    /** Stores the message with the room's group messages; the callback gets result once stored. */
    private void send(String to, String text, TICCallback callback, Object result) {
        api().send(roomId, userId, to, text).subscribeOn(Schedulers.io()).subscribe(answer -> {
            if (answer.code == 1) {
                postSuccess(callback, result);
            } else {
                postError(callback, MODULE_IMSDK, ERR_SERVER, answer.message);
            }
        }, e -> postError(callback, MODULE_IMSDK, ERR_SERVER, String.valueOf(e.getMessage())));
    }

    @SuppressWarnings("unchecked")
    private void postSuccess(TICCallback callback, Object data) {
        if (callback == null) return;
        mainHandler.post(() -> callback.onSuccess(data));
    }

    private void postError(TICCallback callback, String module, int code, String msg) {
        if (callback == null) return;
        mainHandler.post(() -> callback.onError(module, code, msg));
    }
}
