/*
 * Fetches every mock exam result for a sid. A response flagged successful goes to the view whole,
 * and an unsuccessful one shows its server message as a toast.
 */
package io.dcloud.H58E83894.ui.make.mockexam.mvp

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.data.make.mockexam.MockExamAllResultListBean
import io.dcloud.H58E83894.http.HttpUtil

class MockAllMakeDetailsPresenter : MockAllMakeDetailsConstruct.Presennter(){
    override fun getData(sid: Int) {
        HttpUtil.mockExamAllResult(sid).subscribe(object : BaseObserver<BaseResult<MutableList<MockExamAllResultListBean>>>() {
            override fun onSuccess(t: BaseResult<MutableList<MockExamAllResultListBean>>) {
                // No loading indicator is shown here, and onFail is not overridden, so network
                // errors reach only BaseObserver's own handling.
                if (t.isSuccess()){
                    mView.setData(t)
                }else{
                    mView.showToast(t.message)
                }
            }
        })
    }

}
