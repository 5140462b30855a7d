/*
 * Declares the passage screen's contract: the presenter loads one passage, takes no arguments, and
 * hands the passage to showDataAll.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.text;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadTextData;

//阅读文章
public interface LevelReadConstruct {

    interface View extends MyBaseView {

        void showDataAll(LevelReadTextData data);
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getReadData();

    }


}
