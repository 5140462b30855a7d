/*
 * Loads the reading passage and passes it to the view, or shows the error message as a toast.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.text;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadTextData;
import io.dcloud.H58E83894.http.HttpUtil;

public class LevelReadPresenter extends LevelReadConstruct.Presenter {

    @Override
    public void getReadData() {
        HttpUtil.getToeflLevelRead().subscribeWith(
                new AweSomeSubscriber<LevelReadTextData>(){

                    @Override
                    public void _onNext(LevelReadTextData data) {
                        // A null result is dropped without notice, so the view's loaded flag stays
                        // false and start stays inert.
                        if (data != null){
                            mView.showDataAll(data);
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }
                });
    }
}
