/*
 * Drives the community detail screen: each method subscribes to one HttpUtil request through an
 * AweSomeSubscriber and forwards the outcome to mView as content, a reply result, a like value, a
 * login prompt or a toast. Every subscription is added to mCompositeDisposable from
 * NormalPresenter, so all pending requests can be disposed together. The two loaders share one
 * pattern: the spinner is shown only when asked, but hidden on every result or error.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.circle.CommunityData;
import io.dcloud.H58E83894.data.circle.ZanResultBean;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class CommunityPresenter extends CommunityConstruct.Presenter {

    @Override
    public void getContentData(int id, boolean isNeedLoading) {
        // hideLoading runs on both outcomes even when showLoading was skipped, so the view must
        // accept hiding a loader that is not showing.
        if (isNeedLoading) {
            mView.showLoading();
        }
        Disposable subscribe = HttpUtil.getPostDownDeail2(id).subscribeWith(new AweSomeSubscriber<CommunityData>() {
            @Override
            public void _onNext(CommunityData contentData) {
                mView.hideLoading();
                // A null body is ignored, leaving the current content in place after the spinner
                // closes.
                if (contentData != null) {
                    mView.showContentView(contentData);
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.hideLoading();
                mView.showToast(msg);
            }
        });
        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void replay(String id, String remark) {
        Disposable subscribe = HttpUtil.addDiscussInfo(id, remark).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                mView.showReplayResult(baseResult);
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void setLikeState(String id) {
        Disposable subscribe = HttpUtil.commentLike(id).subscribeWith(new AweSomeSubscriber<ZanResultBean>() {
            @Override
            public void _onNext(ZanResultBean zanResultBean) {
                // This endpoint treats 0 as failure and 2 as not logged in; any other code, for
                // example 1, counts as success and the value from getNum is shown.
                if (zanResultBean.getCode() == 0) {
                    mView.showToast("error:" + zanResultBean.getCode() + zanResultBean.getMessage());
                } else if (zanResultBean.getCode() == 2) {
                    mView.showToast("请先登录！");
                    mView.showLogin();
                } else {
                    mView.showLikeState(zanResultBean.getNum());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                // Transport errors get the same error prefix shown for a code-0 response.
                mView.showToast("error:0" + msg);
            }
        });
        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void getPostDeail(String id, boolean isNeedLoading) {
        if (isNeedLoading) {
            mView.showLoading();
        }
        // Same flow as getContentData, but the post is looked up by a String id on a different
        // request.
        Disposable subscribe = HttpUtil.getPostDeail(id).subscribeWith(new AweSomeSubscriber<CommunityData>() {
            @Override
            public void _onNext(CommunityData contentData) {
                mView.hideLoading();
                if (contentData != null) {
                    mView.showContentView(contentData);
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.hideLoading();
                mView.showToast(msg);
            }
        });
        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void replyFile(String postId, String reply) {
        // This reply reports through showReplayResult just like replay, so the view cannot tell
        // which request answered.
        Disposable pause = HttpUtil.postReply2(postId, reply).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                mView.showReplayResult(baseResult);
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });

        mCompositeDisposable.add(pause);
    }

    @Override
    public void fileArticleCommentLike(String postId, String userId, String commentId) {

        Disposable subscribe = HttpUtil.fileArticleCommentLike(postId, userId, commentId)
                .subscribeWith(new AweSomeSubscriber<ZanResultBean>() {

            @Override
            public void _onNext(ZanResultBean bean) {
                // Unlike setLikeState, only code 1 counts as success here, and the value shown
                // comes from getFine rather than getNum.
                if (bean.getCode() == 1) {
                    mView.showLikeState(bean.getFine());
                } else {
                    mView.showToast("error: " + bean.getCode() + bean.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
        mCompositeDisposable.add(subscribe);
    }

}
