/*
 * Chains two requests: getOrderId asks for an order with a type and price, and on success passes
 * the returned id to getOrderInfo, whose result reaches the view.
 */
package io.dcloud.H58E83894.ui.center.leidou.recharge;

import io.dcloud.H58E83894.http.HttpUtil;

public class RechargePresenter extends RechargeConstruct.Presenter {

    @Override
    public void getOrderId(int type, String price) {
        mView.showLoading();
        // Loading stays visible across both requests; only a failure here hides it.
        HttpUtil.getZfb(type,price).subscribe(datas -> {
            if (datas.getCode() == 1) {
                getOrderInfo(datas.getOrderId());
            } else {
                mView.hideLoading();
                mView.showToast(datas.getMessage());
            }
        }, e -> {
            mView.hideLoading();
            mView.showToast(e.getMessage());
        });
    }

    @Override
    public void getOrderInfo(int orderId) {
        HttpUtil.getOrderInfo(orderId).subscribe(datas -> {
            // Loading is hidden before the code is checked, so every outcome of the second request
            // ends it.
            mView.hideLoading();
            if (datas.getCode() == 1) {
                mView.show(datas);
            } else {
                mView.showToast(datas.getMessage());
            }
        }, e -> {
            mView.hideLoading();
            mView.showToast(e.getMessage());
        });
    }
}
