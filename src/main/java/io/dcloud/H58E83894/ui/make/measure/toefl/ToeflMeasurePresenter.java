/*
 * Fetches TOEFL level progress from HttpUtil.getToeflLevel and passes each non-null result to the
 * view's showRecord. A null result or an error leaves the screen unchanged.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelMainData;
import io.dcloud.H58E83894.http.HttpUtil;

public class ToeflMeasurePresenter extends ToeflMeasureConstruct.Presenter {
    @Override
    public void queryRecord() {

    }

    @Override
    public void getInitData() {
        HttpUtil.getToeflLevel()
                .subscribeWith(new AweSomeSubscriber<LevelMainData>() {
                    @Override
                    public void _onNext(LevelMainData o) {
                        if (o != null)
                            mView.showRecord(o);
                    }

                    @Override
                    public void _onError(int status, String msg) {
                    }

                });
    }
}
