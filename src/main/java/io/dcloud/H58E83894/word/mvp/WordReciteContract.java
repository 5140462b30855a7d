/*
 * Declares the recite screen's MVP pair. The presenter loads a word, records its recite status and
 * marks it collected. The view gets the word data, the status that was set and the raw result of
 * the collect call.
 */
package io.dcloud.H58E83894.word.mvp;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.word.ReciteWordData;

public interface WordReciteContract {
    interface View extends MyBaseView {
        void wordDetail(ReciteWordData data);
        void setReciteStatsuSuccess(int status);
        void showCollectStatus(BaseResult data);
    }

    abstract class Presenter extends NormalPresenter<View> {
        /**
         * Loads one word for the given recite category.
         */
        public abstract void getWordById(String wordId,int recitecatid);
        public abstract void setReciteStatus(String wordId,int categoryId,int status);
        /**
         * The result goes to showCollectStatus as an untyped BaseResult.
         */
        public abstract void setWordCollected(String wordId);
    }
}
