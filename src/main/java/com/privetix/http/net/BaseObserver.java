package com.privetix.http.net;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.net.exception.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The common observer of requests. A result goes to onSuccess; any error reaches onError, is
 * turned into a ResponseThrowable and goes to onFail, which by default shows it to the user.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private Context mContext;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFail(ResponseThrowable.handle(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    public void onFail(ResponseThrowable responseThrowable) {
        String message = responseThrowable.getMessage();
        if (message == null) {
            return;
        }
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showShort(message);
        }
    }
}
