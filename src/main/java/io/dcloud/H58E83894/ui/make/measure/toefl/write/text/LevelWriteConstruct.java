/*
 * Contract between the two writing pages and LevelWritePresenter. The presenter loads the prompt,
 * runs a seconds timer, commits an answer and checks exam info, reporting each result through the
 * View callbacks.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.write.text;

import android.widget.TextView;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.level.LevelWriteTextData;

public interface LevelWriteConstruct {
    interface View extends MyBaseView {
        void showDataAll(LevelWriteTextData data);
        void showCommitOk();
        void showUseTime(long useTime);
        /**
         * True when the exam-info reply code counts as success, which the answer page treats as
         * ready to open the report.
         */
        void showUserExamInfo(boolean showReport);
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getWriteData();
        public abstract void commitAnswer(int id, String type, String answer, int score, int use_time);
        public abstract void countTime(TextView tvTime);
        public abstract void getUserExamInfo();
    }

}
