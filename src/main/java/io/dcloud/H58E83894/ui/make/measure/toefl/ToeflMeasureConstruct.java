/*
 * Contract between the TOEFL level screen and its presenter. The presenter fetches progress in
 * getInitData and hands it back through showRecord.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelMainData;

public interface ToeflMeasureConstruct {
    interface View extends MyBaseView {

        void showNull();
        void showRecord(LevelMainData hasData);
    }

    abstract class Presenter extends NormalPresenter<View> {
        //获取考级进度
        public abstract void getInitData();

        //查询之前的进度
        public abstract void queryRecord();

    }
}
