/*
 * Declares the correction endpoints as a Retrofit interface, and each method posts to a path under
 * toefl/correct relative to the base URL it is built with. Nothing is sent until a caller
 * subscribes, and then the Observable emits the converted reply once. Most calls carry kind as a
 * form field. The upload instead puts kind and type in the query string, because its multipart
 * body holds only the file.
 */
package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;

import java.util.List;

import io.dcloud.H58E83894.data.CorretData;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.data.commit.TodayListData;
import io.dcloud.H58E83894.data.make.AllTaskData;
import io.dcloud.H58E83894.data.make.SpokenDetailBean;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The speaking and writing correction service (HostType.TOEFL_URL_HOST); kind is spoken or
 * write.
 */
public interface CorrectApi {

    @FormUrlEncoded
    @POST("toefl/correct/today")
    Observable<TodayListData> getTodayList(@Field("kind") String kind);

    @FormUrlEncoded
    @POST("toefl/correct/mine")
    Observable<BaseResult<List<AllTaskData.DataBean>>> getOnlyMineList(@Field("kind") String kind);

    @FormUrlEncoded
    @POST("toefl/correct/past")
    Observable<AllTaskData> getPastAllList(@Field("kind") String kind);

    /**
     * Each String value is sent as form text; a null String leaves that field out of the form
     * instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("toefl/correct/detail")
    Observable<SpokenDetailBean> getDetail(@Field("kind") String kind, @Field("contentId") String contentId,
                                           @Field("preDay") String preDay);

    /**
     * Asks how many free corrections are left.
     */
    @FormUrlEncoded
    @POST("toefl/correct/places")
    Observable<CorretData> getPlaces(@Field("id") int id);

    /**
     * Buys one correction with leidou.
     */
    @FormUrlEncoded
    @POST("toefl/correct/buy-place")
    Observable<PayDatas> buyPlace(@Field("kind") String kind, @Field("price") int price);

    @Multipart
    @POST("toefl/correct/upload")
    Observable<BaseResult> upload(@Query("kind") String kind, @Query("type") int type, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("toefl/correct/save")
    Observable<BaseResult> spokenSaves(@Field("contentId") int contentId, @Field("file") String file);
}
