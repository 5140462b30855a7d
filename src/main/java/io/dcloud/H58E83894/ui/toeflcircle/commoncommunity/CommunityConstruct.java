/*
 * Pairs the community detail screen's view callbacks with the abstract presenter that loads a
 * post, sends replies and sets likes, the presenter reporting each result back through View. The
 * presenter methods are package-private, so implementations must live in this package.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.circle.CommunityData;

public interface CommunityConstruct {
    interface View extends MyBaseView{

        void showContentView(CommunityData contentData);

        void showReplayResult(BaseResult baseResult);

        /**
         * Receives the updated like value as text, whichever of the two like requests produced it.
         */
        void showLikeState(String state);

        void showLogin();
    }
     abstract class Presenter extends NormalPresenter<View>{
        abstract void getContentData(int id, boolean isNeedLoading);

        abstract void replay(String id, String remark);

        abstract void setLikeState(String id);

        abstract void getPostDeail(String id, boolean isNeedLoading);

        abstract void replyFile(String postId, String reply);

        abstract void fileArticleCommentLike(String postId, String userId, String commentId);
    }
}
