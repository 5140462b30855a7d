/*
 * Rx subscriber base that routes every terminal and item signal to underscore-prefixed hooks. It
 * maps any error to a numeric code and a user-facing message before calling _onError. Subclasses
 * must implement _onNext and _onError, and can override _onComplete and _onFinish.
 */
package io.dcloud.H58E83894.base.rx;

import com.facebook.stetho.common.LogUtil;
import com.privetix.http.throwables.CustomThrowable;
import com.privetix.http.throwables.FindFailThrowable;
import com.privetix.http.throwables.UnLoginThrowable;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class AweSomeSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public final void onNext(T t) {
        // _onFinish runs after each item as well as after completion or error, so a stream that
        // emits three items followed by onComplete calls _onFinish four times.
        _onNext(t);
        _onFinish();
    }

    @Override
    public final void onError(Throwable throwable) {
        // This is the default code; only the HttpException, UnLoginThrowable, CustomThrowable and
        // IllegalStateException branches replace it.
        int code = 100001;
        String msg;
        LogUtil.d(throwable.toString());
        throwable.printStackTrace();

        // The first matching instanceof check wins, so the order of these branches decides which
        // message a throwable receives.
        if (throwable instanceof SocketTimeoutException) {
            msg = "网络连接超时，请检查网络设置！";
        } else if (throwable instanceof HttpException) {
            msg = "服务器繁忙,请稍候重试！";
            // Every HttpException is reported as 404, whatever status the response actually had.
            code = 404;
        } else if (throwable instanceof ConnectException) {
            msg = "服务器繁忙,请稍候重试！";
        } else if (throwable instanceof UnknownHostException) {
            msg = "网络连接失败!";
        } else if (throwable instanceof TimeoutException) {
            msg = "等待超时，请刷新重试！";
        } else if (throwable instanceof UnLoginThrowable) {
            // For this throwable and CustomThrowable, the message and code come from the
            // throwable's own fields.
            msg = ((UnLoginThrowable) throwable).info;
            code = ((UnLoginThrowable) throwable).code;
        } else if (throwable instanceof JSONException) {
            msg = "数据解析错误！";
        } else if (throwable instanceof CustomThrowable) {
            msg = ((CustomThrowable) throwable).info;
            code = ((CustomThrowable) throwable).code;
        } else if (throwable instanceof FindFailThrowable) {
            msg = "数据解析错误！";
        } else if (throwable instanceof IllegalStateException) {
            // getMessage may return null, so _onError can receive a null msg with code 100003.
            msg = throwable.getMessage();
            code = 100003;
        } else {
            msg = "未知错误！";
        }
        // For example, a SocketTimeoutException reaches here with code 100001 and the
        // network-timeout message.
        _onError(code, msg);
        _onFinish();
    }

    @Override
    public final void onComplete() {
        _onComplete();
        _onFinish();
    }


    public void _onComplete() {

    }

    public abstract void _onError(int code, String msg);

    public abstract void _onNext(T t);


    public void _onFinish() {

    }
}
