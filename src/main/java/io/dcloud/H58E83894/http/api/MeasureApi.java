/*
 * Declares two groups of assessment endpoints as a Retrofit interface: toefl/measure for the
 * language skill assessment and toefl/level for the level test. In each group some calls fetch
 * question material, some post one answer per request and others query results or reports. Answers
 * are keyed by a question id plus catId or pid. The interface keeps no state, so any link between
 * calls rests on the ids the caller passes. Each call sends nothing until subscribed, then emits
 * one converted reply.
 */
package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;

import java.util.List;

import io.dcloud.H58E83894.data.make.measure.ResultDetail;
import io.dcloud.H58E83894.data.make.measure.language.AnswerResult;
import io.dcloud.H58E83894.data.make.measure.language.MeasureAllData;
import io.dcloud.H58E83894.data.make.measure.language.MeasureMainData;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisListenData;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnswerCardData;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenQuestionData;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenTextData;
import io.dcloud.H58E83894.data.make.measure.level.LevelMainData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadQuestionData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadTextData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportData;
import io.dcloud.H58E83894.data.make.measure.level.LevelWriteTextData;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The assessment service (HostType.TOEFL_URL_HOST): the language skill assessment and the
 * TOEFL level test.
 */
public interface MeasureApi {

    /**
     * Posts no fields; the reply is read straight into MeasureMainData without a BaseResult
     * wrapper.
     */
    @POST("toefl/measure/main")
    Flowable<MeasureMainData> measureMain();

    /**
     * An empty reset goes on from the last question reached; any other value starts over.
     */
    @FormUrlEncoded
    @POST("toefl/measure/another-word")
    Flowable<MeasureAllData> getAnotherWordData(@Field("reset") String reset);

    /**
     * The choose-word, listen-word and listen-skill calls post no fields and share MeasureAllData
     * as their reply type, so the same data class is filled for each section.
     */
    @POST("toefl/measure/choose-word")
    Flowable<MeasureAllData> getChooseWordData();

    @POST("toefl/measure/listen-word")
    Flowable<MeasureAllData> getListenWordData();

    @POST("toefl/measure/listen-skill")
    Flowable<MeasureAllData> getListenSkillData();

    /**
     * catId, id and answer are all sent as text. A null answer leaves the field out of the form
     * rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("toefl/measure/answer")
    Flowable<BaseResult> commitMeasureAnswer(@Field("catId") String catId, @Field("id") String id,
                                             @Field("answer") String answer);

    /**
     * Posts no fields, so it carries none of the answers itself; answers travel through
     * commitMeasureAnswer, one request each. The data is left as a plain Object.
     */
    @POST("toefl/measure/commit")
    Observable<BaseResult<Object>> commitMeasureForm();

    @FormUrlEncoded
    @POST("toefl/measure/result")
    Flowable<AnswerResult> queryMeasureLanguageResult(@Field("testId") String testId);

    @FormUrlEncoded
    @POST("toefl/measure/answer-detail")
    Flowable<ResultDetail> queryMeasureAnswerDetail(@Field("id") String id);

    /**
     * Returns the raw ResponseBody, so the caller parses the record page itself and must close the
     * body when done.
     */
    @FormUrlEncoded
    @POST("toefl/measure/record")
    Observable<ResponseBody> getMeasureRecord(@Field("page") int page);

    @POST("toefl/level/main")
    Flowable<LevelMainData> getToeflLevel();

    /**
     * pid is an int here but a String in getToeflLevelListenQuestion. Form encoding sends both as
     * text, so pid 12 posts as pid=12 either way.
     */
    @FormUrlEncoded
    @POST("toefl/level/listen")
    Flowable<LevelListenTextData> getToeflLevelListen(@Field("pid") int pid);

    @FormUrlEncoded
    @POST("toefl/level/listen-question")
    Flowable<LevelListenQuestionData> getToeflLevelListenQuestion(@Field("pid") String pid);

    @POST("toefl/level/read")
    Flowable<LevelReadTextData> getToeflLevelRead();

    /**
     * Both pid and id are ints, so they are always sent; unlike a null String, they can never be
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("toefl/level/read-question")
    Flowable<LevelReadQuestionData> getToeflLevelReadQuestion(@Field("pid") int pid, @Field("id") int id);

    /**
     * This is the only level material call wrapped in BaseResult, so its caller unwraps data where
     * the listening and reading calls get their data class directly.
     */
    @POST("toefl/level/write")
    Flowable<BaseResult<LevelWriteTextData>> getToeflLevelWrite();

    /**
     * One level-test answer: right is 1 or 0 for a choice and the score for the essay; time is the time it took
     */
    @FormUrlEncoded
    @POST("toefl/level/answer")
    Flowable<BaseResult> commitAnswer(@Field("id") int id, @Field("pid") String pid, @Field("answer") String answer,
                                      @Field("right") int right, @Field("time") int time);

    /**
     * The answer card comes back as a bare list with no BaseResult wrapper around it.
     */
    @FormUrlEncoded
    @POST("toefl/level/answer-card")
    Flowable<List<LevelAnswerCardData>> answerCard(@Field("pid") int pid);

    @FormUrlEncoded
    @POST("toefl/level/analysis-listen")
    Flowable<LevelAnalysisListenData> analysisListen(@Field("id") int id);

    /**
     * Posts no fields; the report that comes back is not tied to any id sent in the request.
     */
    @POST("toefl/level/report")
    Flowable<LevelReportData> levelReport();

    /**
     * The reply is an untyped BaseResult, so any data it holds is not converted into a class.
     */
    @POST("toefl/level/user-exam-info")
    Flowable<BaseResult> getUserExamInfo();
}
