/*
 * Loads a camp's details through HttpUtil and routes the outcome to the view. A response code of 1
 * passes the data to show, any other code shows a toast, and both the success and error paths hide
 * the loading indicator first.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.http.HttpUtil;

public class CampDetailPresenter extends CampDetailConstruct.Presenter {

    @Override
    public void getCampDetail(String lessonId) {
        mView.showLoading();
        HttpUtil.getTrinCampDetail(lessonId)
                .subscribeWith(new AweSomeSubscriber<BaseResult<CampData>>() {
                    @Override
                    public void _onNext(BaseResult<CampData> userBean) {
                        mView.hideLoading();
                        // Only code 1 counts as success. Otherwise the int code is joined to the
                        // message as a string, so code 0 with message "fail" shows "0fail".
                        if (userBean.getCode() == 1)
                            mView.show(userBean.getData());
                        else mView.showToast(userBean.getCode() + userBean.getMessage());
                    }

                    @Override
                    public void _onError(int status, String message) {
                        mView.hideLoading();
                        mView.showToast(message);
                    }
                });
    }
}
