/*
 * Declares the Retrofit endpoints for a live class: fetching a user signature, signing in, joining
 * and leaving a room, chat, muting audio or video, answers, evaluations, reports, recorded-video
 * paths and play logs. LiveHttpUtil is the only code shown that calls it, adding thread switching
 * or result compaction on top. Most requests are form-encoded POSTs to absolute URLs, which
 * Retrofit uses in place of the base URL. Return types differ per endpoint, so callers must handle
 * BaseResult, CommIdData, raw ResponseBody or Void individually.
 */
package com.privetix.tencentlive.api;

import com.privetix.http.data.BaseResult;
import com.privetix.tencentlive.data.CommIdData;
import com.privetix.tencentlive.data.LiveEvaluateBean;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;
import com.privetix.tencentlive.data.LiveUserSig;
import io.dcloud.H58E83894.data.livecast.VideoPathData;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Package-private, so code outside this package reaches these endpoints only through LiveHttpUtil.
 */
interface LiveApi {

    /**
     * Takes the room id as a String here, while the other room calls send it as an int.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/live/join-class")
    Observable<BaseResult<LiveUserSig>> getLiveUserSig(@Field("uid") String uid, @Field("username") String username,
                                                       @Field("roomId") String roomId);


    /**
     * The belong field receives a platform label from the caller; LiveHttpUtil passes "Android".
     */
    @FormUrlEncoded
    @POST("https://api.example/api/live/add-room-user-sign-in")
    Observable<BaseResult> liveSign(@Field("roomId") int roomId, @Field("uid") String uid, @Field("nickname") String username,
                                    @Field("belong") String belong);

    /**
     * Returns the raw ResponseBody, so callers read and parse the body themselves.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/live/control-video-audio")
    Observable<ResponseBody> closeAudioOrVideo(@Field("roomId") int roomId, @Field("action") String action, @Field("status") int status, @Field("uid") String uid);

    /**
     * Returns CommIdData directly rather than inside BaseResult, so the status comes from its own
     * code field.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/live/add-room-user")
    Observable<CommIdData> joinClass(@Field("roomId") int roomId, @Field("nickname") String nickname, @Field("userid") String userid, @Field("uid") String uid);


    @FormUrlEncoded
    @POST("https://api.example/api/live/delete-room-user")
    Observable<ResponseBody> deleteClass(@Field("roomId") int roomId, @Field("uid") String uid, @Field("username") String username);

    @FormUrlEncoded
    @POST("https://api.example/api/live/add-room-chat")
    Observable<ResponseBody> addClassChat(@Field("content") String content, @Field("roomId") int roomId,
                                          @Field("nickname") String username, @Field("uid") String uid, @Field("type") int type);

    @FormUrlEncoded
    @POST("https://api.example/api/live/add-answer")
    Observable<BaseResult> commitLiveAnswer(@Field("questionId") String questionId,
                                            @Field("answer") String answer, @Field("type") String type, @Field("uid") String uid);


    /**
     * Takes a prebuilt body and so has no form encoding; LiveHttpUtil.commitLiveComment supplies a
     * JSON body.
     */
    @POST("https://api.example/api/live/evaluate")
    Observable<BaseResult> commitLiveComment(@Body RequestBody requestBody);

    @POST("https://api.example/api/live/get-evaluate")
    Observable<BaseResult<LiveEvaluateBean>> getLiveEvaluate();


    /**
     * 请求直播评价结果
     */
    @FormUrlEncoded
    @POST("https://api.example/api/live/student-statistics")
    Observable<LiveReportData> getLiveReport(@Field("roomId") int roomId, @Field("commId") String commId, @Field("duration") long duration, @Field("uid") int uid);


    /**
     * The room id is sent under the form field name "word".
     */
    @FormUrlEncoded
    @POST("https://api.example/api/play/video")
    Observable<BaseResult<VideoPathData>> getLiveRecordPath(@Field("word") String roomId, @Field("uid") int uid);


    /**
     * Observable<Void> carries no response data, so subscribers only learn whether the call
     * completed or failed.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/play/play-log")
    Observable<Void> uploadVideoPlayLog(@Field("playLogId") String playLogId);


    /**
     * Unlike the others, this path is relative, so it is resolved against the base URL of the
     * Retrofit instance that created the service.
     */
    @FormUrlEncoded
    @POST("api/live/live-log ")
    Observable<CommIdData> joinLiveLog(@Field("uid")String uid, @Field("recordId")String recordId);



}
