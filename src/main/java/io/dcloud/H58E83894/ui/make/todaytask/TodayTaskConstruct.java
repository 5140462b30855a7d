package io.dcloud.H58E83894.ui.make.todaytask;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.TodayData;

/**
 * Contract between today's task screen and its presenter.
 */
public interface TodayTaskConstruct {
    interface View extends MyBaseView{

        void showTodayTaskProgress(TodayData todayData);

    }
    /**
     * Presenter bound to View.
     */
    abstract class Presenter extends NormalPresenter<View>{

        public abstract void getTodayState();

        /** Records a finished task with the server, then loads the state again. */
        public abstract void finishTask(String type);
    }

}
