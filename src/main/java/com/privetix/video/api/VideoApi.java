package com.privetix.video.api;

import com.privetix.http.data.BaseResult;
import io.dcloud.H58E83894.data.livecast.VideoPathData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The play endpoint of LiveApi.getLiveRecordPath, which is visible in its own package only.
 */
interface VideoApi {

    /**
     * The record id is sent under the form field "word".
     */
    @FormUrlEncoded
    @POST("api/play/video")
    Observable<BaseResult<VideoPathData>> getLiveRecordPath(@Field("word") String recordId, @Field("uid") int uid);
}
