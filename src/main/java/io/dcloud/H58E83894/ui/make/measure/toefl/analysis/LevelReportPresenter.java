/*
 * Fetches the level report over HTTP and hands the result to the view: a non-null report goes to
 * showData, while a null report or any error code both lead to showNull.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportData;
import io.dcloud.H58E83894.http.HttpUtil;

public class LevelReportPresenter extends LevelReportConstruct.Presenter {

    @Override
    public void getData() {
        HttpUtil.levelReport().subscribeWith(new AweSomeSubscriber<LevelReportData>() {
            @Override
            public void _onNext(LevelReportData data) {
                if (data!=null) {
                    mView.showData(data);
                }else {
                    mView.showNull();
                }
            }

            @Override
            public void _onError(int code, String message) {
                mView.showNull();
            }
        });
    }
}
