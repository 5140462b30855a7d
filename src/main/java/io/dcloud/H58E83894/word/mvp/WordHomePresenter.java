/*
 * Implements the word home presenter with HttpUtil requests observed by BaseObserver. A pack load
 * shows loading on subscribe and hides it on success or error. On success it also caches the
 * user's category info in SharedPref before passing the data to the view. Changing the recite
 * order sends the bean's category id and recite type, then gives the bean back to the view. Each
 * callback checks mView for null first, so a reply that comes back with no view attached is
 * dropped.
 */
package io.dcloud.H58E83894.word.mvp;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.data.word.PackInfoBean;
import io.dcloud.H58E83894.data.word.WordHomeData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.SharedPref;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WordHomePresenter extends WordHomeContract.Presenter {

    @Override
    public void getPackInfo(final String token) {
        HttpUtil.getWordPackInfo(token)
                .subscribe(new BaseObserver<BaseResult<WordHomeData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<WordHomeData> baseResult) {
                        if (mView != null) {
                            // The category info is wrapped in a one-element list because that is
                            // the shape SharedPref.setWordPackInfo takes.
                            List<PackInfoBean> t = new ArrayList<>();
                            t.add(baseResult.getData().getUserCategoryInfo());
                            // The request argument is written into the cached bean's category id
                            // before it is stored.
                            t.get(0).setCategoryId(token);
                            SharedPref.setWordPackInfo(t);
                            mView.getPackInfoSuccess(baseResult.getData());
                            // Loading is hidden only after the cache write and the view callback
                            // have run.
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading after the base handling, so a failed request does not
                        // leave the indicator on screen.
                        super.onError(e);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });

    }

    @Override
    public void setOrderRecite(final PackInfoBean bean) {
        // Has no error override, so a failure leaves the view without any callback.
        HttpUtil.setOrderRecite(bean.getCategoryId(),bean.getWordReciteInfo().getType())
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (mView != null) {
                            mView.setReciteOrderSuccess(bean);
                        }
                    }
                });
    }
}
