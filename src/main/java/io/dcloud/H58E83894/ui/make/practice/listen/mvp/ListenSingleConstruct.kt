/*
 * Contract for a single listening question screen: the presenter loads a question and its
 * listening content by id and starts a timer, and the view receives each result and the elapsed
 * seconds.
 */
package io.dcloud.H58E83894.ui.make.practice.listen.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData

interface ListenSingleConstruct {
    abstract class Presenter : NormalPresenter<ListenSingleConstruct.View>() {
        abstract  fun getListenQuestion(questionId:Int)
        abstract fun getListenContent(contentId:Int)
        abstract fun startTime()
    }
    interface View : MyBaseView {
        fun showListenQuestion(data: PracticeReadQuestionData)
        fun showListenRead(data: PracticeReadData)
        fun showUseTime( timeSeconds: Long)
    }
}
