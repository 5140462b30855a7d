/*
 * Turns the server's result code into a stream outcome for use in flatMap. Code 1 passes the
 * result on. Code 2 posts a not-logged-in event on RxBus under tag 2 and fails the stream. Any
 * other code fails the stream with the server's code and message.
 */
package io.dcloud.H58E83894.http;

import com.privetix.http.data.BaseResult;
import com.privetix.http.throwables.CustomThrowable;
import com.privetix.http.throwables.UnLoginThrowable;

import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ResultFuc<T> implements
        Function<BaseResult<T>, ObservableSource<? extends BaseResult<T>>> {


    @Override
    public ObservableSource<? extends BaseResult<T>> apply(
            BaseResult<T> tResult) throws Exception {
        int errCode = tResult.getCode();
        String errMsg = tResult.getMessage();
        if (1 == errCode) {
            // Success emits the BaseResult itself, so the response data passes downstream.
            return Observable.just(tResult);
        } else if (errCode == 2) {
            RxBus.get()
                    .post(2, new UnLoginThrowable(errCode, errMsg));
            // The RxBus event carries the server's message, but the error sent down the stream
            // uses a fixed not-logged-in message, so the two subscribers see different text.
            return Observable.error(new UnLoginThrowable(2, "未登录"));
        } else {
            return Observable.error(new CustomThrowable(errCode, errMsg));
        }
    }
}
