/*
 * Sets the contract between the written-comment screen and WriteCommentPresenter. The view
 * receives the regrouped list, an empty-state message, coupon availability or a pay prompt, and a
 * payment result.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.mvp;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.CorretData;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.data.commit.TodayListData;

import java.io.File;

public interface WriteCommentConstruct {

    interface View extends MyBaseView {
        /**
         * Receives the server's failure message, or a fixed notice when the server sends none.
         */
        void showNoData(String message);

        void showData(TodayListData data);

        void showFreeCoupon(CorretData data);

        void showNeedPay();

        void showPaySuccess(PayDatas data);
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getData();

        public abstract void uploadFile(String contentId, int type, File file);

        public abstract void getSpokenCoupon();

        public abstract void useSpokenCoupon();
    }
}
