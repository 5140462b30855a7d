package com.privetix.video.api;

import com.privetix.http.data.BaseResult;
import com.privetix.video.data.VideoPathData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The same play endpoint as LiveApi.getLiveRecordPath, returning the player's own VideoPathData.
 */
interface VideoApi {

    /**
     * The record id is sent under the form field "word".
     */
    @FormUrlEncoded
    @POST("api/play/video")
    Observable<BaseResult<VideoPathData>> getLiveRecordPath(@Field("word") String recordId, @Field("uid") int uid);
}
