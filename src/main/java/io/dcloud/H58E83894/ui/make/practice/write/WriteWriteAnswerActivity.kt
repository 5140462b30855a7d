/*
 * Runs one timed essay question: the user types an English answer while a 30-minute countdown
 * runs, and the text is either stored locally as a practice answer or sent to the server as a
 * mock-exam answer. show() passes a WriteAnswerJumpData extra, and setUI builds the screen from
 * it: it restores any saved draft, starts the countdown, records the start time and, in mock mode,
 * fetches the mock question list. Commit, or the countdown reaching 0, goes through saveAnswer. In
 * mock mode a successful submit rewrites jumpData for the next question and either reruns setUI
 * here or hands off to ComprehensiveWriteAnswerActivity. Drafts live in a greenDAO table keyed by
 * question id plus mock flag; the back dialog writes them, submitting deletes them and setUI reads
 * them.
 */
package io.dcloud.H58E83894.ui.make.practice.write

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.data.question.QuestionWriteDeftData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBManager
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.db.greendao.QuestionWriteDeftDataDao
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.mockexam.MockExamAllMakeDetailsActivity
import io.dcloud.H58E83894.utils.HtmlUtil
import io.dcloud.H58E83894.utils.RxHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 写作答题页面
 */
class WriteWriteAnswerActivity : BaseActivity() {
    /**
     * The activity must be started with a "data" extra, as show() does, or this cast throws on
     * first use. dealMockWriteQuestionNext mutates this object and then reruns setUI, so every
     * later read sees the current question.
     */
    val jumpData: WriteAnswerJumpData by lazy { intent.getSerializableExtra("data") as WriteAnswerJumpData }
    val writeAnswerTipPop: WriteAnswerTipPop by lazy { WriteAnswerTipPop(this) }
    val quiteTipPop: WriteAnswerQuiteTipPop by lazy { WriteAnswerQuiteTipPop(this) }
    /**
     * The countdown subscription. setUI disposes it before starting a new one, and onDestroy
     * disposes it when the page closes.
     */
    var timDisposable: Disposable? = null

    /**
     * Zero-based position of the current question in the mock list, taken from the 1-based
     * achieve; for example, achieve 2 gives index 1.
     */
    private var mockQuestionIndex = 0
    /**
     * Null until dealMock's request succeeds; while it is null, dealMockWriteQuestionNext does
     * nothing.
     */
    private var allMockQuestion: MockNewQuestionDetailResult? = null
    /**
     * Wall-clock millis when the question was shown; saveAnswer turns it into the elapsed seconds
     * it sends for mock answers.
     */
    private var beginTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_write_answer)
        setUI()
    }

    /**
     * Sets up each question. onCreate calls it once, and dealMockWriteQuestionNext calls it again
     * for a plain writing question. Disposing first stops two countdowns from both updating the
     * label and both forcing a submit.
     */
    private fun setUI() {
        timDisposable?.dispose()
        findViewById<TextView>(R.id.tv_title).text = jumpData.title
        findViewById<TextView>(R.id.tvWriteQuestion).text = "Question:\n" + HtmlUtil.delHtmlTag(jumpData.questionTitle)
        reviewLastDeft()
        dealCountdownTime()
        beginTime = TimeUtils.getNowMills()
        if (jumpData.isMock) {
            mockQuestionIndex = jumpData.achieve - 1
            dealMock()
        }
    }

    override fun initView() {
        super.initView()
        // Commit is enabled only while the editor has text.
        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                EditeTextLimitEnglishHepler.setLimit(s)
                // When the text is not empty, the label counts words. A leading space makes split
                // return an empty first piece, which the filter drops, so " a b" counts 2.
                if (s.isEmpty()) {
                    findViewById<TextView>(R.id.tv_commit).isEnabled = false
                    findViewById<TextView>(R.id.tv_text_count).visibility = View.INVISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_commit).isEnabled = true
                    findViewById<TextView>(R.id.tv_text_count).visibility = View.VISIBLE
                    // Words are split at any run of whitespace, line breaks included.
                    findViewById<TextView>(R.id.tv_text_count).text = "共${s.split(Regex("\\s+")).filter { it.isNotEmpty() }.size}字"
                }
            }
        })

        // The word count here uses the same split as the label, so the number the user sees is the
        // one checked against the limit. Loading is shown before saveAnswer, and each of its
        // failure paths hides it again.
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (findViewById<EditText>(R.id.et_content).text.length > 0) {
                // Fewer than 300 words shows the word-limit tip instead of submitting. 300 is the
                // same value passed to setLimitWord.
                if (findViewById<EditText>(R.id.et_content).text.split(Regex("\\s+")).filter { it.isNotEmpty() }.size < 300) {
                    showPop()
                } else {
                    showLoading()
                    saveAnswer()
                }
            }
        }
        // setUI also sets beginTime; the mock submission measures elapsed time from whichever of
        // the two assignments runs last.
        beginTime = TimeUtils.getNowMills()
    }

    private fun showPop() {
        writeAnswerTipPop.setLimitWord(300)
        writeAnswerTipPop.showPop()
    }

    /**
     * 保存答案
     */
    private fun saveAnswer() {
        // The draft for this question id and mode is removed before either branch runs, whatever
        // the outcome of the mock request.
        deleteDeft()
        // Practice answers are stored only in the local database. The belong value depends on
        // writeType: 8 maps to "writingIndependent", and any other value maps to "writingTpo".
        if (!jumpData.isMock) {
            val question = X2UserAnswer()
            question.userId = Account.getUserId()
            question.contentId = jumpData.questionId
            question.pid = 0
            question.source = "App"
            if (jumpData.writeType == 8) {
                question.belong = "writingIndependent"
            } else {
                question.belong = "writingTpo"
            }
            question.createTime = io.dcloud.H58E83894.utils.TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")//时间
            question.answer = findViewById<EditText>(R.id.et_content).text.toString()
            question.answerType = 0
            DBQueryHelper.saveAnswerForWriteOrSpeak(question)
            finishWithAnim()
            hideLoading()
        } else {
            // abs keeps the seconds count non-negative whatever sign the span comes back with; for
            // example, 125,000 ms since beginTime gives 125. The last two arguments are 0/1 flags:
            // whole-mock mode, and whether this is the final question (achieve 3 of allQuestionNum
            // 3 gives 1).
            HttpUtil.mockExamSubAnswer(
                jumpData.questionId,
                findViewById<EditText>(R.id.et_content).text.toString(),
                "writing",
                kotlin.math.abs(TimeUtils.getTimeSpanByNow(beginTime, TimeConstants.SEC).toInt()),
                jumpData.recordId,
                jumpData.achieve,
                if (jumpData.isAllMock) 1 else 0,
                if (jumpData.achieve == jumpData.allQuestionNum) 1 else 0
            ).subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    showToast("发生了意料之外的错误，请重试")
                }

                // On success, the final question shows a toast, opens the mock details page only
                // in whole-mock mode, and then closes. Any earlier question moves on to the next
                // one. A response whose success flag is false keeps the user on the page so they
                // can retry.
                override fun onSuccess(t: BaseResult<Any>) {
                    if (t.isSuccess) {
                        if (jumpData.achieve == jumpData.allQuestionNum) {
                            showToast("已完成")
                            if (jumpData.isAllMock) {
                                MockExamAllMakeDetailsActivity.show(
                                    this@WriteWriteAnswerActivity, jumpData.sid,
                                    jumpData.title
                                )
                            }
                            finish()
                        } else {
                            dealMockWriteQuestionNext()//跳转写作
                        }
                    } else {
                        showToast("提交错误请重试")
                        hideLoading()
                    }
                }
            })
        }
    }

    /**
     * 倒计时时间
     */
    private fun dealCountdownTime() {
        // Counts down from 1800 seconds. Results are observed on the main thread because the
        // handler writes to views. When 0 is emitted, a toast appears and the answer is
        // force-submitted 1000 ms later, whatever its word count.
        timDisposable = RxHelper.countDown(30 * 60).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                LogUtils.dTag("倒计时", it)
                findViewById<TextView>(R.id.tvCountdownTime).text =
                    io.dcloud.H58E83894.utils.TimeUtils.getHHSSBySeconds(it)
                if (it == 0) {
                    ToastUtils.showShort("做题计时结束，1秒后强制提交")
                    findViewById<EditText>(R.id.et_content).postDelayed({
                        showLoading()
                        saveAnswer()
                    }, 1000)
                }
            }
    }

    /**
     * Back never leaves directly; it always goes through the quit dialog.
     */
    override fun onBackPressed() {
        showBackPop()
    }

    /**
     * Disposing here keeps the countdown from updating views or force-submitting after the page is
     * gone.
     */
    override fun onDestroy() {
        timDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 显示返回弹框
     */
    fun showBackPop() {
        // The listener is replaced each time the dialog is shown. Save deletes any existing row
        // with the same question id and mock flag before inserting, so this path leaves exactly
        // one draft per key, and then closes the page.
        quiteTipPop.onWriteQuiteListener = (object : WriteAnswerQuiteTipPop.OnWriteQuiteListener {
            override fun onSave() {
                val question = QuestionWriteDeftData()
                question.questionId = jumpData.questionId.toString()
                question.tempContent = findViewById<EditText>(R.id.et_content).text.toString()
                question.isMock = jumpData.isMock
                val daoSession = DBManager.getInstance(this@WriteWriteAnswerActivity)
                    .getDaoSession(this@WriteWriteAnswerActivity)!!
                val questionWriteDeftDataDao = daoSession.questionWriteDeftDataDao
                questionWriteDeftDataDao.queryBuilder()
                    .where(
                        QuestionWriteDeftDataDao.Properties.QuestionId.eq(question.questionId),
                        QuestionWriteDeftDataDao.Properties.IsMock.eq(question.isMock)
                    )
                    .buildDelete().executeDeleteWithoutDetachingEntities()
                questionWriteDeftDataDao.insert(question)
                finish()
            }

            override fun onQuite() {
                finish()
            }
        })
        quiteTipPop.showPop()
    }


    /**
     * The base-class exit hook is routed to the same quit dialog.
     */
    override fun preBackExitPage(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * 删除草稿
     */
    private fun deleteDeft() {
        // Uses the same question id and mock-flag key as the save in showBackPop and the lookup in
        // reviewLastDeft.
        val daoSession = DBManager.getInstance(this).getDaoSession(this)!!
        daoSession.questionWriteDeftDataDao.queryBuilder()
            .where(
                QuestionWriteDeftDataDao.Properties.QuestionId.eq(jumpData.questionId),
                QuestionWriteDeftDataDao.Properties.IsMock.eq(jumpData.isMock)
            )
            .buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /**
     * 检查草稿
     */
    private fun reviewLastDeft() {
        // uniqueOrThrow throws when no row matches, and the empty catch turns that into "no
        // draft", so the editor is left as it is.
        try {
            val daoSession = DBManager.getInstance(this).getDaoSession(this)!!
            val question = daoSession.questionWriteDeftDataDao.queryBuilder()
                .where(
                    QuestionWriteDeftDataDao.Properties.QuestionId.eq(jumpData.questionId),
                    QuestionWriteDeftDataDao.Properties.IsMock.eq(jumpData.isMock)
                )
                .uniqueOrThrow()
            findViewById<EditText>(R.id.et_content).setText(question.tempContent)
        } catch (e: Exception) {
        }
    }

    /**
     * 假考的时候获取所有的试题，要换的试题
     */
    private fun dealMock() {
        // Fetches the whole mock question list for this sid and pid. Loading is shown on subscribe
        // and hidden on both outcomes.
        HttpUtil.mockSWQuestionDetail(
            jumpData.sid, jumpData.pid,
            "writing"
        )
            .subscribe(object :
                BaseObserver<BaseResult<MockNewQuestionDetailResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable) {
                    super.onFail(responseThrowable)
                    showToast("数据获取错误")
                    hideLoading()
                }

                // If the current index is the list's last index, the commit label changes to "提交";
                // with 2 questions and achieve 2, the index is 1, which equals 2 - 1.
                override fun onSuccess(t: BaseResult<MockNewQuestionDetailResult>) {
                    allMockQuestion = t.data
                    if (mockQuestionIndex == allMockQuestion?.questionList?.size!! - 1) {
                        findViewById<TextView>(R.id.tv_commit).text = "提交"
                    }
                    hideLoading()
                }

            })
    }

    /**
     * Builds the next question from the list's last entry and bumps achieve by one. It sets
     * allQuestionNum to the list size, so for a 2-item list with achieve 1, the next submit has
     * achieve 2 and is sent as the final one.
     */
    fun dealMockWriteQuestionNext() {
        allMockQuestion?.let { allMock ->
            allMock.questionList?.let {
                val questionIndex = it[it.size - 1]
                jumpData.questionId = questionIndex.id.toInt()
                jumpData.title = questionIndex.name
                jumpData.isMock = true
                jumpData.isAllMock = jumpData.isAllMock
                jumpData.recordId = jumpData.recordId
                jumpData.achieve = jumpData.achieve + 1
                jumpData.questionTitle = questionIndex.question.question
                jumpData.allQuestionNum = it.size
                // A "main" question also carries reading text and audio. The audio path is used
                // as-is when it starts with "http"; otherwise it is prefixed with the resource
                // base URL. That question opens in ComprehensiveWriteAnswerActivity, and this page
                // closes.
                if (questionIndex.question.title == "main") {
                    jumpData.readText = questionIndex.question.readdata
                    val file = questionIndex.question.file
                    if (file.startsWith("http")) {
                        jumpData.questionListenPath = questionIndex.question.file
                    } else {
                        jumpData.questionListenPath =
                            HeadUrlUtil.TOEFLURL_RESOURCE + questionIndex.question.file
                    }
                    ComprehensiveWriteAnswerActivity.show(this@WriteWriteAnswerActivity, jumpData)
                    finish()
                } else {
                    setUI()
                }
            }
        }
    }

    companion object {
        /**
         * Puts the jump data in as the serializable "data" extra that jumpData reads back.
         */
        fun show(context: Context, questionData: WriteAnswerJumpData) {
            val intent = Intent(context, WriteWriteAnswerActivity::class.java)
            intent.putExtra("data", questionData)
            context.startActivity(intent)
        }
    }
}
