/*
 * Declares the contract between the reading practice home screen and its presenter. The presenter
 * fetches results, articles and a running timer, and pushes each through the matching View
 * callback.
 */
package io.dcloud.H58E83894.ui.make.practice.read.mvp

import io.dcloud.H58E83894.base.persenter.NormalPresenter
import io.dcloud.H58E83894.base.view.MyBaseView
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.ReadPracticeHomeData

interface ReadHomeConstruct {
    interface View : MyBaseView {
        fun showResult(data: ReadPracticeHomeData)
        fun showUseTime(timeSeconds: Long)
        fun showReadContent(data: PracticeReadData)
        /**
         * ReadHomePresenter calls this when the mock article request fails or returns a
         * non-success result.
         */
        fun showMockError()
        /**
         * 模考文章显示
         */
        fun showMockExamContent(mockData: MockQuestionArticleResult)

    }

    abstract class Presenter : NormalPresenter<View>() {
        abstract fun getPracticeResult(contentId: Int, flag: Int)
        /** 计时 */

        abstract fun startTime()
        abstract fun getReadQuestion(contentId: Int)
    }
}
