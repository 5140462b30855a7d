/*
 * Forwards each recite action to its HttpUtil request and reports success to the view. None of the
 * three observers overrides onError, so failures produce no view callback, and every success is
 * null-checked against mView first.
 */
package io.dcloud.H58E83894.word.mvp;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.data.word.ReciteWordData;
import io.dcloud.H58E83894.http.HttpUtil;

public class WordRecitePresenter extends WordReciteContract.Presenter {

    @Override
    public void getWordById(String wordId,int recitecatid) {
        HttpUtil.getWordInfoById(wordId,recitecatid)
                .subscribe(new BaseObserver<BaseResult<ReciteWordData>>() {
                    @Override
                    protected void onSuccess(BaseResult<ReciteWordData> baseResult) {
                        if (mView != null) {
                            mView.wordDetail(baseResult.getData());
                        }
                    }
                });
    }

    @Override
    public void setReciteStatus(String wordId, int categoryId, final int status) {
        HttpUtil.setReciteStatus(wordId,categoryId,status)
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (mView != null) {
                            mView.setReciteStatsuSuccess(status);
                        }
                    }
                });
    }

    @Override
    public void setWordCollected(String wordId) {
        HttpUtil.setWordCollect(wordId)
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        if (mView != null) {
                            // Passes the whole result, so the view decides what the collect reply
                            // means.
                            mView.showCollectStatus(baseResult);
                        }
                    }
                });
    }

}
