/*
 * Loads today's task progress and reports finished tasks through HttpUtil, passing results to the
 * view. Each request's subscription is added to mCompositeDisposable. A successful finishTask
 * calls getTodayState again, so the view gets fresh progress. Request errors and unsuccessful
 * finish results show as toasts.
 */
package io.dcloud.H58E83894.ui.make.todaytask;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.disposables.Disposable;

public class TodayTaskPresenter extends TodayTaskConstruct.Presenter {
    @Override
    public void getTodayState() {
     Disposable disposable=   HttpUtil.todayTask().subscribeWith(new AweSomeSubscriber<TodayData>() {
            @Override
            public void _onNext(TodayData data) {
             // The view is updated only when getHttpMsgSu accepts the response code; any other
             // code is silently dropped, with no toast.
             if(Utils.getHttpMsgSu(data.getCode())){
                 mView.showTodayTaskProgress(data);
             }
            }
            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void finishTask(String type) {
        mCompositeDisposable.add(HttpUtil.finishTodayTask(type).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult result) {
                if (result.isSuccess()) {
                    // Reloading here is what refreshes the shown progress after a task is
                    // recorded.
                    getTodayState();
                } else {
                    mView.showToast(result.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        }));
    }
}
