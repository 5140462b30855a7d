/*
 * Pairs a view that receives banner items and raise-point lessons with a presenter base class,
 * typed to that view, whose subclasses must implement getPaiseClassData.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.prelesson.BannerData;
import io.dcloud.H58E83894.data.prelesson.LessonData;

import java.util.List;

public interface PreLessonConstruct {

    interface View extends MyBaseView {

        void showBannerView(List<BannerData> data);

        void showRaisePointView(List<LessonData> data);
    }


    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getPaiseClassData();
    }

}
