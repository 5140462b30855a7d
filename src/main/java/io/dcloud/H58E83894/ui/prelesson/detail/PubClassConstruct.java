/*
 * Contract for the public-class detail screen: the presenter fetches a class by id, and the view
 * renders the CampData that comes back.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.camp.CampData;

public interface PubClassConstruct {
    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getPubClassDetail(String id);
    }

    interface View extends MyBaseView {
        void show(CampData data);
    }
}
