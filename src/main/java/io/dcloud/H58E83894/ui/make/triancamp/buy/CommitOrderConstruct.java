/*
 * Pairs an order presenter, which loads an order by camp id and submits order parameters, with the
 * view callbacks that receive the loaded order and the outcome of the submission.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.camp.OrderBean;
import io.dcloud.H58E83894.data.camp.OrderParams;

/**
 * 提交订单
 */

public interface CommitOrderConstruct {

    abstract class Presenter extends NormalPresenter<View> {

        public abstract void queryOrder(String cahrgeTocampId);

        public abstract void commitOrder(OrderParams orderParams);
    }

    interface View extends MyBaseView {

        void showOrder(OrderBean orderBean, String data);

        void commitOrderOk(boolean isOk, String orderId);
    }
}
