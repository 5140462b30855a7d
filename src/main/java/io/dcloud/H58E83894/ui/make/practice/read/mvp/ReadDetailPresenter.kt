/*
 * Loads a practice record's question, its per-question answers and its passage for the listening
 * or reading detail screen. Each method shows loading and wraps one blocking PracticeDataHelper
 * call in a Flowable. That Flowable runs on the IO scheduler and hands the value to the view on
 * the main thread. A thrown exception becomes onError and is shown as a toast. Every view call
 * goes through mView?, so results that arrive after the view is detached are dropped.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReadDetailPresenter : ReadDetailConstruct.Presenter() {
    override fun getQuestion(flag: Int, contentId: Int, recordId: Int) {
        mView?.showLoading()
        // The flag picks the source: 38 reads listening data and 187 reads reading data. Any other
        // flag emits no item and only completes, so the view just hides loading.
        Flowable.create<PracticeReadQuestionData>({
            // 38: listening, 187: reading
            if (flag == 38) {
                try {
                    it.onNext(PracticeDataHelper.getListenQuestionById(contentId, recordId))
                } catch (ex: Exception) {
                    it.onError(ex)
                    ex.printStackTrace()
                }

            } else if (flag == 187) {
                try {
                    it.onNext(PracticeDataHelper.getReadQuestionById(contentId, recordId))
                } catch (ex: Exception) {
                    it.onError(ex)
                    ex.printStackTrace()
                }

            }
            // RxJava ignores this after onError, so hideLoading in the completion callback runs
            // only on the success or unknown-flag path.
            it.onComplete()
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.showQuestion(it)
                }, {
                    mView?.showToast(it.message)
                }, {
                    mView?.hideLoading()
                })
    }

    override fun getQuestionIds(recordId: Int) {
        mView?.showLoading()
        // Typed as Any because the result is filtered by type below. No onComplete is sent, so the
        // item and error callbacks hide loading instead.
        Flowable.create<Any>({
            try {
                it.onNext(PracticeDataHelper.getReadOrListenResultByRecordId(recordId))
            } catch (ex: Exception) {
                it.onError(ex)
                ex.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        is List<*> -> {
                            mView?.showTabData(it as List<X2UserAnswer>)
                            mView?.hideLoading()
                        }
                    }
                }, {
                    mView?.hideLoading()
                    mView?.showToast(it.message)
                })
    }

    override fun getContent(flag: Int, contentId: Int, recordId: Int) {
        mView?.showLoading()
        // Uses the same 38/187 dispatch as getQuestion. With no onComplete, loading is hidden
        // right after showContent.
        Flowable.create<PracticeReadData>({
            // 38: listening, 187: reading
            if (flag == 38) {
                try {
                    it.onNext(PracticeDataHelper.getListenContent(contentId, recordId))
                } catch (ex: Exception) {
                    it.onError(ex)
                    ex.printStackTrace()
                }

            } else if (flag == 187) {
                try {
                    it.onNext(PracticeDataHelper.getReadContent(contentId, recordId))
                } catch (ex: Exception) {
                    it.onError(ex)
                    ex.printStackTrace()
                }

            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.showContent(it)
                    mView?.hideLoading()
                }, {
                    mView?.hideLoading()
                    mView?.showToast(it.message)
                })
    }

}
