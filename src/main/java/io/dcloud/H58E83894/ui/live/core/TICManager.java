package io.dcloud.H58E83894.ui.live.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.trtc.TRTCCloud;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent TIC live classroom (TRTC audio/video and IM group chat). The real-time
 * classroom service is not available here. Login, joining and quitting a room only change the
 * state kept in this class, and every custom message the app sends is handed to the message
 * listeners registered here, tagged with the sender's id, as the classroom group would deliver
 * it. Results reach the callbacks on the main thread, after the calling method has returned, as
 * they would from the service.
 */
public class TICManager {

    public static final String MODULE_IMSDK = "IMSDK";
    public static final int ERR_NOT_LOGIN = 6014;
    public static final int ERR_NOT_IN_ROOM = 10007;
    public static final int ERR_INVALID_PARAMS = 6017;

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

    private static TICManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TICIMStatusListener> statusListeners = new ArrayList<>();
    private final List<TICMessageListener> messageListeners = new ArrayList<>();

    private String userId;
    private int roomId = -1;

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

    public void joinClassroom(int roomId, TICCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            postError(callback, MODULE_IMSDK, ERR_NOT_LOGIN, "not logged in");
            return;
        }
        this.roomId = roomId;
        postSuccess(callback, roomId);
    }

    /**
     * Leaves the room; leaving when not in one succeeds as well. clearBoard has no effect here:
     * there is no whiteboard to clear.
     */
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        roomId = -1;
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
        final String from = userId;
        final byte[] copy = data.clone();
        mainHandler.post(() -> {
            for (TICMessageListener listener : new ArrayList<>(messageListeners)) {
                listener.onTICRecvGroupCustomMessage(from, copy);
            }
            if (callback != null) {
                callback.onSuccess(new String(copy, StandardCharsets.UTF_8));
            }
        });
    }

    /**
     * A message to one user. Only this app's own user is reachable here, so only a message
     * addressed to it comes back to the listeners.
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
        final String from = userId;
        final byte[] copy = data.clone();
        mainHandler.post(() -> {
            if (toUserId.equals(from)) {
                for (TICMessageListener listener : new ArrayList<>(messageListeners)) {
                    listener.onTICRecvC2CCustomMessage(from, copy);
                }
            }
            if (callback != null) {
                callback.onSuccess(new TIMMessage());
            }
        });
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
