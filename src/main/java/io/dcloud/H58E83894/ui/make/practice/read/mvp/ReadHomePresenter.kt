/*
 * Drives the reading practice home screen. Past results and the article come from
 * PracticeDataHelper on the IO scheduler, the mock exam article comes from HttpUtil, and a timer
 * feeds elapsed time to the view. Only the timer subscription is kept in mCompositeDisposable; the
 * presenter does not track the other requests.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.ReadPracticeHomeData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.RxHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReadHomePresenter : ReadHomeConstruct.Presenter() {

    /**
     * No loading indicator is shown here, and errors reach the view only as a toast.
     */
    override fun getPracticeResult(contentId: Int, flag: Int) {
        Flowable.create<ReadPracticeHomeData>({
            try {
                it.onNext(PracticeDataHelper.getReadOrListenResult(contentId, flag))
            } catch (ex: Exception) {
                it.onError(ex)
                ex.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.showResult(it)
                }, {
                    mView?.showToast(it.message)
                })
    }

    override fun getReadQuestion(contentId: Int) {
        mView?.showLoading()
        Flowable.create<PracticeReadData>({
            try {
                // A record id of 0 is passed, whereas the other presenters here forward the
                // caller's record id.
                it.onNext(PracticeDataHelper.getReadContent(contentId, 0))
            } catch (ex: Exception) {
                it.onError(ex)
                ex.printStackTrace()
            }
            // This is ignored after onError, so hideLoading in the completion callback runs only
            // when the article loaded.
            it.onComplete()
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.showReadContent(it)
                }, {
                    mView?.showToast(it.message)
                }, {
                    mView?.hideLoading()
                })
    }

    override fun startTime() {
        // Each call starts a new timer subscription. Calling it twice sends two streams of ticks
        // to showUseTime until mCompositeDisposable is cleared.
        mCompositeDisposable.add(RxHelper.time().subscribe {
            mView?.showUseTime(it)
        })
    }

    /**
     * 模考测试获取阅读
     */
    fun getMockReadQuestion(contentId: String) {
        // contentId must be numeric, because toInt throws NumberFormatException before any request
        // is made.
        HttpUtil.mockQuestionArticle(contentId.toInt(), "read").subscribe(object : BaseObserver<BaseResult<MockQuestionArticleResult>>() {
            override fun onSuccess(t: BaseResult<MockQuestionArticleResult>) {
                if (t.isSuccess)
                    mView?.showMockExamContent(t.data)
                else
                    mView?.showMockError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.showMockError()
            }
        })
    }

}
