/*
 * Fetches the raise-points course data once per call and passes its banner images and course list
 * to the attached view. On failure it shows the error message as a toast instead. The view
 * reference is checked in each callback, so a response that arrives with no view attached is
 * dropped.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.prelesson.PreLessonData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class PreLessonPresenter extends PreLessonConstruct.Presenter {
    private Disposable disposable;

    @Override
    public void getPaiseClassData() {
        HttpUtil.getUpdateClass().subscribeWith(new AweSomeSubscriber<PreLessonData>() {
            @Override
            public void _onNext(PreLessonData data) {
                if (mView != null) {
                    // The banner is pushed before the course list, so the view always receives
                    // banner data first.
                    mView.showBannerView(data.getImage());
                    mView.showRaisePointView(data.getDataCourse());
                }
            }
            @Override
            public void _onError(int code, String message) {
                if (mView != null) {
                    mView.showToast(message);
                }
            }
        });
    }
}
