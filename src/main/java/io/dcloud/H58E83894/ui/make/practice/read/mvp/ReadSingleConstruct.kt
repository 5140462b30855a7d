/*
 * Declares the contract for a single reading practice screen. The presenter loads the article, a
 * question by id and a practice timer, and answers each through the matching View callback.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData

interface ReadSingleConstruct {
    interface View : MyBaseView {
        fun showReadContent(data: PracticeReadData)
        fun showReadQuestion(data: PracticeReadQuestionData)
        fun showUseTime(timeSeconds: Long)
    }

    abstract class Presenter : NormalPresenter<View>() {
        /** 获取阅读文章 */
        abstract fun getReadContent(contentId: Int)

        /** 获取阅读题目 */
        abstract fun getReadQuestion(questionId: Int)

        /** 练习计时 */
        abstract fun startTime()
    }
}
