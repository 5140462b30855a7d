/*
 * Declares the contract for the listening introduction screen: the presenter fetches the material
 * for a pid and hands it to the view through showDataAll.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.text;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenTextData;

public interface LevelListenTextConstruct {
    abstract class Presenter extends NormalPresenter<View> {

        public Presenter() {
        }

        /**
         * 获取试听资源
         */
        public abstract void getListenData(int pid);
    }

    interface View extends MyBaseView {
        void showDataAll(LevelListenTextData listenTextData);
    }
}
