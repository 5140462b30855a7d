/*
 * Defines the contract for the case-detail screen: the presenter fetches a case by its numeric id,
 * and the view receives the whole result through showView.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.circle.HighScoreDetailData;

public interface HighScoreExampleDetailConstruct {

    interface View extends MyBaseView {
        void showView(HighScoreDetailData data);
    }

    abstract class Presenter extends NormalPresenter<View> {

        public abstract void getCaseDetail(int caseId);

    }
}
