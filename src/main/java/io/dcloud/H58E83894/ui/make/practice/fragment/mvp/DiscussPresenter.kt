/*
 * Implements the discussion presenter by subscribing straight away to HttpUtil requests and
 * passing results to the view held in mView. Loading the list and liking use AweSomeSubscriber,
 * while posting a comment uses BaseObserver. When mView is null, successful results are dropped,
 * but failures still raise a toast. Server-side failures (isSuccess false) never reach the view
 * and only produce a toast.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment.mvp

import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber
import io.dcloud.H58E83894.data.make.practice.QuestionDiscussBean
import io.dcloud.H58E83894.http.HttpUtil

class DiscussPresenter :DiscussConstruct.Presenter(){
    override fun getDiscussData(questionId: Int) {
        HttpUtil.getQuestionsDiscussList(questionId)
            .subscribe(object : AweSomeSubscriber<BaseResult<List<QuestionDiscussBean>>>() {
                override fun _onError(code: Int, msg: String?) {
                    // Falls back to a fixed retry message when the error carries no text.
                    ToastUtils.showShort(msg ?: "服务器错误，请重试")
                }

                override fun _onNext(t: BaseResult<List<QuestionDiscussBean>>?) {
                    mView?.apply {
                        // A null response or null data becomes an empty mutable list, so the view
                        // is always handed a list, even when there are no discussions.
                        showDiscussData((t?.data ?: mutableListOf()) as MutableList<QuestionDiscussBean>)
                    }
                }
            })
    }

    override fun addDiscuss(questionId: Int, pid: Int, replyId: Int, content: String) {
        HttpUtil.mockExamSubDiscuss(questionId, pid, replyId, content)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(o: BaseResult<Any>) {
                    // The view is notified only on success, so showAddDiscussResult is only ever
                    // called with true from here, and failure is reported only as a toast.
                    if (o.isSuccess) {
                        mView?.apply {
                            showAddDiscussResult(o.isSuccess)
                        }
                    } else {
                        ToastUtils.showShort("评论失败,请重试")
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable) {
                    // Runs the base observer's failure handling first, then shows the generic
                    // server-error toast.
                    super.onFail(responseThrowable)
                    ToastUtils.showShort("服务器错误，请重试")
                }


            })

    }

    override fun addDiscussLike(id: Int, position: Int, view: TextView) {
        HttpUtil.mockExamDiscussLiked(id)
            .subscribe(object : AweSomeSubscriber<BaseResult<Any>>() {
                override fun _onError(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun _onNext(t: BaseResult<Any>) {
                    // Follows the same pattern as posting: only a successful like reaches the
                    // view, together with the untouched position and TextView.
                    if (t.isSuccess) {
                        mView?.apply {
                            showAddLikeResult(t.isSuccess, position, view)
                        }
                    } else {
                        // Shows the server's own message for a rejected like.
                        ToastUtils.showShort(t.message)
                    }
                }

            })
    }
}
