/*
 * Sends the check-in through HttpUtil.sinUp and passes the reply to the view. A success code calls
 * showSinOk. Any other code, or a request error, shows the server message as a toast.
 */
package io.dcloud.H58E83894.ui.make.triancamp.signup;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.camp.CampShareData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.Utils;

public class SinUpPresenter extends SinUpConstruct.Presenter {

    int type = 2;


    @Override
    public void toSin(String sinId) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id, before any request
        // is sent.
        HttpUtil.sinUp(Integer.parseInt(sinId),2).subscribeWith(new AweSomeSubscriber<CampShareData>() {
            @Override
            public void _onNext(CampShareData campData) {
                if (Utils.getHttpMsgSu(campData.getCode())) {
                    mView.showSinOk(campData);
                }
                else
                    mView.showToast(campData.getMessage());

            }

            @Override
            public void _onError(int errorType, String message) {
                mView.showToast(message);
            }
        });
    }

}
