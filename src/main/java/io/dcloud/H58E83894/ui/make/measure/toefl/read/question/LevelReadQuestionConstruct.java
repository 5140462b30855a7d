/*
 * Pairs the reading-question screen's view callbacks with the presenter operations it calls, which
 * load a question, submit an answer and run a seconds timer.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.widget.TextView;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadQuestionData;

//阅读题目
public interface LevelReadQuestionConstruct {

    interface View extends MyBaseView {

        void showDataAll(LevelReadQuestionData levelReadQuestionData);

        void showCommitOk();

        void showUseTime(long seconds);
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getReadData(int pid,int id);

        public abstract void commitAnswer(int mid,String pid,String answer,int workId,int isRight);

        /**
         * Takes the TextView that the timer writes elapsed time into; the view also gets each raw
         * second through showUseTime.
         */
        public abstract void countTime(TextView textView);
    }
}
