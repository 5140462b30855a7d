package com.privetix.video.api;

import com.privetix.http.api.HostType;
import com.privetix.http.api.RetrofitProvider;
import com.privetix.http.data.BaseResult;
import io.dcloud.H58E83894.data.livecast.VideoPathData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Static wrapper over VideoApi on the live service host.
 */
public class VideoHttpUtil {

    private static VideoApi getApi() {
        return RetrofitProvider.remoteService(HostType.API_LIVE, VideoApi.class);
    }

    /**
     * Resolves a recorded lesson id to its playable address for user uid.
     */
    public static Observable<BaseResult<VideoPathData>> getLiveRecordPath(String recordId, int uid) {
        return getApi().getLiveRecordPath(recordId, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
