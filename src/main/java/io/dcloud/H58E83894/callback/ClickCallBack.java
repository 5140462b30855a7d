/*
 * Generic single-method callback that receives the clicked value.
 */
package io.dcloud.H58E83894.callback;

/**
 * 点击回调
 */
public interface ClickCallBack<T> {
    void onClick(T t);
}
