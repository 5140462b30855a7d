/*
 * Generic callback that reports success with a value, or failure without one.
 */
package io.dcloud.H58E83894.callback;

public interface ICallBack<T> {
    void onSuccess(T t);
    void onFail();
}
