/*
 * Generic presenter base that holds a view and a context and collects Rx subscriptions in one
 * CompositeDisposable. onCreate must be called first, since mView and mContext stay null until it
 * runs. onDestroy disposes every collected subscription at once.
 */
package io.dcloud.H58E83894.base.persenter;

import android.content.Context;
import android.content.Intent;

import io.reactivex.disposables.CompositeDisposable;

/**
 *
 * des presenter基类
 */
public abstract class MyBasePresenter<V> {
    protected Context mContext;
    /**
     * Once disposed, a CompositeDisposable disposes anything added to it afterwards, so
     * subscriptions should not be added after onDestroy.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected V mView;
    /**
     * presenter创建后的实体操作
     * @param mView
     */
    public void onCreate(Context context, V mView) {
        this.mView = mView;
        this.mContext = context;
    }
    public abstract void onResume();
    public abstract void onPause();
    public void onDestroy() {
        mCompositeDisposable.dispose();
    }

    /**
     * 回调处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public abstract void result(int requestCode, int resultCode, Intent data);

}
