/*
 * Defines the contract between a question discussion screen and its presenter: the presenter loads
 * a question's discussion list, posts a comment or reply, and sends a like, and reports each
 * outcome back through the matching View callback.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment.mvp

import android.widget.TextView

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.practice.QuestionDiscussBean

interface DiscussConstruct {

    abstract class Presenter : NormalPresenter<View>() {
        abstract fun getDiscussData(questionId: Int)

        abstract fun addDiscuss(questionId: Int, pid: Int, replyId: Int, content: String)

        /**
         * The position and TextView are carried through unchanged to showAddLikeResult, so the
         * view can update the exact item that was tapped.
         */
        abstract fun addDiscussLike(id: Int, position: Int, view: TextView)
    }

    interface View : MyBaseView {
        fun showDiscussData(data: MutableList<QuestionDiscussBean>)
        fun showAddDiscussResult(isSuccess: Boolean)
        fun showAddLikeResult(isSuccess: Boolean, position: Int, view: TextView)
    }
}
