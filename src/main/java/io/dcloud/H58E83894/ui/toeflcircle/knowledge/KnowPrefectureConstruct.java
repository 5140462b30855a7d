/*
 * Declares the contract for the knowledge prefecture screen: the presenter fetches type data for a
 * category id, and the view receives it through showView.
 */
package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.know.KnowTypeData;

public interface KnowPrefectureConstruct {
    interface View extends MyBaseView {
        void showView(KnowTypeData data);
    }

    //泛型里面写好p层需要p层返回的View的泛型
    abstract class Presenter extends NormalPresenter<KnowPrefectureConstruct.View> {
        public abstract void getContentData(int timu_category_id);
    }
}
