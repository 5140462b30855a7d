/*
 * Defines the contract between the listening screen and its presenter. View receives the article,
 * question, audio path, elapsed time, sentence positions and online mock results. Presenter, typed
 * to that View through NormalPresenter, declares the loading and timing calls the screen makes.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.SentenceData
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData

/**
 * 听力界面契约
 */
interface ListenConstruct {

    interface View : MyBaseView{
        //显示文章信息
        fun showListenContent(data: PracticeReadData)

        //显示文章题目信息
        fun showListenQuestion(data: PracticeReadQuestionData)

        //显示听力文件路径
        fun showListenPath(path:String)

        //显示使用时间
        fun showUseTime(timeSeconds:Long)

        //显示位置信息
        fun showPositionData(data:List<SentenceData>)

        //显示在线听力文章
        fun showOnlineContent(data: MockQuestionArticleResult)

        //显示在线听力题目
        fun showOnlineListenQuestionDetail(data: MockQuestionDetailResult)

        /**
         * In ListenPresenter this is called only by getListenContentOnline, on a non-success
         * result or a request error.
         */
        fun showOnlineError()

        //提交听力答案
        fun commitListenAnswerSuccess(com:Int)
    }

    /**
     * Only the local loading and timer calls are abstract here. The online mock calls exist only
     * on ListenPresenter, so callers need that concrete type to use them.
     */
    abstract class Presenter : NormalPresenter<View>(){
        abstract fun getListenContent(contentId:Int)
        abstract fun getListenQuestion(contentId: Int, recordId: Int)
        abstract fun startTime()
    }
}
