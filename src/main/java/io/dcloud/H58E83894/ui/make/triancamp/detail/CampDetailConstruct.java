/*
 * Pairs the camp-detail presenter, which loads a camp by id, with the view that receives the
 * resulting CampData through show.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.camp.CampData;

public interface CampDetailConstruct {
    abstract class Presenter extends NormalPresenter<View> {

        public abstract void getCampDetail(String lessonId);

    }

    interface View extends MyBaseView {
        void show(CampData campData);
    }
}
