/*
 * Loads the language test summary through HttpUtil.measureMain and hands it to the view. A
 * response whose lister is null is dropped, so the screen keeps its previous status. On error the
 * message is shown as a toast.
 */
package io.dcloud.H58E83894.ui.make.measure.language;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.language.MeasureMainData;
import io.dcloud.H58E83894.http.HttpUtil;

public class LanguageMeasurePresenter extends LanguageMeasureConstruct.Presenter {

    @Override
    public void getInitData() {
        HttpUtil.measureMain()
                .subscribe(new AweSomeSubscriber<MeasureMainData>() {
                    @Override
                    public void _onNext(MeasureMainData measureMainData) {
                        if (measureMainData.getLister() != null) {
                            mView.showInitData(measureMainData);
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.showToast(s);
                    }
                });
    }
}
