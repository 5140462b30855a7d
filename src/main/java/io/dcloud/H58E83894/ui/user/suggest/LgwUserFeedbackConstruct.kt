/*
 * Pairs the feedback screen with its presenter: the presenter loads questions and submits the
 * answer string, and the view receives the questions and the success signal.
 */
package io.dcloud.H58E83894.ui.user.suggest

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView

interface LgwUserFeedbackConstruct {
    interface View : MyBaseView {
        fun setData(data:List<LgwUserSuggestModel>)
        fun commitSuccess()
    }

    abstract class Presenter : NormalPresenter<View>() {

        abstract fun getData()
        abstract fun commit(content:String)
    }


}
