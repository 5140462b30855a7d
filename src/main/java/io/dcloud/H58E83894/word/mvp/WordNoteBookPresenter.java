/*
 * Fetches the word notebook through HttpUtil for the given from value and passes the response's
 * words_list to the view. There is no error override, so a failure produces no view callback.
 */
package io.dcloud.H58E83894.word.mvp;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.data.word.WordNoteData;
import io.dcloud.H58E83894.http.HttpUtil;

public class WordNoteBookPresenter extends WordNoteBookContract.Presenter {

    @Override
    public void getDataList(final int page, int pageSize, int from, boolean isRefresh) {
        HttpUtil.getWordNoteBook(from)
                .subscribe(new BaseObserver<BaseResult<WordNoteData>>() {
                    @Override
                    protected void onSuccess(BaseResult<WordNoteData> mListBaseResult) {
                        if (mView != null) {
                            // Hands over the list exactly as received, with no paging or merging
                            // in this presenter.
                            mView.getDataResult(mListBaseResult.getData().getWords_list());
                        }
                    }
                });
    }
}
