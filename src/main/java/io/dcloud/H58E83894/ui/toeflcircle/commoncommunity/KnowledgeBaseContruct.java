/*
 * Pairs a presenter that requests knowledge-base content with a view that receives the resulting
 * KnowMaxListData.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.KnowMaxListData;

public interface KnowledgeBaseContruct {

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getContentData();

    }

    interface View extends MyBaseView {
        void showView(KnowMaxListData data);
    }
}
