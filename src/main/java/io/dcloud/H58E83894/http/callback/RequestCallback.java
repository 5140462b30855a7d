/*
 * Callback contract with four hooks: one taking a Disposable, one a typed success response, one a
 * failure message, and one for completion.
 */
package io.dcloud.H58E83894.http.callback;

import io.reactivex.disposables.Disposable;

public interface RequestCallback<T> {
    void beforeRequest(Disposable disposable);

    void requestSuccess(T response);

    void requestFail(String failInfo);

    void requestComplete();
}
