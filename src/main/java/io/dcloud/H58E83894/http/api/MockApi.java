/*
 * Declares the mock exam endpoints as a Retrofit interface under toefl/mock. The calls fall into
 * groups: the paper menu, starting or continuing an exam, fetching articles, questions and the
 * next subject, posting answers, uploading speaking recordings, results and reports keyed by sid,
 * and discussion, parse and error reports keyed by a question id. Most exam calls carry a String
 * type alongside int ids. The interface holds no state, so each call must be given every id it
 * needs. Each call emits one converted reply after subscription.
 */
package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;

import java.util.List;

import io.dcloud.H58E83894.data.MockMenuData;
import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;
import io.dcloud.H58E83894.data.make.mockexam.MockExamAllResultListBean;
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult;
import io.dcloud.H58E83894.data.make.mockexam.MockRecordResult;
import io.dcloud.H58E83894.data.make.mockexam.PersonMockRecordData;
import io.dcloud.H58E83894.data.make.practice.MockExamResultData;
import io.dcloud.H58E83894.data.make.practice.NextSubjectResult;
import io.dcloud.H58E83894.data.make.practice.QuestionDiscussBean;
import io.dcloud.H58E83894.data.make.practice.StartMockResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResult;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The mock exam service (HostType.TOEFL_URL_HOST): starting a mock exam, answers, results,
 * analyses and discussions.
 */
public interface MockApi {

    /**
     * type is the only field sent; the menu arrives as a list inside BaseResult.
     */
    @FormUrlEncoded
    @POST("toefl/mock/menu")
    Observable<BaseResult<List<MockMenuData>>> getMockMenuByType(@Field("type") String type);

    /**
     * startMock and continueMock send identical fields to different paths and share
     * StartMockResult, so one piece of handling code can take either reply.
     */
    @FormUrlEncoded
    @POST("toefl/mock/start")
    Observable<BaseResult<StartMockResult>> startMock(@Field("id") int id, @Field("type") String type);

    @FormUrlEncoded
    @POST("toefl/mock/continue")
    Observable<BaseResult<StartMockResult>> continueMock(@Field("id") int id, @Field("type") String type);

    /**
     * Takes the same id and type pair as starting an exam, but the reply is MockRecordResult.
     */
    @FormUrlEncoded
    @POST("toefl/mock/recording")
    Observable<BaseResult<MockRecordResult>> getMockRecording(@Field("id") int id, @Field("type") String type);

    /**
     * Sends the same id and type pair as the start calls and receives a NextSubjectResult.
     */
    @FormUrlEncoded
    @POST("toefl/mock/next")
    Observable<BaseResult<NextSubjectResult>> mockExamNextSubject(@Field("id") int id, @Field("type") String type);

    /**
     * The article is requested by pid, not by id as the question calls are.
     */
    @FormUrlEncoded
    @POST("toefl/mock/article")
    Observable<BaseResult<MockQuestionArticleResult>> mockQuestionArticle(@Field("pid") int pid, @Field("type") String type);

    /**
     * num is sent as text next to the int ids, so id 5, num "2" and recordId 9 post as id=5, num=2
     * and recordId=9 in the form.
     */
    @FormUrlEncoded
    @POST("toefl/mock/question")
    Observable<BaseResult<MockQuestionDetailResult>> mockQuestionDetail(@Field("id") int id, @Field("type") String type,
                                                                       @Field("num") String num, @Field("recordId") int recordId);

    /**
     * Speaking and writing questions are addressed by sid and pid, not by the id and num used by
     * mockQuestionDetail.
     */
    @FormUrlEncoded
    @POST("toefl/mock/sw-question")
    Observable<BaseResult<MockNewQuestionDetailResult>> mockSWQuestionDetail(@Field("sid") int sid, @Field("pid") int pid,
                                                                             @Field("type") String type);

    /**
     * all 1 means a whole mock exam; complete 1 means this section is finished.
     */
    @FormUrlEncoded
    @POST("toefl/mock/answer")
    Observable<BaseResult<Object>> mockExamSubAnswer(@Field("id") int id, @Field("answer") String answer,
                                                     @Field("type") String type, @Field("useTime") int useTime,
                                                     @Field("recordId") int recordId, @Field("achieve") int achieve,
                                                     @Field("all") int all, @Field("complete") int complete);

    /**
     * Uploads a speaking recording; the file returned is the name the answer is later sent with.
     */
    @Multipart
    @POST("toefl/mock/record-file")
    Observable<BaseResult<Object>> mockExamUpdateRecordFile(@Part MultipartBody.Part file, @Query("token") int token);

    /**
     * Posts no fields and returns the token text wrapped in BaseResult.
     */
    @POST("toefl/mock/record-token")
    Observable<BaseResult<String>> spokenFileGetToken();

    /**
     * Listening and reading results are queried by sid and type only.
     */
    @FormUrlEncoded
    @POST("toefl/mock/listen-read-result")
    Observable<BaseResult<MockResult>> mockListenAndReadingResult(@Field("sid") int sid, @Field("type") String type);

    /**
     * Fetches one result's detail within sid. Here id is sent as text, while the other mock calls
     * pass int ids.
     */
    @FormUrlEncoded
    @POST("toefl/mock/result-detail")
    Observable<BaseResult<MockExamResultData>> mockExamResultDetail(@Field("sid") int sid, @Field("id") String id,
                                                                   @Field("type") String type);

    /**
     * Takes the same sid and type pair as mockListenAndReadingResult but returns an analysis
     * report instead.
     */
    @FormUrlEncoded
    @POST("toefl/mock/analysis-report")
    Observable<BaseResult<MockAnalyReportResult>> mockAnalysisReport(@Field("sid") int sid, @Field("type") String type);

    /**
     * Only sid is sent, and the reply is a list of results for that sid.
     */
    @FormUrlEncoded
    @POST("toefl/mock/all-result")
    Observable<BaseResult<List<MockExamAllResultListBean>>> mockExamAllResult(@Field("sid") int sid);

    /**
     * type and page are the only fields; each request returns one page of records as a list.
     */
    @FormUrlEncoded
    @POST("toefl/mock/person-record")
    Observable<BaseResult<List<PersonMockRecordData>>> personMockRecord(@Field("type") String type, @Field("page") int page);

    /**
     * Posts parse text for question id. mockExamDelParse below deletes by id and returns an
     * untyped BaseResult.
     */
    @FormUrlEncoded
    @POST("toefl/mock/parse")
    Observable<BaseResult<Object>> mockExamSubParse(@Field("id") int id, @Field("content") String content);

    @FormUrlEncoded
    @POST("toefl/mock/parse-delete")
    Observable<BaseResult> mockExamDelParse(@Field("id") int id);

    /**
     * Discussions come back as a Flowable list, while posting and liking a discussion use the
     * calls that follow.
     */
    @FormUrlEncoded
    @POST("toefl/mock/discuss-list")
    Flowable<BaseResult<List<QuestionDiscussBean>>> getQuestionsDiscussList(@Field("id") int id);

    /**
     * pid and replyId are ints, so they are always sent; they are never left out the way a null
     * String field would be.
     */
    @FormUrlEncoded
    @POST("toefl/mock/discuss")
    Observable<BaseResult<Object>> mockExamSubDiscuss(@Field("id") int id, @Field("pid") int pid,
                                                      @Field("replyId") int replyId, @Field("content") String content);

    @FormUrlEncoded
    @POST("toefl/mock/discuss-like")
    Flowable<BaseResult<Object>> mockExamDiscussLiked(@Field("id") int id);

    /**
     * Uploads a report image as the only multipart part; the data is left as a plain Object.
     */
    @Multipart
    @POST("toefl/mock/report-image")
    Observable<BaseResult<Object>> reportErrorUpdateImage(@Part MultipartBody.Part image);

    /**
     * type is an int here, unlike the String type of the exam calls, and images travels as a
     * single text field.
     */
    @FormUrlEncoded
    @POST("toefl/mock/report-error")
    Observable<BaseResult<Object>> subReportQuestionError(@Field("id") int id, @Field("content") String content,
                                                          @Field("type") int type, @Field("images") String images);
}
