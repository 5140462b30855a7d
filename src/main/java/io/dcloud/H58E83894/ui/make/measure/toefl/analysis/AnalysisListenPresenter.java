/*
 * Requests the listening analysis for one question id and hands the parsed result to the attached
 * view.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisListenData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.permission.RxPermissions;

import zlc.season.rxdownload2.RxDownload;

public class AnalysisListenPresenter extends AnalysisListenConstruct.Presenter {
    private RxPermissions mRxPermissions;
    private RxDownload mRxDownload;
    @Override
    public void getData(int id) {
        // _onNext is the only path to showDataAll, so the activity builds its pages only after a
        // successful response.
        HttpUtil.analysisListen(id).subscribeWith(new AweSomeSubscriber<LevelAnalysisListenData>(){

            @Override
            public void _onNext(LevelAnalysisListenData levelAnalysisListenData) {
                mView.showDataAll(levelAnalysisListenData);
            }

            @Override
            public void _onError(int code, String msg) {

            }
        });
    }
}
