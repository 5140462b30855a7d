/*
 * Pairs the language test screen's view contract, which receives the loaded MeasureMainData, with
 * an abstract presenter whose getInitData call is expected to deliver it.
 */
package io.dcloud.H58E83894.ui.make.measure.language;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.language.MeasureMainData;

public interface LanguageMeasureConstruct {

    interface View extends MyBaseView{

        void showInitData(MeasureMainData measureMainData);

    }

    abstract class Presenter extends NormalPresenter<LanguageMeasureConstruct.View>{

        public abstract void getInitData();
    }
}
