/*
 * Fetches the listening introduction for a pid through HttpUtil and passes it to the view, showing
 * loading before the request starts.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.text;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenTextData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.permission.RxPermissions;

import zlc.season.rxdownload2.RxDownload;

public class LevelListenTextPresenter extends LevelListenTextConstruct.Presenter {
    private RxPermissions mRxPermissions;
    private RxDownload mRxDownload;

    @Override
    public void getListenData(int pid) {
        mView.showLoading();
        HttpUtil.getToeflLevelListen(pid).subscribeWith(new AweSomeSubscriber<LevelListenTextData>() {
            @Override
            public void _onNext(LevelListenTextData levelTestUnitData) {
                // Loading is hidden on both the data path and the error path, before the data or
                // the error toast is shown.
                mView.hideLoading();
                mView.showDataAll(levelTestUnitData);
            }

            @Override
            public void _onError(int code, String message) {
                mView.hideLoading();
                mView.showToast(message);
            }
        });
    }

}
