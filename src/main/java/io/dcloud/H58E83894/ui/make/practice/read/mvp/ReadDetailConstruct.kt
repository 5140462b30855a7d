/*
 * Declares the contract for the reading detail screen. The presenter looks up the content, a
 * question and the question ids of an exam record. The view shows the content, the question and a
 * list of user answers as tabs.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.question.X2UserAnswer

/**
 * 阅读详情界面
 */
interface ReadDetailConstruct {

    interface View : MyBaseView {

        //显示内容详情
        fun showContent(data: PracticeReadData)

        //显示题目详情
        fun showQuestion(data: PracticeReadQuestionData)

        //显示tabs数据
        fun showTabData(data:List<X2UserAnswer>)
    }

    abstract class Presenter : NormalPresenter<View>(){
        /**
         * 查询题目详情
         */
        abstract fun getQuestion(flag:Int, contentId: Int, recordId: Int)


        /**
         * 获取内容详情
         */
        abstract fun getContent(flag:Int,contentId: Int, recordId: Int)

        /**
         * 根据考试记录，查询考试题目IDs
         */
        abstract fun getQuestionIds(recordId: Int)

    }
}
