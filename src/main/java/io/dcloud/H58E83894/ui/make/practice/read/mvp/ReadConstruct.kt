/*
 * Declares the contract for the reading question screen. The view shows a practice question, a
 * mock reading question and the result of an answer commit. The presenter loads a question by
 * content id and record id.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData

/**
 * 阅读做题页面
 */
interface ReadConstruct {

    interface View : MyBaseView{
        //显示试卷内容
        fun showReadContent(data:PracticeReadQuestionData)

        //提交答案成功
        fun commitListenAnswerSuccess(com:Int)

        //显示模考阅读题目
        fun showMockReadData(mockExamData:MockQuestionDetailResult)
    }

    abstract class Presenter : NormalPresenter<View>(){
        abstract fun getReadQuestion(contentId: Int, recordId: Int)
    }
}
