package com.privetix.http.net.trans;

import com.privetix.http.api.SchedulerTransformer;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * description ：旧接口的结果处理：失败的 BaseResult 变成带服务器 code 和 message 的 ApiException，
 * 请求在 io 线程执行，结果回到主线程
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
