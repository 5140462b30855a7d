/*
 * Pairs a presenter that pays an order through Alipay using an activity with a view that is told
 * whether the payment succeeded.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;

public interface PayConstruct {
    abstract class Presenter extends NormalPresenter<View> {

        public abstract void getPayInfo_Ali(String orderNum, BaseActivity context);


    }

    interface View extends MyBaseView {

        void showPayOk(boolean isOk);

    }
}
