/*
 * Contract between the practice home page and its presenter: the presenter loads a paged camp list
 * and the user's info, then reports back by filling the list, filling the header, showing the
 * logged-out state or marking loading as failed.
 */
package io.dcloud.H58E83894.ui.make;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.user.UserNewData;

import java.util.List;

public interface MakeConstruct {
    interface View extends MyBaseView{
        void showTrainingCampView(List<LessonData> data);
        void isInitOk(boolean initOk);
        void showUserInfo(UserNewData userNewData);
        void showUnLoginUI();
    }

  public   abstract class Presenter extends NormalPresenter<View>{
        public abstract void getTrainingCampData(String catId,String page,String pageSize);
        public abstract void getUserData();
    }
}
