/*
 * Contract between a view that receives the list of all mock exam results and a presenter that
 * fetches that list by sid.
 */
package io.dcloud.H58E83894.ui.make.mockexam.mvp

import com.privetix.http.data.BaseResult

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.mockexam.MockExamAllResultListBean

interface MockAllMakeDetailsConstruct {
    interface View:MyBaseView{
        fun setData(date:BaseResult<MutableList<MockExamAllResultListBean>>)
    }
    abstract class Presennter:NormalPresenter<View>(){
        abstract fun getData(sid:Int)
    }
}
