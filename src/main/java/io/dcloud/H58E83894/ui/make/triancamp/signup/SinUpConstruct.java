/*
 * Contract between the check-in screen and its presenter. The presenter sends a check-in for a
 * camp id, and the view receives the server result through showSinOk.
 */
package io.dcloud.H58E83894.ui.make.triancamp.signup;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.camp.CampShareData;

public interface SinUpConstruct {

    interface View extends MyBaseView {

        void showSinOk(CampShareData data);
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void toSin(String sinId);

    }
}
