/*
 * Wraps LiveApi calls in static methods, and every call goes through the HostType.API_LIVE
 * service. Most methods reorder or fix arguments before delegating, then subscribe on the IO
 * scheduler and deliver on the Android main thread. The two methods that return BaseResult
 * payloads go through RxHttpResponseCompact.compactOldResult() and set no schedulers themselves.
 * commitLiveComment encodes its parameter object as JSON and chains a report request onto a
 * successful submission.
 */
package com.privetix.tencentlive.api;

import com.privetix.http.api.HostType;
import com.privetix.http.api.RetrofitProvider;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.trans.RxHttpResponseCompact;
import com.privetix.tencentlive.data.CommIdData;
import com.privetix.tencentlive.data.LiveEvaluateBean;
import io.dcloud.H58E83894.ui.live.data.LiveEvaluateParam;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;
import com.privetix.tencentlive.data.LiveUserSig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrappers over LiveApi. Every call here uses the HostType.API_LIVE service.
 */
public class LiveHttpUtil {

    /**
     * Obtains the LiveApi implementation for a host type from RetrofitProvider.
     */
    private static LiveApi getApi(int type) {
        return RetrofitProvider.remoteService(type, LiveApi.class);
    }

    /**
     * @param uid      用户uid
     * @param username 用户昵称
     * @param roomId   课程id
     */
    public static Observable<BaseResult<LiveUserSig>> getLiveUserSig(String uid, String username, String roomId) {
        // Sets no schedulers itself; the response passes through the compactOldResult transformer.
        return getApi(HostType.API_LIVE).getLiveUserSig(uid, username, roomId).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * @param roomId   课程id
     * @param uid      用户uid
     * @param username 用户昵称
     */
    public static Observable<BaseResult> liveSign(int roomId, String uid, String username) {
        return getApi(HostType.API_LIVE).liveSign(roomId, uid, username, "Android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关闭音视频
     *
     * @param uid
     * @param commId 课程id
     */
    public static Observable<ResponseBody> closeAudioOrVideo(String uid, int commId, String action, int status) {
        // commId is sent in the roomId field, and the arguments are reordered to match LiveApi.
        return getApi(HostType.API_LIVE).closeAudioOrVideo(commId, action, status, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加入房间
     *
     * @param commId   课程id
     * @param uid      用户uid
     * @param username 用户昵称
     * @param userid   用户id
     */
    public static Observable<CommIdData> addRoom(int commId, String uid, String username, String userid) {
        // Argument order differs from LiveApi: nickname comes before userid there, and commId
        // becomes roomId.
        return getApi(HostType.API_LIVE).joinClass(commId, username, userid, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 离开房间
     *
     * @param commId   课程id
     * @param uid      用户uid
     * @param username 用户名
     */
    public static Observable<ResponseBody> deleteClass(int commId, String uid, String username) {
        return getApi(HostType.API_LIVE).deleteClass(commId, uid, username).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 聊天
     *
     * @param commId   课程id
     * @param username 用户名
     * @param uid      用户uid
     */
    public static Observable<ResponseBody> addClassChat(int commId, String username, String text, String uid) {
        // The message type is always sent as 2, and text goes in the content field.
        return getApi(HostType.API_LIVE).addClassChat(text,commId, username, uid, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交答案
     *
     * @param uid        用户uid
     * @param questionId 问题id
     * @param answer     答案
     * @param type       答案类型
     */
    public static Observable<BaseResult> commitLiveAnswer(String uid, String questionId, String answer, String type) {
        return getApi(HostType.API_LIVE).commitLiveAnswer(questionId, answer, type, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交评价
     */
    public static Observable<LiveReportData> commitLiveComment(LiveEvaluateParam liveEvaluateParam) {
        // Builds the JSON body by hand because this endpoint takes a raw body rather than form
        // fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commId", liveEvaluateParam.getCommId());
            jsonObject.put("content", liveEvaluateParam.getContent());
            jsonObject.put("contentTeacher", liveEvaluateParam.getContentTeacher());
            jsonObject.put("score", liveEvaluateParam.getScore());
            jsonObject.put("uid", liveEvaluateParam.getUid());
            JSONArray jsonArray = new JSONArray();
            // Each score becomes its own single-key object named by its 1-based position, so
            // scores [4, 5] become [{"score1":4},{"score2":5}].
            for (int i = 0; i < liveEvaluateParam.getScoreArr().size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.accumulate("score" + (i + 1), liveEvaluateParam.getScoreArr().get(i));
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("scoreArr", jsonArray);
        } catch (JSONException e) {
            // On a JSON error the trace is printed and whatever was already put is still sent.
            e.printStackTrace();
        }

        String param = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);

        // The report request is made only after the evaluation is accepted, so the caller receives
        // the report data from a single subscription.
        return getApi(HostType.API_LIVE).commitLiveComment(body).flatMap(new Function<BaseResult, ObservableSource<LiveReportData>>() {
            @Override
            public ObservableSource<LiveReportData> apply(BaseResult baseResult) throws Exception {

                // A code of 1 counts as success, and the follow-up report uses the room id,
                // commId, duration and uid from the same parameter object.
                if (baseResult.getCode() == 1) {
                    return getLiveReport(liveEvaluateParam.getRoomId(), liveEvaluateParam.getCommId(), liveEvaluateParam.getDuration(), liveEvaluateParam.getUid());
                }
                // Any other code ends the stream with onError carrying the server message, and no
                // report request is made.
                throw new Exception(baseResult.getMessage(), new Throwable());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 请求直播评价结果
     */
    private static Observable<LiveReportData> getLiveReport(int roomId, String commId, long duration, int uid) {
        // Sets no schedulers; it runs inside the commitLiveComment chain, which subscribes on IO.
        return getApi(HostType.API_LIVE).getLiveReport(roomId, commId, duration, uid);
    }


    /**
     * 请求直播评价列表
     */
    public static Observable<BaseResult<LiveEvaluateBean>> getLiveEvaluate() {
        // Sets no schedulers itself, the same as getLiveUserSig.
        return getApi(HostType.API_LIVE).getLiveEvaluate().compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<CommIdData> joinLiveLog(String student, String recordId) {
        // The student value is sent as the uid field.
        return getApi(HostType.API_LIVE).joinLiveLog(student, recordId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
