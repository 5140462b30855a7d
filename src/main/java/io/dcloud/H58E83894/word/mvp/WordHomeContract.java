/*
 * Declares the word home screen's MVP pair: the presenter loads the user's word pack and changes
 * the recite order, and the view receives each success.
 */
package io.dcloud.H58E83894.word.mvp;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.word.PackInfoBean;
import io.dcloud.H58E83894.data.word.WordHomeData;

public interface WordHomeContract {
    interface View extends MyBaseView {
        void getPackInfoSuccess(WordHomeData data);

        /**
         * Hands back the same bean that was passed to setOrderRecite, not data from the server.
         */
        void setReciteOrderSuccess(PackInfoBean data);
    }

    abstract class Presenter extends NormalPresenter<View> {

        public abstract void getPackInfo(String token);

        public abstract void setOrderRecite(PackInfoBean bean);
    }
}
