/*
 * Pays an order with Alipay. It fetches the payment string for the order id, hands that string to
 * the SDK's PayTask, and turns the result map into a view callback. The request and the payment
 * call run on the io scheduler, while the view updates run on the main thread. Both the error path
 * and each result branch call showPayOk.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.pay.zfb.PayResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayPresenter extends PayConstruct.Presenter {

    @Override
    public void getPayInfo_Ali(String orderId, BaseActivity activity) {
        HttpUtil.toAliPay(orderId)
                .subscribeOn(Schedulers.io())
                .map(new Function<PayDatas, Map<String, String>>() {

                    @Override
                    public Map<String, String> apply(PayDatas payDatas) throws Exception {
                        // payV2 returns its result map synchronously, which is why this step stays
                        // on the io thread set by subscribeOn.
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(payDatas.getContent(), true);
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AweSomeSubscriber<Map<String, String>>() {
                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                        mView.showPayOk(false);
                    }

                    @Override
                    public void _onNext(Map<String, String>  payResultMap) {
                        // Only resultStatus decides the outcome. Any other status is reported as a
                        // failure, with the status and memo joined in the toast.
                        PayResult payResult = new PayResult(payResultMap);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            mView.showToast("支付成功");
                            mView.showPayOk(true);
                        } else {
                            mView.showToast(resultStatus + payResult.getMemo());
                            mView.showPayOk(false);
                        }
                    }
                });

    }
}
