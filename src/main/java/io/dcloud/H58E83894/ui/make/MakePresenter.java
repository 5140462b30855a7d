/*
 * Runs the page's two network requests and hands each result to the fragment through mView. A camp
 * list success passes the list on, and a camp error locks the page's tiles via isInitOk(false). A
 * user-info success fills the header, and any user-info error switches the page to the logged-out
 * UI.
 */
package io.dcloud.H58E83894.ui.make;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.http.HttpUtil;

import java.util.List;

public class MakePresenter extends MakeConstruct.Presenter {
    @Override
    public void getTrainingCampData(String catId, String page, String pageSize) {
        HttpUtil.getTrainCamp(catId,page,pageSize).subscribeWith(new AweSomeSubscriber<BaseResult<List<LessonData>>>() {


            @Override
            public void _onNext(BaseResult<List<LessonData>> listBaseResult) {
                mView.showTrainingCampView( listBaseResult.getData());
            }

            @Override
            public void _onError(int code, String msg) {
                    mView.isInitOk(false);

            }
        });
    }

    @Override
    public void getUserData() {
        HttpUtil.getUserDetailInfo().subscribe(new BaseObserver<UserNewData>() {
            @Override
            protected void onSuccess(UserNewData userNewData) {
                mView.showUserInfo(userNewData);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first; then the page shows as logged-out, whatever the
                // error was.
                super.onError(e);
                mView.showUnLoginUI();
            }
        });
    }
}
