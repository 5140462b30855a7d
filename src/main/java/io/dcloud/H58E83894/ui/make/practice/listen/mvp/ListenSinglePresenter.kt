/*
 * Loads listening practice data away from the main thread and hands it to the view. Both loaders
 * wrap a blocking PracticeDataHelper call in a Flowable, run it on the io scheduler and deliver on
 * the main thread, and any exception reaches the view as a toast of its message. Only the question
 * load shows and hides the loading indicator. startTime forwards each value from RxHelper.time to
 * the view and adds that subscription to mCompositeDisposable.
 */
package io.dcloud.H58E83894.ui.make.practice.listen.mvp

import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.utils.RxHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ListenSinglePresenter : ListenSingleConstruct.Presenter() {
    override fun getListenQuestion(questionId: Int) {
        mView?.showLoading()
        Flowable.create<PracticeReadQuestionData>({
            try {
                val data =
                    PracticeDataHelper.getListenQuestionById(questionId,0)
                // One item is emitted and onComplete is never called, so the subscriber acts only
                // on onNext and onError.
                it.onNext(data)
            } catch (e: Exception) {
                it.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                mView?.hideLoading()
                mView?.showListenQuestion(it)

            },{
                // The indicator is hidden on failure as well, so it does not stay up after an
                // error.
                mView?.hideLoading()
                mView?.showToast(it.message)
            })
    }



    override fun getListenContent(contentId: Int) {
        Flowable.create<PracticeReadData>({
            try {
                val data =
                    PracticeDataHelper.getListenContent(contentId,0)
                it.onNext(data)
            } catch (e: Exception) {
                it.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({


                mView?.showListenRead(it)

            },{

                mView?.showToast(it.message)
            })
    }

    override fun startTime() {
        mCompositeDisposable.add(RxHelper.time().subscribe {
            mView?.showUseTime(it)
        })
    }

}
