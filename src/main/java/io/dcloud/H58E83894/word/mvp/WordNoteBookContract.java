/*
 * Declares the word notebook's MVP pair: the presenter fetches day groups of words and the view
 * receives them as a WordNoteBookData list.
 */
package io.dcloud.H58E83894.word.mvp;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.word.WordNoteBookData;

import java.util.List;

public interface WordNoteBookContract {
    interface View extends MyBaseView {
        void getDataResult(List<WordNoteBookData> data);
    }

    abstract class Presenter extends NormalPresenter<View> {

        /**
         * The paging and refresh parameters are part of the contract's signature.
         */
        public abstract void getDataList(int page, int pageSize, int from, boolean isRefresh);
    }
}
