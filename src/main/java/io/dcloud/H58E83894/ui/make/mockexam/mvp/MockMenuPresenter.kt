/*
 * Runs the three mock exam requests with the same observer pattern. Loading appears on subscribe
 * and is hidden on failure or after the success handling. A successful result goes to the view,
 * and an unsuccessful flag becomes a fixed toast. Start and continue share the view callback
 * beginMake, while the next-question request uses nextSubject.
 */
package io.dcloud.H58E83894.ui.make.mockexam.mvp

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable

import io.dcloud.H58E83894.data.make.practice.NextSubjectResult
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.http.HttpUtil
import io.reactivex.disposables.Disposable

class MockMenuPresenter : MockMenuConstruct.Presenter() {
    override fun beginMakeQuestion(paperId: Int, type: String) {
        HttpUtil.startMock( paperId, type).subscribe(object : BaseObserver<BaseResult<StartMockResult>>() {
            // Loading shows before any response arrives, and each later path (onFail or onSuccess)
            // hides it again.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mView.showLoading()
            }
            override fun onFail(responseThrowable: ResponseThrowable) {
                super.onFail(responseThrowable)
                mView.hideLoading()
            }
            override fun onSuccess(t: BaseResult<StartMockResult>) {
                if (t.isSuccess()){
                    mView.beginMake(t.data)
                }else{
                    // A fixed retry message is shown instead of t.message, unlike
                    // MockAllMakeDetailsPresenter.
                    mView.showToast("服务器请求失败请重试")
                }
                // This sits outside the if/else so the indicator closes whether the success flag
                // is true or false.
                mView.hideLoading()
            }
        })
    }

    /**
     * Mirrors beginMakeQuestion step for step; only the request differs (continueMock instead of
     * startMock).
     */
    override fun continueMakeQuestion(paperId: Int, type: String) {
        HttpUtil.continueMock( paperId, type).subscribe(object : BaseObserver<BaseResult<StartMockResult>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mView.showLoading()
            }
            override fun onFail(responseThrowable: ResponseThrowable) {
                super.onFail(responseThrowable)
                mView.hideLoading()
            }
            override fun onSuccess(t: BaseResult<StartMockResult>) {
                if (t.isSuccess()){
                    mView.beginMake(t.data)
                }else{
                    mView.showToast("服务器请求失败请重试")
                }
                mView.hideLoading()
            }
        })
    }

    override fun nextMakeQuestion(questionId: Int, type: String) {

        // Keyed by questionId rather than paperId, so the caller has to supply the id of the
        // current question.
        HttpUtil.mockExamNextSubject(questionId, type).subscribe(object : BaseObserver<BaseResult<NextSubjectResult>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mView.showLoading()
            }
            override fun onFail(responseThrowable: ResponseThrowable) {
                super.onFail(responseThrowable)
                mView.hideLoading()
            }
            override fun onSuccess(t: BaseResult<NextSubjectResult>) {
                if (t.isSuccess()){
                    mView.nextSubject(t.data)
                }else{
                    mView.showToast("请求下一题失败，请重试")
                }
                // Hides the indicator after either branch, matching the other two requests.
                mView.hideLoading()
            }
        })

    }

}
