/*
 * No-op ICallBack, so subclasses can override only the method they need.
 */
package io.dcloud.H58E83894.callback;

public class ICallBackImp<T> implements ICallBack<T> {

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onFail() {

    }

}
