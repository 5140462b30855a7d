/*
 * Drives the order confirmation screen through two network calls whose results go to the view held
 * by the base presenter. queryOrder fetches an order as a PHP-serialized string, decodes it into
 * an OrderBean, and passes both the bean and the raw string to showOrder. commitOrder sends the
 * order parameters and hands the returned data on as the order id. Failures reach the view only as
 * toasts.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.util.Log;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.camp.OrderBean;
import io.dcloud.H58E83894.data.camp.OrderParams;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.Utils;

import java.lang.reflect.InvocationTargetException;

import org.phprpc.util.PHPSerializer;

public class CommitOrderPresenter extends CommitOrderConstruct.Presenter {

    @Override
    public void queryOrder(String chargeTocampId) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
        // made.
        HttpUtil.queryNeedCommitOrder(Integer.parseInt(chargeTocampId))
                .subscribeWith(new AweSomeSubscriber<BaseResult<String>>() {
                    // Only the message is shown to the view when the query fails.
                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void _onNext(BaseResult<String> resultData) {
                        if (Utils.getHttpMsgSu(resultData.getCode())) {
                            PHPSerializer phpSerializer = new PHPSerializer();
                            try {

                                // The payload is PHP-serialized, so PHPSerializer decodes it into
                                // an OrderBean, and the raw string goes to showOrder alongside the
                                // bean.
                                OrderBean orderBean = (OrderBean) phpSerializer.unserialize(resultData.getData().getBytes(), OrderBean.class);
                                mView.showOrder(orderBean, resultData.getData());
                                Log.i("orderBean", orderBean.toString());
                                if (orderBean.getGoods() != null) {
                                    Log.i("orderBean", orderBean.getGoods().toString());
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The code and message are joined with no separator, so code 1 with
                            // message "fail" shows as "1fail".
                            mView.showToast(resultData.getCode() + resultData.getMessage());
                        }


                    }
                });
    }

    @Override
    public void commitOrder(OrderParams orderParams) {
        HttpUtil.commitOrder(orderParams)
                .subscribeWith(new AweSomeSubscriber<BaseResult<String>>() {
                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void _onNext(BaseResult<String> resultData) {
                        if (Utils.getHttpMsgSu(resultData.getCode())) {
                            mView.showToast("提交成功");
                            // commitOrderOk is reached only on success, and then always with true.
                            // A failure shows a toast and leaves this callback uncalled.
                            mView.commitOrderOk(true,resultData.getData());
                        } else {
                            mView.showToast(resultData.getMessage());
                        }
                    }
                });

    }
}
