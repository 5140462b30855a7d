/*
 * Contract between the language result screen and its presenter: the view receives a finished
 * AnswerResult through showData, and the presenter loads it either for a given test id or without
 * one.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.language.AnswerResult;

public interface MeasureResultConstruct {
    interface  View extends MyBaseView{
        void showData(AnswerResult answerResult);
    }
    abstract class Presenter extends NormalPresenter<View> {
       public abstract void getData();
       public abstract void getData(String testId);
    }
}
