/*
 * Loads listening practice data and pushes it to the view from two sources: local data through
 * PracticeDataHelper on an io thread, and online mock exam data through HttpUtil. Each local or
 * online question load ends in getLocalListenFileByUrl. That method turns the audio file reference
 * into either a saved local path or a full URL and passes it to showListenPath. Local results are
 * observed on the Android main thread, so those view calls run there. The timer and the
 * download-record lookups are added to mCompositeDisposable.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.data.make.SentenceData
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.RxHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import zlc.season.rxdownload2.RxDownload

/**
 * 听力界面presenter
 */
class ListenPresenter : ListenConstruct.Presenter() {


    /**
     * Starts the sentence position load and the article load as two independent streams, so
     * showPositionData and showListenContent may arrive in either order.
     */
    override fun getListenContent(contentId: Int) {
        getListenPositionContent(contentId)
        Flowable.create<PracticeReadData>({
            try {
                // Any exception from the helper becomes onError, and the second subscribe lambda
                // shows its message as a toast.
                it.onNext(PracticeDataHelper.getListenContent(contentId,0))
            }catch (e:Exception){
                it.onError(e)
                e.printStackTrace()
            }

        },BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({longData->
                mView?.showListenContent(longData)
                // The audio lookup starts only after the article arrives, because the file
                // reference comes from it.
                getLocalListenFileByUrl(longData.listenFile)
            },{
                mView?.showToast(it.message)
            })
    }

    private fun getListenPositionContent(contentId:Int){
        Flowable.create<List<SentenceData>>({
            try {
                it.onNext(PracticeDataHelper.getListenPositionContent(contentId))
            }catch (e:Exception){
                it.onError(e)
                e.printStackTrace()
            }

        },BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({longData->
                mView?.showPositionData(longData)
            },{
                mView?.showToast(it.message)
            })
    }


    /**
     * 开始计时
     */
    override fun startTime() {
        // Each call adds one more subscription, so calling startTime twice makes showUseTime fire
        // from two timers.
        mCompositeDisposable.add(RxHelper.time().subscribe {
            mView?.showUseTime(it)
        })
    }

    /**
     * 获取听力题目信息
     */
    override fun getListenQuestion(contentId: Int, recordId: Int) {
        // Loading is hidden in both the success branch and the error branch, so the indicator is
        // cleared whether the load succeeds or fails.
        mView?.showLoading()
        Flowable.create<PracticeReadQuestionData>({
            try {
                it.onNext(PracticeDataHelper.getListenQuestionById(contentId,recordId))
            }catch (e:Exception){
                it.onError(e)
                e.printStackTrace()
            }

        },BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({longData->
                mView?.hideLoading()
                mView?.showListenQuestion(longData)
                getLocalListenFileByUrl(longData.listenFile)
            },{
                mView?.hideLoading()
                mView?.showToast(it.message)
            })
    }

    /**
     * 从本地查询音频文件
     */
    private fun getLocalListenFileByUrl(url:String){
        // Relative references get the resource base prefix. A value without a leading "http" is
        // prefixed, while one starting with http or https is used unchanged.
        var downloadUrl = url
        if(!downloadUrl.startsWith("http")){
            downloadUrl = HeadUrlUtil.TOEFLURL_RESOURCE + downloadUrl
        }
        // Looks up the downloader's record for the full URL. If the saved file exists at
        // savePath/saveName, that local path is shown; otherwise the URL itself is passed, so the
        // view can use the remote file.
        mCompositeDisposable.add(RxDownload.getInstance(ToeflApplication.getInstance())
            .getDownloadRecord(downloadUrl)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(File("${it.savePath}/${it.saveName}").exists()){
                    mView?.showListenPath("${it.savePath}/${it.saveName}")
                }else{
                    mView?.showListenPath(downloadUrl)
                }
            },{
                // A lookup failure only shows a toast, and showListenPath is not called.
                ToastUtils.showShort("查询记录出错")
                it.printStackTrace()
            }))
    }

    /**
     * A non-success result and a request error both end in showOnlineError. onError first runs the
     * base BaseObserver handling.
     */
    fun getListenContentOnline(mockData: StartMockResult){
        HttpUtil.mockQuestionArticle(mockData.pid.toInt(),mockData.type)
            .subscribe(object : BaseObserver<BaseResult<MockQuestionArticleResult>>(){
                override fun onSuccess(t: BaseResult<MockQuestionArticleResult>) {
                    if(t.isSuccess){
                        mView?.showOnlineContent(t.data)
                    }else{
                        mView?.showOnlineError()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.showOnlineError()
                }
            })

    }

    /**
     * On success the view gets the raw mock detail and also a PracticeReadQuestionData built from
     * it. This lets the question display used for local practice show the online question too.
     */
    fun getListenOnlineQuestionDetail(qid:Int,type:String,num:String,recordId:Int){
        HttpUtil.mockQuestionDetail(qid,type,num,recordId).subscribe(object : BaseObserver<BaseResult<MockQuestionDetailResult>>(){
            override fun onSuccess(t: BaseResult<MockQuestionDetailResult>) {
                if(t.isSuccess){
                    mView?.showOnlineListenQuestionDetail(t.data)
                    //转换为题目数据并显示
                    val questionDetail = PracticeReadQuestionData()
                    questionDetail.option = t.data.question.questionSelect
                    questionDetail.answer = t.data.question.answer
                    questionDetail.contentId = t.data.question.id.toLong()
                    questionDetail.questionTitle = t.data.question.name
                    try{
                        // questionCate is parsed as an integer. For example "2" gives type 2,
                        // while an empty or non-numeric value falls back to 0.
                        questionDetail.questionType = t.data.question.questionCate.toInt()
                    }catch (e:Exception){
                        questionDetail.questionType = 0
                    }
                    mView?.showListenQuestion(questionDetail)
                    getLocalListenFileByUrl(t.data.question.listeningFile)
                }

            }
        })
    }

    /**
     * 提交模考，听力答案
     */
    fun commitListenMockAnswer(qid:Int,answer:String,type:String,
                               useTime:Int,recordId:Int,achieve:Int,
                               all:Int,complete:Int,isAllMock:Boolean){
        // In a full mock the complete count sent to the server is 0; otherwise it is sent as
        // given. The view is told the caller's complete value either way. For example, isAllMock
        // true with complete 3 sends 0 but reports 3.
        HttpUtil.mockExamSubAnswer(qid,answer,type,useTime,recordId, achieve,all,if(!isAllMock) complete else 0).subscribe(object : BaseObserver<BaseResult<Any>>(){
            override fun onSuccess(t: BaseResult<Any>) {
                if(t.isSuccess){
                    mView?.commitListenAnswerSuccess(complete)
                }
            }
        })
    }
}
