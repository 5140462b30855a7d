/*
 * Do-nothing implementation of the request callback. Every hook has an empty body, so a subclass
 * overrides only the hooks it needs and the rest stay silent.
 */
package io.dcloud.H58E83894.http.callback;

import io.reactivex.disposables.Disposable;

public class RequestImp<T> implements RequestCallback<T> {

    @Override
    public void beforeRequest(Disposable disposable) {

    }

    @Override
    public void requestSuccess(T info) {

    }

    @Override
    public void requestFail(String failInfo) {

    }

    @Override
    public void requestComplete() {

    }
}
