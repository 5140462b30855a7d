/*
 * Declares the word service's endpoints as a Retrofit interface: each method POSTs to a path under
 * toefl/word/ and returns an RxJava Observable, so nothing is sent until a caller subscribes.
 * Methods marked @FormUrlEncoded send their @Field arguments as form fields. The three methods
 * without it send no fields and return their response type unwrapped; the rest wrap their data in
 * BaseResult. The word pack is named by catId, which is a String everywhere except addWordPackage,
 * where it is an int.
 */
package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.data.word.PackInfoBean;
import io.dcloud.H58E83894.data.word.ReciteWordData;
import io.dcloud.H58E83894.data.word.SignBeen;
import io.dcloud.H58E83894.data.word.WordDetailData;
import io.dcloud.H58E83894.data.word.WordHomeData;
import io.dcloud.H58E83894.data.word.WordListData;
import io.dcloud.H58E83894.data.word.WordNoteData;
import io.dcloud.H58E83894.data.word.WordPackageData;
import io.dcloud.H58E83894.data.word.WordQueryData;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The word service (HostType.API_WORD): word packs, reciting, review, the new-word book and
 * daily sign-in.
 */
public interface WordApi {

    /**
     * No fields are sent, and the response comes back as WordPackageData itself rather than inside
     * BaseResult.
     */
    @POST("toefl/word/packages")
    Observable<WordPackageData> getWordPackage();

    @FormUrlEncoded
    @POST("toefl/word/vocab-list")
    Observable<BaseResult<WordListData>> getVocabList(@Field("catId") String catId, @Field("type") int type);

    /**
     * catId is an int here, unlike the String catId of the other calls; the plan day and plan word
     * values go as strings.
     */
    @FormUrlEncoded
    @POST("toefl/word/add-package")
    Observable<BaseResult<Object>> addWordPackage(@Field("catId") int catId, @Field("planDay") String planDay,
                                                  @Field("planWords") String planWords);

    @FormUrlEncoded
    @POST("toefl/word/pack-info")
    Observable<BaseResult<WordHomeData>> getWordPackInfo(@Field("catId") String catId);

    /**
     * Returns a raw BaseResult, so any data in the response has no declared type.
     */
    @FormUrlEncoded
    @POST("toefl/word/recite-order")
    Observable<BaseResult> setOrderRecite(@Field("catId") String catId, @Field("type") int type);

    /**
     * Names the word by an int id together with its pack.
     */
    @FormUrlEncoded
    @POST("toefl/word/recite-word")
    Observable<BaseResult<ReciteWordData>> getWordInfoById(@Field("catId") String catId, @Field("wordId") int wordId);

    /**
     * status is the reciting screen's result: 2 known, 3 unknown, 4 known after a hint; 1 comes
     * from the detail screen's status button and marks the word as mastered.
     */
    @FormUrlEncoded
    @POST("toefl/word/recite-status")
    Observable<BaseResult> setReciteStatus(@Field("catId") String catId, @Field("wordId") int wordId,
                                           @Field("status") int status);

    /**
     * Adding and removing a favourite share this path; each call toggles it.
     */
    @FormUrlEncoded
    @POST("toefl/word/collect")
    Observable<BaseResult<Object>> setWordCollect(@Field("wordId") String wordId);

    /**
     * Returns the same ReciteWordData type as recite-word, while the simple call below returns the
     * smaller WordDetailData.
     */
    @FormUrlEncoded
    @POST("toefl/word/detail")
    Observable<BaseResult<ReciteWordData>> getWordDetailInfo(@Field("wordId") String wordId);

    @FormUrlEncoded
    @POST("toefl/word/simple")
    Observable<BaseResult<WordDetailData>> getSimpleWordInfo(@Field("wordId") String wordId);

    /**
     * Looks a word up by its spelling rather than by id.
     */
    @FormUrlEncoded
    @POST("toefl/word/query")
    Observable<BaseResult<WordQueryData>> getWordInfo(@Field("word") String word);

    /**
     * The recite, recite-review, review and jump-review result calls all answer with
     * PackInfoBean.WordReciteInfo.
     */
    @FormUrlEncoded
    @POST("toefl/word/recite-result")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReciteResultGroup(@Field("catId") String catId);

    @FormUrlEncoded
    @POST("toefl/word/recite-review-result")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReciteReviewResultGroup(@Field("catId") String catId);

    /**
     * Several ids travel in one string field; the caller builds that string.
     */
    @FormUrlEncoded
    @POST("toefl/word/review-result")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReviewResultGroup(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("toefl/word/jump-review")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> jumpWordReview(@Field("catId") String catId);

    /**
     * Takes only the word id, with no catId, unlike recite-review-word below.
     */
    @FormUrlEncoded
    @POST("toefl/word/review-word")
    Observable<BaseResult<ReciteWordData>> getReviewWordInfo(@Field("wordId") int wordId);

    @FormUrlEncoded
    @POST("toefl/word/recite-review-word")
    Observable<BaseResult<ReciteWordData>> getReciteReviewWordInfo(@Field("catId") String catId, @Field("wordId") int wordId);

    /**
     * right 1 means answered correctly; command is the action taken on the review screen.
     */
    @FormUrlEncoded
    @POST("toefl/word/review-status")
    Observable<BaseResult<Object>> setReviewStatus(@Field("catId") String catId, @Field("wordId") int wordId,
                                                   @Field("right") int right, @Field("command") int command);

    @FormUrlEncoded
    @POST("toefl/word/review-list")
    Observable<BaseResult<WordListData>> getReviewList(@Field("catId") String catId, @Field("type") int type,
                                                       @Field("day") String day);

    /**
     * from is sent as an int.
     */
    @FormUrlEncoded
    @POST("toefl/word/notebook")
    Observable<BaseResult<WordNoteData>> getWordNoteBook(@Field("from") int from);

    /**
     * Like review-result, the ids to delete go as one string.
     */
    @FormUrlEncoded
    @POST("toefl/word/notebook-delete")
    Observable<BaseResult<Object>> deleteWordNoteBook(@Field("ids") String ids);

    /**
     * Sign-in info and the sign action send no fields and return SignBeen unwrapped.
     */
    @POST("toefl/word/sign-info")
    Observable<SignBeen> getUserSignInfo();

    @POST("toefl/word/sign")
    Observable<SignBeen> toSign();
}
