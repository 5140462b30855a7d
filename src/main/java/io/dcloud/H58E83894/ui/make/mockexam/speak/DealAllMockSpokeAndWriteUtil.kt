/*
 * Loads the detail of a mock-exam speaking or writing question by sid and opens the answer screen
 * that fits its first question. show sends the request with 0 as the second argument, then passes
 * the result to one of two jump builders, chosen by questionType. Each builder copies fields from
 * questionList[0] into a jump-data object and picks a simple or a comprehensive activity. Any
 * resource path that does not start with "http" gets HeadUrlUtil.TOEFLURL_RESOURCE put in front of
 * it. A null or empty question list opens nothing.
 */
package io.dcloud.H58E83894.ui.make.mockexam.speak

import android.content.Context
import android.text.TextUtils
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.practice.spoken.ComprehensiveSpokenActivity
import io.dcloud.H58E83894.ui.make.practice.spoken.IndependentSpokenActivity
import io.dcloud.H58E83894.ui.make.practice.write.ComprehensiveWriteAnswerActivity
import io.dcloud.H58E83894.ui.make.practice.write.WriteAnswerJumpData
import io.dcloud.H58E83894.ui.make.practice.write.WriteWriteAnswerActivity

object DealAllMockSpokeAndWriteUtil {

    /**
     *  题目类型 speaking-口语 writing-写作
     */
    fun show(
        context: Context,
        questionType: String,
        recordId:Int,
        sid:Int
    ) {
        HttpUtil.mockSWQuestionDetail(
            sid,
            0,
            questionType
        ).subscribe(object :BaseObserver<BaseResult<MockNewQuestionDetailResult>>(){
            // The error goes only to the base observer, and no screen opens.
            override fun onFail(responseThrowable: ResponseThrowable) {
                super.onFail(responseThrowable)
            }

            override fun onSuccess(t: BaseResult<MockNewQuestionDetailResult>) {
               // For any questionType other than "speaking" or "writing", the loaded result is
               // ignored.
               when(questionType){
                   "speaking" -> {
                       dealMockSpokenQuestionJump(context, t.data as MockNewQuestionDetailResult, recordId,sid,questionType)
                   }

                   "writing" -> {
                       dealMockWriteQuestionJump(context, t.data as MockNewQuestionDetailResult,recordId,sid,questionType)
                   }
               }
            }
        })
    }

    /**
     * 口语题跳转
     */
    fun dealMockSpokenQuestionJump(
        context: Context,
        allMockQuestion: MockNewQuestionDetailResult,
        recordId:Int,
        sid:Int,
        questionType: String
    ) {
        // This guard returns before questionList[0] is read, so an empty list never reaches the
        // index.
        if (allMockQuestion.questionList == null || allMockQuestion.questionList.isEmpty()) {
            return
        }
        var bean= allMockQuestion.questionList[0]
        var jumpData = IndependentSpokenData()
        jumpData.title = bean.question.name
        jumpData.contentId = bean.id.toInt()
        jumpData.questionContent = bean.question.alternatives
        jumpData.achieve = 1
        // A null or empty token becomes 0. Any other value is parsed with toInt, which throws on
        // text that is not a number.
        jumpData.token = if (TextUtils.isEmpty(allMockQuestion.token)) 0 else allMockQuestion.token.toInt()
        jumpData.recordId = recordId
        jumpData.sid = sid
        jumpData.pid = 0
        jumpData.questionType = questionType

        // Absolute URLs are kept as they are. A relative path such as "a.mp3" becomes
        // TOEFLURL_RESOURCE + "a.mp3". The same rule is used for the article background and the
        // listening file below.
        if (bean.question.problemComplement.startsWith("http")) {
            jumpData.questionPath =
                bean.question.problemComplement
        } else {
            jumpData.questionPath =
                HeadUrlUtil.TOEFLURL_RESOURCE + bean.question.problemComplement
        }

        // A title of "1" or "2" opens the independent screen with only the fields set above. Any
        // other title opens the comprehensive screen, which also needs titleType, the reading
        // text, the article background, the listening path and the image.
        if (mutableListOf("1", "2").contains(bean.title)) {
            IndependentSpokenActivity.start(context, jumpData, true)
        } else {
            jumpData.titleType = bean.title
            jumpData.readingContent = bean.question.article

            if (bean.question.originalPrice.startsWith("http")) {
                jumpData.articleBgPath =
                    bean.question.originalPrice
            } else {
                jumpData.articleBgPath =
                    HeadUrlUtil.TOEFLURL_RESOURCE + bean.question.originalPrice

            }
            if (bean.question.listeningFile.startsWith("http")) {
                jumpData.listeningPath =
                    bean.question.listeningFile
            } else {
                jumpData.listeningPath =
                    HeadUrlUtil.TOEFLURL_RESOURCE + bean.question.listeningFile
            }
            jumpData.image = bean.image
            ComprehensiveSpokenActivity.start(context, jumpData, true)
        }

    }

    /**
     * 写作题跳转
     */
    fun  dealMockWriteQuestionJump(
        context: Context,
        allMockQuestion: MockNewQuestionDetailResult,
        recordId:Int,
        sid:Int,
        questionType: String
    ) {
        if (allMockQuestion.questionList == null || allMockQuestion.questionList.isEmpty()) {
            return
        }
        var bean= allMockQuestion.questionList[0]
        var jumpData = WriteAnswerJumpData()
        jumpData.questionId = bean.id.toInt()
        jumpData.title = bean.name
        jumpData.mock = true
        jumpData.allMock=true
        jumpData.recordId=recordId
        jumpData.achieve=1
        jumpData.questionTitle = bean.question.question
        jumpData.sid=sid
        // allQuestionNum counts every entry in questionList, even though only the first entry is
        // opened here.
        jumpData.allQuestionNum=allMockQuestion.questionList.size

        // A question title of "main" opens the comprehensive writing screen, which also needs the
        // reading text and a listening path built with the same "http" prefix rule. Any other
        // value opens WriteWriteAnswerActivity with the common fields only.
        if (bean.question.title == "main") {
            jumpData.readText = bean.question.readdata
            if (bean.question.file.startsWith("http")) {
                jumpData.questionListenPath =
                    bean.question.file
            } else {
                jumpData.questionListenPath =
                    HeadUrlUtil.TOEFLURL_RESOURCE + bean.question.file
            }
            ComprehensiveWriteAnswerActivity.show(context, jumpData)
        } else {
            WriteWriteAnswerActivity.show(context, jumpData)
        }
    }
}
