/*
 * Defines the contract between the synonym-choice quiz screen and its presenter. The View receives
 * question data, progress, commit results and timer events. The Presenter loads question sets,
 * submits answers, runs the countdown and moves between questions in a list.
 */
package io.dcloud.H58E83894.ui.make.measure.language.choosecolseword;

import android.widget.TextView;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;

import java.util.List;

public interface ChooseCloseWordConstruct {
    interface View extends MyBaseView {
        //下一题
        void showNext();
        //上一题 或 首次进入所有数据返回
        void showAnotherDataAll(List<MeasureContentData> measureContentDataList);
        //换一组回显数据
        void showAnotherData(MeasureContentData measureContentData);
        //首次 或 下一题 回显 当前题号 总题数
        void showTotalNum(int totalNum,int needFinishTaskNum);
        /**
         * Called after a commit succeeds; the activity then advances to the next question or
         * leaves the screen.
         */
        void    showCommitOk();
        void timeOut();
        /**
         * Supplies the minutes value the activity later passes back through commitAnswer.
         */
        void releaseTime(int releaseMinutes);
    }
    abstract  class Presenter extends NormalPresenter<ChooseCloseWordConstruct.View>{
        public  abstract void getChoose2SpaceData();
        public  abstract void  getListenSkillData();
        public abstract void  getListenWordData();
        //换一组数据
        public abstract void  getAnotherData();
        //重置做题
        public abstract void  getAnotherDataReset(String newId);
        /**
         * answer is the sort value of the picked row, and releaseMinutes is the latest value
         * received through releaseTime.
         */
        public abstract void commitAnswer(String catId, String contentId, String answer, MeasureContentData measureContentData,int releaseMinutes);
        public abstract void countTime(TextView tvTime, int totalTime);
        public abstract void stopCountTime();
        /**
         * currentIndex is zero-based, and the caller has already moved it before this call.
         */
        public abstract  void getNextData(List<MeasureContentData> mcdList,int currentIndex);
        public abstract  void getPreData(List<MeasureContentData> mcdList,int currentIndex);
    }
}
