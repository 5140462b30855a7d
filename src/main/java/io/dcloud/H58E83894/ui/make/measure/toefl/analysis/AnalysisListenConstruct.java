/*
 * Contract pairing a presenter that loads one listening question by id with a view that receives
 * the whole result at once in showDataAll.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisListenData;

public interface AnalysisListenConstruct {
    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getData(int id);

    }

    interface View extends MyBaseView {
        void showDataAll(LevelAnalysisListenData data);
    }
}
