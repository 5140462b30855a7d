package com.privetix.http.net.trans;

import com.privetix.http.api.SchedulerTransformer;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Result handling for the older services: a failed BaseResult becomes an ApiException with the
 * server's code and message. The request runs on the io thread and its result comes back on the
 * main thread.
 */
public class RxHttpResponseCompact {

    public static <T extends BaseResult> ObservableTransformer<T, T> compactOldResult() {
        return upstream -> upstream
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result)
                        : Observable.<T>error(new ApiException(result.getCode(), result.getMessage())))
                .compose(new SchedulerTransformer<>());
    }
}
