/*
 * Pairs a list view with its presenter: getData fetches a page for an id, and the view's showView
 * receives the result with the same isShow flag, which tells a first page from a later one.
 */
package io.dcloud.H58E83894.ui.center.know;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.know.MyKnowListData;

public interface MyKnowConstruct {

    interface View extends MyBaseView {

        void showView(MyKnowListData listData, Boolean isShow);
    }

    abstract class Presenter extends NormalPresenter<MyKnowConstruct.View> {

        public abstract void getData(int id, int page, Boolean isShow);
    }
}
