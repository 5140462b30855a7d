/*
 * Runs the feedback screen's two network calls through HttpUtil and reports back to the attached
 * view. Loaded questions go to setData, and a successful submit triggers commitSuccess.
 */
package io.dcloud.H58E83894.ui.user.suggest

import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import io.dcloud.H58E83894.http.HttpUtil

class LgwUserFeedbackPresenter :LgwUserFeedbackConstruct.Presenter(){
    override fun getData() {
        HttpUtil.lgwUserQuestion().subscribe(object :BaseObserver<BaseResult<List<LgwUserSuggestModel>>>(){
            override fun onSuccess(t: BaseResult<List<LgwUserSuggestModel>>?) {
                // A null result or null data list leaves the screen empty. Load errors are shown
                // as a toast.
                if (t!=null){
                    t.data?.let {
                        mView?.setData(it)
                    }

                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ToastUtils.showShort(e.message)
            }

        })
    }

    override fun commit(content: String) {
        HttpUtil.commitLgwUserFeedback(content).subscribe(object :BaseObserver<BaseResult<Any>>(){
            override fun onSuccess(t: BaseResult<Any>?) {
                t?.let {
                    // Only a result flagged successful closes the screen. Otherwise the server
                    // message is toasted, and a null result does nothing.
                    if (it.isSuccess){
                        mView?.commitSuccess()
                    }else{
                        ToastUtils.showShort(t.message)
                    }
                }
            }
        })
    }
}
