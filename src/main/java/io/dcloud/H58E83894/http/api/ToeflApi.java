/*
 * Declares the general TOEFL endpoints as a Retrofit interface, with app calls under toefl/app and
 * knowledge base calls under toefl/know. Two calls take their address through @Url instead of a
 * fixed path. Reply shapes vary between BaseResult wrappers and data classes read directly, with
 * one streamed raw body. Nothing is sent until a caller subscribes, and then each call emits one
 * converted reply.
 */
package io.dcloud.H58E83894.http.api;

import com.google.gson.JsonElement;
import com.privetix.http.data.BaseResult;

import java.util.List;

import io.dcloud.H58E83894.data.AdvertisingData;
import io.dcloud.H58E83894.data.KnowMaxListData;
import io.dcloud.H58E83894.data.LeidouReData;
import io.dcloud.H58E83894.data.ListenRecordData;
import io.dcloud.H58E83894.data.PayData;
import io.dcloud.H58E83894.data.circle.HighScoreDetailData;
import io.dcloud.H58E83894.data.circle.HighScoreExampleData;
import io.dcloud.H58E83894.data.db.InitData;
import io.dcloud.H58E83894.data.db.LoadFileRecord;
import io.dcloud.H58E83894.data.db.SyncRecordData;
import io.dcloud.H58E83894.data.know.KnowTypeData;
import io.dcloud.H58E83894.data.know.MyKnowListData;
import io.dcloud.H58E83894.data.make.ListenSecTpoData;
import io.dcloud.H58E83894.data.make.PracticeQuestionData;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.jpush.PushData;
import io.dcloud.H58E83894.ui.center.classschedule.ClassScheduleItem;
import io.dcloud.H58E83894.ui.user.suggest.LgwUserSuggestModel;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The main TOEFL service (HostType.TOEFL_URL_HOST): home page, personal centre, knowledge base,
 * intensive listening, question bank sync and more.
 */
public interface ToeflApi {

    @POST("toefl/app/advert")
    Flowable<BaseResult<AdvertisingData>> getAd();

    /**
     * The version data is left as a JsonElement, so the caller reads its fields by name.
     */
    @POST("toefl/app/version")
    Observable<BaseResult<JsonElement>> getNewestVersion();

    @POST("toefl/app/user-detail")
    Observable<BaseResult<UserNewData>> getUserDetailInfo();

    /**
     * Both plan values are sent as text; a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("toefl/app/research")
    Observable<BaseResult> saveResearch(@Field("planDate") String planDate, @Field("planScore") String planScore);

    /**
     * When there are questions newer than updateTime, data is the update package's relative path;
     * otherwise it is empty.
     */
    @FormUrlEncoded
    @POST("toefl/app/sync-tiku")
    Observable<InitData> syncTiKu(@Field("updateTime") String updateTime);

    @Streaming
    @GET
    Observable<ResponseBody> updateTiKu(@Url String url);

    /**
     * The file is the only multipart part; the sync data returns inside BaseResult.
     */
    @Multipart
    @POST("toefl/app/record-upload")
    Observable<BaseResult<SyncRecordData>> uploadFile(@Part MultipartBody.Part file);

    @GET
    Observable<LoadFileRecord> download(@Url String filePath);

    /**
     * type and page are both Strings, so page 1 posts as page=1, and a null value drops the field.
     */
    @FormUrlEncoded
    @POST("toefl/app/message")
    Observable<BaseResult<List<PushData>>> getMsg(@Field("type") String type, @Field("page") String page);

    /**
     * Posts no fields; the schedule arrives as a list inside BaseResult.
     */
    @POST("toefl/app/schedule")
    Observable<BaseResult<List<ClassScheduleItem>>> getStudentSchedule();

    @POST("toefl/app/feedback-options")
    Observable<BaseResult<List<LgwUserSuggestModel>>> lgwUserQuestion();

    /**
     * Posts only the feedback text; the data is left as a plain Object.
     */
    @FormUrlEncoded
    @POST("toefl/app/feedback")
    Observable<BaseResult<Object>> commitLgwUserFeedback(@Field("content") String content);

    @FormUrlEncoded
    @POST("toefl/app/question-report")
    Observable<BaseResult> questionReport(@Field("id") String id, @Field("content") String content);

    /**
     * Posts no fields and reads its own LeidouReData type rather than a BaseResult.
     */
    @POST("toefl/app/leidou")
    Observable<LeidouReData> getLeidou();

    /**
     * Buys a knowledge base article with leidou; code is 0 when the balance is too low.
     */
    @FormUrlEncoded
    @POST("toefl/app/leidou-pay")
    Observable<PayData> getLeidouPay(@Field("id") int id, @Field("price") int price);

    /**
     * finishTodayTask posts a single type per request, so finishing two tasks takes two calls.
     */
    @POST("toefl/app/today-task")
    Flowable<TodayData> todayTask();

    /**
     * Records one of today's tasks as finished: type is core, grammar, paper or practice
     */
    @FormUrlEncoded
    @POST("toefl/app/today-task-finish")
    Flowable<BaseResult> finishTodayTask(@Field("type") String type);

    /**
     * Fetches one listening item by id as a Flowable. The record and classification calls below
     * are Observables that send page as text.
     */
    @FormUrlEncoded
    @POST("toefl/app/fine-listen")
    Flowable<PracticeQuestionData> fineListen(@Field("id") String id);

    @FormUrlEncoded
    @POST("toefl/app/fine-listen-record")
    Observable<ListenRecordData> fineListenRecord(@Field("page") String page);

    @FormUrlEncoded
    @POST("toefl/app/listen-classification")
    Observable<ListenSecTpoData> listenClassification(@Field("id") String id, @Field("page") String page);

    /**
     * High-score examples are paged with an int page, unlike the String page of the listening
     * calls.
     */
    @FormUrlEncoded
    @POST("toefl/app/high-score")
    Flowable<BaseResult<List<HighScoreExampleData>>> getHighScoreExample(@Field("page") int page);

    @FormUrlEncoded
    @POST("toefl/app/high-score-detail")
    Flowable<HighScoreDetailData> getHighScoreExampleDetail(@Field("id") int id);

    /**
     * getKnowBase posts no fields. getKnowType takes a categoryId, and getTypeMyKnowLists takes an
     * id plus a page.
     */
    @POST("toefl/know/base")
    Flowable<KnowMaxListData> getKnowBase();

    @FormUrlEncoded
    @POST("toefl/know/type")
    Flowable<KnowTypeData> getKnowType(@Field("categoryId") int categoryId);

    @FormUrlEncoded
    @POST("toefl/know/mine")
    Flowable<MyKnowListData> getTypeMyKnowLists(@Field("id") int id, @Field("page") int page);
}
