/*
 * Loads one question detail over HTTP and reports progress to mView. The loading indicator starts
 * on subscribe, and either outcome ends it. On success the result's data goes to
 * showQuestionDetailData before the indicator is hidden. On failure the view gets a fixed error
 * toast instead, after the superclass failure handler has run.
 */
package io.dcloud.H58E83894.ui.make.mockexam.speak.mvp

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.http.HttpUtil
import io.reactivex.disposables.Disposable

class MockSWExercisePresenter : MockSWExerciseConstruct.Presenter() {

    override fun getQuestionDetail(sid: Int, pid: Int, type: String) {
        HttpUtil.mockSWQuestionDetail(sid, pid, type)
            .subscribe(object : BaseObserver<BaseResult<MockNewQuestionDetailResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mView.showLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable) {
                    super.onFail(responseThrowable)
                    mView.showToast("数据获取错误")
                    mView.hideLoading()
                }

                override fun onSuccess(t: BaseResult<MockNewQuestionDetailResult>) {
                    mView.showQuestionDetailData(t.data)
                    mView.hideLoading()
                }
            })
    }

}
