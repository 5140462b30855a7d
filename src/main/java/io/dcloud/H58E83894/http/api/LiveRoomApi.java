/*
 * Declares the live classroom endpoints as a Retrofit interface, posting to paths under api/live
 * and api/play. Each call emits its converted reply once a caller subscribes. Calls that concern a
 * user carry it as uid, some with a name sent under the nickname or username field, because the
 * interface itself stores nothing. Replies come in three shapes: BaseResult wrappers, typed data
 * classes, and raw ResponseBody for control calls whose body the caller reads itself.
 */
package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;
import com.privetix.tencentlive.data.LiveEvaluateBean;

import io.dcloud.H58E83894.data.livecast.VideoPathData;
import io.dcloud.H58E83894.ui.live.data.CommIdData;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;
import io.dcloud.H58E83894.ui.live.data.LiveUserSig;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The live classroom service (HostType.API_LIVE). It has the paths of
 * com.privetix.tencentlive.api.LiveApi but returns the data classes of the live screens
 * (ui.live), since LiveApi is visible in its own package only.
 */
public interface LiveRoomApi {

    @FormUrlEncoded
    @POST("api/live/join-class")
    Observable<BaseResult<LiveUserSig>> getLiveUserSig(@Field("uid") String uid, @Field("username") String username,
                                                       @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("api/live/add-room-user-sign-in")
    Observable<BaseResult> liveSign(@Field("roomId") int roomId, @Field("uid") String uid,
                                    @Field("nickname") String username, @Field("belong") String belong);

    /**
     * ResponseBody is handed over unparsed, so the subscriber must read or close it to release the
     * underlying connection; the same holds for deleteClass and addClassChat.
     */
    @FormUrlEncoded
    @POST("api/live/control-video-audio")
    Observable<ResponseBody> closeAudioOrVideo(@Field("roomId") int roomId, @Field("action") String action,
                                               @Field("status") int status, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("api/live/delete-room-user")
    Observable<ResponseBody> deleteClass(@Field("roomId") int roomId, @Field("uid") String uid,
                                         @Field("username") String username);

    /**
     * The content comes first here while roomId, nickname and uid follow; the form field names,
     * not this parameter order, decide what the server receives.
     */
    @FormUrlEncoded
    @POST("api/live/add-room-chat")
    Observable<ResponseBody> addClassChat(@Field("content") String content, @Field("roomId") int roomId,
                                          @Field("nickname") String username, @Field("uid") String uid,
                                          @Field("type") int type);

    @FormUrlEncoded
    @POST("api/live/add-answer")
    Observable<BaseResult> commitLiveAnswer(@Field("questionId") String questionId, @Field("answer") String answer,
                                            @Field("type") String type, @Field("uid") String uid);

    /**
     * Has no form encoding: the RequestBody is posted exactly as the caller built it, so the
     * caller chooses its media type and content.
     */
    @POST("api/live/evaluate")
    Observable<BaseResult> commitLiveComment(@Body RequestBody requestBody);

    /**
     * uid is an int here, while other calls pass a String. Form encoding sends both as the same
     * decimal text, so uid 42 posts as uid=42 either way.
     */
    @FormUrlEncoded
    @POST("api/live/student-statistics")
    Observable<LiveReportData> getLiveReport(@Field("roomId") int roomId, @Field("commId") String commId,
                                             @Field("duration") long duration, @Field("uid") int uid);

    /**
     * Posts with no fields, and the evaluation data arrives wrapped in BaseResult.
     */
    @POST("api/live/get-evaluate")
    Observable<BaseResult<LiveEvaluateBean>> getLiveEvaluate();

    @FormUrlEncoded
    @POST("api/live/live-log")
    Observable<CommIdData> joinLiveLog(@Field("uid") String uid, @Field("recordId") String recordId);

    /**
     * The replay address; the lesson's room id goes in the word field.
     */
    @FormUrlEncoded
    @POST("api/play/video")
    Observable<BaseResult<VideoPathData>> getLiveRecordPath(@Field("word") String roomId, @Field("uid") int uid);

    /**
     * Only the play log id is sent; the reply type is Void, so no body content is handed to the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/play/play-log")
    Observable<Void> uploadVideoPlayLog(@Field("playLogId") String playLogId);
}
