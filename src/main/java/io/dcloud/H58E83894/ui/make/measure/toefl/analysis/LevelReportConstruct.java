/*
 * Pairs the level report screen's view, which receives either the report data or an empty state,
 * with a presenter whose getData call fetches that report.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportData;

public interface LevelReportConstruct {

    interface View extends MyBaseView {

        void showData(LevelReportData data);

        void showNull();

    }

    abstract class Presenter extends NormalPresenter<View> {

        public abstract void getData();

    }

}
