/*
 * Serves the reading question screen from two sources. Practice questions come from
 * PracticeDataHelper on the IO scheduler, while mock exam questions and answer submission go
 * through HttpUtil. Loading is shown for the practice fetch and the submission, not for the two
 * mock fetches. Those mock fetches pass only successful results to the view.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.http.HttpUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReadPresenter : ReadConstruct.Presenter() {
    override fun getReadQuestion(contentId: Int, recordId: Int) {
        mView?.showLoading()
        Flowable.create<PracticeReadQuestionData>({
            try {
                // No onComplete follows, so both callbacks hide loading themselves.
                it.onNext(PracticeDataHelper.getReadQuestionById(contentId, recordId))
            } catch (ex: Exception) {
                it.onError(ex)
                ex.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.hideLoading()
                    mView?.showReadContent(it)
                }, {
                    mView?.hideLoading()
                    mView?.showToast(it.message)
                })


    }


    /**
     * This overload forwards num to mockQuestionDetail, and the next one omits it. In both, qid
     * and recordId must parse as integers, and a non-success result produces no view callback.
     */
    fun getMockReadQuestion(qid: String, num: String, recordId: String) {
        HttpUtil.mockQuestionDetail(qid.toInt(), "read", num, recordId.toInt()).subscribe(object : BaseObserver<BaseResult<MockQuestionDetailResult>>() {
            override fun onSuccess(t: BaseResult<MockQuestionDetailResult>) {
                if (t.isSuccess) {
                    mView?.showMockReadData(t.data)
                }
            }
        })

    }


    fun getMockReadQuestion(qid: String, recordId: String) {
        HttpUtil.mockQuestionDetail(qid.toInt(), "read", recordId.toInt()).subscribe(object : BaseObserver<BaseResult<MockQuestionDetailResult>>() {
            override fun onSuccess(t: BaseResult<MockQuestionDetailResult>) {
                if (t.isSuccess) {
                    mView?.showMockReadData(t.data)
                }
            }
        })

    }


    /*模考提交*/
    fun mockExamSubAnswer(qid: Int, answer: String, type: String, useTime: Int, recordId: Int,
                          achieve: Int, all: Int, complete: Int, isAllMock: Boolean) {
        // For a full mock exam the server receives complete as 0, while the view still gets the
        // caller's value. For example, complete 1 with isAllMock true submits 0 and calls
        // commitListenAnswerSuccess(1).
        var submitComplete: Int = complete
        if (isAllMock) {
            submitComplete = 0
        }
        mView?.showLoading()
        HttpUtil.mockExamSubAnswer(qid, answer, type, useTime, recordId, achieve, all, submitComplete)
                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                    override fun onSuccess(t: BaseResult<Any>) {
                        if (t.isSuccess) {
                            // Only a successful result notifies the view; a non-success result
                            // makes no view callback here.
                            mView?.commitListenAnswerSuccess(complete)
                        }
                    }

                    // Loading is hidden on both the error and completion paths, so the indicator
                    // clears either way.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.hideLoading()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mView?.hideLoading()
                    }
                })


    }


}
