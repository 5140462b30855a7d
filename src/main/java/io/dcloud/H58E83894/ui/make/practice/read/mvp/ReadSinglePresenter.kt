/*
 * Loads a reading question and its passage in the background through PracticeDataHelper and hands
 * each result to the attached view on the main thread. It also forwards ticks of an elapsed-time
 * stream to the view. Every view call goes through mView?, so results that arrive after the view
 * is gone are dropped.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.utils.RxHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReadSinglePresenter : ReadSingleConstruct.Presenter() {

    /**
     * The loading indicator is shown before the query and hidden on both the success path and the
     * error path, so it never stays on screen after the call finishes.
     */
    override fun getReadQuestion(questionId: Int) {
        mView?.showLoading()
        Flowable.create<PracticeReadQuestionData>({
            try {
                it.onNext(PracticeDataHelper.getReadQuestionById(questionId, 0))
            } catch (e: Exception) {
                // A failed lookup is passed to the subscriber's error branch, which hides loading
                // and shows the exception message as a toast.
                it.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView?.hideLoading()
                mView?.showReadQuestion(it)
            }, {
                mView?.hideLoading()
                mView?.showToast(it.message)
            })
    }

    /**
     * Unlike getReadQuestion, this shows no loading indicator, so success or failure is reported
     * only through showReadContent or the toast.
     */
    override fun getReadContent(contentId: Int) {
        Flowable.create<PracticeReadData>({
            try {
                it.onNext(PracticeDataHelper.getReadContent(contentId, 0))
            } catch (e: Exception) {
                it.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView?.showReadContent(it)
            }, {
                mView?.showToast(it.message)
            })
    }

    override fun startTime() {
        // Each value from RxHelper.time() is passed to showUseTime, and the subscription is kept
        // in mCompositeDisposable so that clearing it stops the updates.
        mCompositeDisposable.add(RxHelper.time().subscribe {
            mView?.showUseTime(it)
        })
    }
}
