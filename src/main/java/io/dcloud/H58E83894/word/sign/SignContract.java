/*
 * Pairs the sign-in screen with its presenter. The presenter fetches sign info, performs the
 * sign-in and records a share, and the view receives each result as a SignBeen.
 */
package io.dcloud.H58E83894.word.sign;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.word.SignBeen;

public interface SignContract {
    interface View extends MyBaseView{
        //用户签到信息
        void showSignInfo(SignBeen bean);

        //签到结果
        void showDoSign(SignBeen bean);

        /**
         * Result of setShareRecord; the bean carries the shared reward amount.
         */
        void showShareResult(SignBeen bean);
    }

    abstract class Presenter extends NormalPresenter<View>{
        public abstract void getUserSignInfo();

        public abstract void toSign();

        public abstract void setShareRecord();
    }
}
