/*
 * Contract for moving through a mock paper: the presenter can start it, resume it or fetch the
 * next question. The view gets a StartMockResult for start and resume and a NextSubjectResult for
 * the next question.
 */
package io.dcloud.H58E83894.ui.make.mockexam.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.practice.NextSubjectResult
import io.dcloud.H58E83894.data.make.practice.StartMockResult

interface MockMenuConstruct {

    interface View :MyBaseView{
        /**
         * Both begin and continue land here, so the result alone does not tell the view which
         * request produced it.
         */
        fun beginMake(data: StartMockResult)
        fun nextSubject(data: NextSubjectResult)
    }
abstract class Presenter:NormalPresenter<View>(){
         /**
           *开始做题
           */
        abstract fun beginMakeQuestion(paperId:Int,type:String)
         /**
           *继续做题
           */
        abstract fun continueMakeQuestion(paperId:Int,type:String)
         /**
           *下一题
           */
        abstract fun nextMakeQuestion(questionId:Int,type:String)
     }
}
