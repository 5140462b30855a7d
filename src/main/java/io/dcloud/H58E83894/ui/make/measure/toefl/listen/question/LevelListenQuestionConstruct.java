/*
 * Declares the contract between the listening-question screen and its presenter: the screen asks
 * for a question by pid, submits answers and starts a seconds timer, and the presenter reports
 * back through showData, showUseTime and showCommitOk.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.question;

import android.widget.TextView;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenQuestionData;

/**
 * 听力课程试题的创建类
 */

public interface LevelListenQuestionConstruct {
    /**
     * Base presenter bound to the View type below, so subclasses call back only through that
     * view's methods.
     */
    abstract class Presenter extends NormalPresenter<View> {

        public Presenter() {
        }

        /**
         * 请求下一题或者加载下一题数据的方法
         */
        public abstract void getNextData(String pid);

        /**
         * 提交答案的方法
         */
        public abstract void commitAnswer(int ckapter_id, String exer_id, String answer, int overTimes, int continueRight);

        /**
         * 开启计时
         */
        public abstract void countTime(TextView textView);
    }

    interface View extends MyBaseView {

        /**
         * 展示当前题目
         */
        void showData(LevelListenQuestionData levelListenQuestionData);

        /**
         * 用时时间
         */
        void showUseTime(long time);

        /**
         * 提交答案成功
         */
        void showCommitOk();
    }
}
