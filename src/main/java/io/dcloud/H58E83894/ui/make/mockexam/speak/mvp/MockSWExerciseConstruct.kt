/*
 * Pairs a view that renders one MockNewQuestionDetailResult with a presenter whose
 * getQuestionDetail(sid, pid, type) loads it, so screen and presenter depend only on this
 * contract.
 */
package io.dcloud.H58E83894.ui.make.mockexam.speak.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult

interface MockSWExerciseConstruct {
    interface View : MyBaseView {
        fun showQuestionDetailData(data: MockNewQuestionDetailResult)
    }

    abstract class Presenter : NormalPresenter<View>() {
        abstract fun getQuestionDetail(sid: Int, pid: Int, type: String)
    }

}
