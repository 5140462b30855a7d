/*
 * Contract for the recharge screen: the presenter fetches an order id for a payment type and
 * price, then the order details, and hands the resulting PayDatas to View.show.
 */
package io.dcloud.H58E83894.ui.center.leidou.recharge;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.PayDatas;

public interface RechargeConstruct {
    interface View extends MyBaseView {
        void show(PayDatas datas);
    }

    abstract class Presenter extends NormalPresenter<View> {

        public abstract void getOrderId(int type, String price);

        public abstract void getOrderInfo(int orderId);
    }
}
