/*
 * Presenter base whose views must extend MyBaseView; it gives empty resume, pause and
 * activity-result handlers.
 */
package io.dcloud.H58E83894.base.persenter;

import android.content.Intent;

import io.dcloud.H58E83894.base.view.MyBaseView;

/**
 * des普通presenter
 */
public abstract class NormalPresenter<V extends MyBaseView> extends MyBasePresenter<V> {
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void result(int requestCode, int resultCode, Intent data) {

    }
}
