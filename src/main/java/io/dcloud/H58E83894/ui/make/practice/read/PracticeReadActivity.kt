/*
 * Runs a reading-practice session in one of two modes chosen by the "isOnline" extra: offline
 * practice over a fixed list of question ids from PracticeReadData, or an online mock exam where
 * the server supplies each question's previous and next ids. ReadPresenter loads questions and
 * submits mock answers, and ReadHomePresenter drives the timer through showUseTime. A ViewPager
 * holds a passage fragment and a question fragment, and every loaded question arrives in
 * showReadContent or showMockReadData, which fill both fragments and switch to the question tab.
 * Offline answers are stored through DBQueryHelper and tracked in saveAnswerMap for the
 * answer-sheet popup. Mock answers go to the server, and commitListenAnswerSuccess then chooses
 * between a result page, the next passage and the next question.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseTabActivity
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.AnswerSheetData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.make.practice.read.ReadPracticeHomeData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.ui.common.QuestionDropOutDialog
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity
import io.dcloud.H58E83894.ui.make.practice.QuestionReportErrorActivity
import io.dcloud.H58E83894.ui.make.practice.listen.MockListenResultActivity
import io.dcloud.H58E83894.ui.make.practice.read.fragment.OriginPaperFragment
import io.dcloud.H58E83894.ui.make.practice.read.fragment.ReadQuestionFragment
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadHomeConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadHomePresenter
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadPresenter
import io.dcloud.H58E83894.utils.TimeUtils
import kotlin.collections.ArrayList
import kotlin.collections.LinkedHashMap

class PracticeReadActivity : BaseTabActivity(), View.OnClickListener,
    ReadConstruct.View, ReadHomeConstruct.View {

    /**
     * Offline answer-sheet state keyed by question id, each entry being normal, current or done.
     * It is created in onCreate, so it is null only before that runs.
     */
    private var saveAnswerMap: MutableMap<Int, AnswerSheetData>? = null

    var readPresenter: ReadPresenter? = null
    var readHomePresenter: ReadHomePresenter? = null
    /**
     * Fills the mode fields from the intent. If articleResult is missing, totalNum becomes the
     * text "null" because toString is called on a null value.
     */
    override fun getArgs() {
        super.getArgs()
        isOnline = intent.getBooleanExtra("isOnline", false)

        if (isOnline) {
            mockData = intent.getSerializableExtra("mockData") as StartMockResult?
            articleResult =
                intent.getSerializableExtra("articleResult") as MockQuestionArticleResult?
            totalNum = articleResult?.total.toString()
        } else {
            // Seconds already spent earlier in this practice. showUseTime adds them to the live
            // timer so the clock carries on from them.
            useTimeOrigin = intent.getIntExtra("useTime", 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_practice)
        // Created before either branch, so the later non-null assertions on saveAnswerMap hold in
        // offline mode.
        saveAnswerMap = LinkedHashMap()
        readPresenter = ReadPresenter()
        readHomePresenter = ReadHomePresenter()
        setPresenter(readPresenter, readHomePresenter)
        if (isOnline) {
            // A stored num of 0 is treated as the first question, because currentNum is 1-based.
            if (mockData!!.num == 0) {
                currentNum = 1
            } else {
                currentNum = mockData!!.num
            }
            // The loaded question comes back in showMockReadData.
            readPresenter?.getMockReadQuestion(
                mockData!!.qid,
                currentNum.toString(),
                mockData!!.recordId
            )
            readHomePresenter?.startTime()

        } else {
            LogUtils.dTag("测试", readData.toString())
            // readData is lazy, so this first access casts the intent extra, and a missing extra
            // throws here. Example: ids [11, 12, 13] with startQuestionIndex 1 give
            // currentQuestionId 12.
            questionIds = readData.ids
            idIndex = readData.startQuestionIndex
            currentQuestionId = questionIds[idIndex]
            readPresenter?.getReadQuestion(currentQuestionId, readData.recordId)
            setQuestionSortUI()

            readHomePresenter?.startTime()

            // A question is marked done in saveAnswer. The LinkedHashMap keeps the order of
            // questionIds, so a sheet position equals an idIndex.
            questionIds.forEachIndexed { index, i ->
                val mockSheetData = AnswerSheetData(i, if (index == idIndex) AnswerSheetData.ANSWER_ITEM_CURRENT else AnswerSheetData.ANSWER_ITEM_NORMAL)
                saveAnswerMap!![i] = mockSheetData
            }
        }
    }

    /***
     * 初始化布局
     */
    override fun initView() {
        super.initView()

        // The reset and start buttons are reused as Previous and Next.
        findViewById<TextView>(R.id.tvReadReset).text = "上一题"
        findViewById<TextView>(R.id.tvReadStart).text = "下一题"
        findViewById<TextView>(R.id.tvReadReset).setOnClickListener(this)
        findViewById<TextView>(R.id.tvReadStart).setOnClickListener(this)
        findViewById<ImageView>(R.id.tvReportError).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitleQuestionSort)
            .setOnClickListener(this)
        initLayoutView(
            findViewById<TabLayout>(R.id.readTabLayout),
            findViewById<ViewPager>(R.id.readViewPager)
        )

        //答题卡弹窗关闭时改变箭头方向
        findViewById<TextView>(R.id.tvReadStart).isEnabled = false
        // setCompoundDrawables draws nothing useful unless bounds are set, hence setBounds with
        // the drawable's own minimum size in both callbacks.
        sheetPop.showOrDismissListener = (object : AnswerSheetPop.OnSheetShowOrDismissListener {
            override fun onShow() {
                val arrow2 = ContextCompat.getDrawable(
                    mContext!!,
                    R.drawable.read_topic_question_order_fold
                )
                if (arrow2 != null) {
                    arrow2.setBounds(
                        0,
                        0,
                        arrow2.minimumWidth,
                        arrow2.minimumHeight
                    )
                }
                findViewById<TextView>(R.id.tvTitleQuestionSort).setCompoundDrawables(
                    null,
                    null,
                    arrow2,
                    null
                )
            }

            override fun onDismiss() {
                val arrow2 = ContextCompat.getDrawable(
                    mContext!!,
                    R.drawable.read_topic_question_order_upfold
                )
                if (arrow2 != null) {
                    arrow2.setBounds(
                        0,
                        0,
                        arrow2.minimumWidth,
                        arrow2.minimumHeight
                    )
                }
                findViewById<TextView>(R.id.tvTitleQuestionSort).setCompoundDrawables(
                    null,
                    null,
                    arrow2,
                    null
                )
            }
        })
    }

    /**
     * Index 0 holds the passage and index 1 the question; the rest of the class casts by these
     * positions, so the order of the adds matters.
     */
    val fragList: MutableList<Fragment> = ArrayList()
    override fun getPagerAdapter(): PagerAdapter {
        fragList.add(OriginPaperFragment())
        fragList.add(ReadQuestionFragment())
        // A limit equal to the page count keeps every page alive, so updates pushed to the
        // off-screen fragment are not lost on a swipe.
        findViewById<ViewPager>(R.id.readViewPager).offscreenPageLimit = fragList.size

        return object : TabPagerAdapter(
            supportFragmentManager,
            listOf<String>("原文", "题目")
        ) {
            override fun getItem(position: Int): Fragment {
                return fragList[position]
            }
        }
    }

    /**
     * 界面点击事件响应处理
     */
    override fun onClick(v: View) {
        // Views are matched by identity against fresh lookups of the same ids.
        if (v === findViewById<TextView>(R.id.tvReadReset)) {
            if (isOnline) {
                if (currentNum == 1) {
                    ToastUtils.showShort("已经是第一题了")
                } else {
                    // currentNum is lowered before the request, and prevId comes from the last
                    // loaded detail.
                    currentNum--
                    mockQuestionDetailData?.let {
                        readPresenter?.let { it1 ->
                            it1.getMockReadQuestion(
                                it.prevId,
                                currentNum.toString(),
                                mockData!!.recordId
                            )
                        }
                    }
                }

            } else {
                // Going back still saves the current answer, which marks it done on the sheet.
                saveAnswer()
                getPreQuestion()
            }
        } else if (v === findViewById<TextView>(R.id.tvReadStart)) {
            if (isOnline) {
                // useTimeQues is the running total from the timer, so the difference is the time
                // spent since the last submit. Example: total 95 s, last 60 s gives 35 s.
                val questionTime = useTimeQues - lastUseTime
                lastUseTime = useTimeQues
                val readQuestionFragment =
                    fragList[1]
                if (readQuestionFragment != null) {
                } else {
                    return
                }
                // isCompelete is 1 when the current question has no nextId. The server reply comes
                // back in commitListenAnswerSuccess.
                readPresenter!!.mockExamSubAnswer(
                    mockQuestionDetailData!!.question.id.toInt(),
                    (readQuestionFragment as ReadQuestionFragment).getMockAnswer().toString(),
                    "read", questionTime, mockData!!.recordId.toInt(),
                    mockQuestionDetailData!!.achieve.toInt(),
                    if (mockData!!.isAllMock) 1 else 0, isCompelete, mockData!!.isAllMock
                )
            } else {
                saveAnswer()
                getNextQuestion()
            }
        } else if (v === findViewById<TextView>(R.id.tvTitleQuestionSort)) {
            showSheetPop()
        } else if (v === findViewById<ImageView>(R.id.tvReportError)) {
            if (isOnline) {
                QuestionReportErrorActivity.show(
                    this,
                    mockQuestionDetailData!!.question.id.toLong()
                )
            } else {
                QuestionReportErrorActivity.show(this, questionData!!.questionId.toLong())
            }

        }
    }

    /**
     * In mock mode the sheet is rebuilt from the server's status list on every opening. Offline it
     * reuses saveAnswerMap.
     */
    private fun showSheetPop() {
        if (isOnline) {
            mockQuestionDetailData?.let { detail ->
                val questionIds: List<MockQuestionDetailResult.DoProblemStatus> = detail.questionIds
                mockAnswerMap.clear()
                for (questionStatus in questionIds) {
                    val index = questionIds.indexOf(questionStatus) + 1
                    // index is 1-based to match currentNum. The current question is marked current
                    // whatever its server status is, and status 0 maps to unanswered.
                    if (index == currentNum) {
                        mockAnswerMap[index] =
                            AnswerSheetData(questionStatus.id.toInt(), AnswerSheetData.ANSWER_ITEM_CURRENT)
                    } else if (questionStatus.status == 0) {
                        mockAnswerMap[index] =
                            AnswerSheetData(questionStatus.id.toInt(), AnswerSheetData.ANSWER_ITEM_NORMAL)
                    } else {
                        mockAnswerMap[index] =
                            AnswerSheetData(questionStatus.id.toInt(), AnswerSheetData.ANSWER_ITEM_DONE)
                    }
                }
                sheetPop.showData(mockAnswerMap)
                sheetPop.itemClick = (object : AnswerSheetPop.OnSheetClickListener {
                    override fun onClick(data: AnswerSheetData, position: Int) {
                        sheetPop.dismiss()
                        // position is 0-based. A question can be opened if it comes before the
                        // current one or is already done. Example: with currentNum 4, tapping
                        // position 1 (question 2) loads it, but position 5 (question 6) loads only
                        // when it is done.
                        if (currentNum > position + 1 || mockAnswerMap[position + 1]?.itemType == AnswerSheetData.ANSWER_ITEM_DONE) {
                            val questionStatus: MockQuestionDetailResult.DoProblemStatus =
                                mockQuestionDetailData!!.questionIds[position]
                            // currentNum is set before the request so that showSheetPop and the
                            // Previous button agree with the question being loaded.
                            currentNum = position + 1
                            readPresenter?.getMockReadQuestion(
                                questionStatus.id,
                                currentNum.toString(),
                                mockData!!.recordId
                            )
                        } else {
                            ToastUtils.showShort("还没做到这道题哦")
                        }
                    }
                })
                val wordSort = findViewById<TextView>(R.id.tvTitleQuestionSort)
                sheetPop.showPop(wordSort)
            }
        } else {
            if (saveAnswerMap != null) {
                // Marks the question on screen as current before the sheet is drawn, since
                // saveAnswer may have marked it done.
                saveAnswerMap!![questionIds[idIndex]]!!.itemType = AnswerSheetData.ANSWER_ITEM_CURRENT
            }
            sheetPop.showData(saveAnswerMap!!)
            sheetPop.itemClick = (object : AnswerSheetPop.OnSheetClickListener {
                override fun onClick(data: AnswerSheetData, position: Int) {
                    if (saveAnswerMap != null) {
                        // Leaving through the sheet: if the current question has no answer it goes
                        // back to unanswered. Otherwise it is saved, which marks it done.
                        if (saveAnswerMap!![questionIds[idIndex]]!!.itemType == AnswerSheetData.ANSWER_ITEM_CURRENT) {
                            if (((fragList[1] as ReadQuestionFragment).getAnswer()).isNullOrEmpty()) {
                                saveAnswerMap!![questionIds[idIndex]]!!.itemType = AnswerSheetData.ANSWER_ITEM_NORMAL
                            } else {
                                saveAnswer()
                            }
                        }
                    }

                    // The counter and Next-button label are refreshed in showReadContent once the
                    // chosen question loads.
                    idIndex = position
                    readPresenter?.getReadQuestion(questionIds[idIndex], readData.recordId)
                }
            })
            val wordSort = findViewById<TextView>(R.id.tvTitleQuestionSort)
            sheetPop.showPop(wordSort)
        }
    }

    /**
     * Steps forward through questionIds, or ends the practice when the last index is reached.
     * Example: with 5 ids, idIndex 4 ends it.
     */
    private fun getNextQuestion() {
        findViewById<TextView>(R.id.tvReadReset).isEnabled = true
        // Taken once: the next question, once shown, enables it again.
        findViewById<TextView>(R.id.tvReadStart).isEnabled = false
        // On the last question (its answer saved by the caller) the history is recorded, and after
        // 1000 ms the detail page opens and this page finishes. The loading view covers the delay.
        if (idIndex >= questionIds.size - 1) {
            showLoading()
            PracticeDataHelper.saveHistory(readData.recordId)
            Handler().postDelayed({
                hideLoading()
                ReadAndListenDetailActivity.show(
                    187,
                    this,
                    readData.contentId,
                    readData.recordId
                )
                finish()
            }, 1000)
        } else {
            idIndex++
            readPresenter?.getReadQuestion(questionIds[idIndex], readData.recordId)
        }
    }

    /**
     * On the first question this only disables Previous. The answer has already been saved by the
     * caller.
     */
    private fun getPreQuestion() {
        if (idIndex == 0) {
            findViewById<TextView>(R.id.tvReadReset).isEnabled = false
        } else {
            idIndex--
            readPresenter?.getReadQuestion(questionIds[idIndex], readData.recordId)
        }
    }

    /**
     * Builds an X2UserAnswer for the shown question and hands it to
     * DBQueryHelper.checkAnswerRecordIsExsited, then marks the sheet entry done. A question must
     * have been loaded first, because questionData's ids are asserted non-null. answerType is 1
     * only when the chosen answer string equals questionData.answer exactly. belong is "readTpo"
     * for flag 187 and "readOg" for any other flag.
     */
    private fun saveAnswer() {
        val fragment = fragList[1] ?: return
        val userAnswer = X2UserAnswer().apply {
            userId = Account.getUserId()
            pid = questionData?.contentId!!.toInt()
            contentId = questionData?.questionId!!.toInt()
            recordId = readData.recordId
            source = "App"
            belong = if (flag == 187) "readTpo" else "readOg"
            createTime = TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            answer = (fragment as ReadQuestionFragment).getAnswer()
            answerType = if (questionData?.answer.equals(answer)) 1 else 0
            elapsedTime = useTimeQues - lastUseTime
        }
        // Resets the per-question baseline so the next answer's elapsedTime starts from now.
        lastUseTime = useTimeQues
        if (saveAnswerMap != null) {
            saveAnswerMap!![questionIds[idIndex]] =
                AnswerSheetData(questionData?.questionId!!.toInt(), AnswerSheetData.ANSWER_ITEM_DONE)
        }
        DBQueryHelper.checkAnswerRecordIsExsited(userAnswer)
    }

    /**
     * Read only when first used, and cast non-null, so offline paths throw if the extra is absent.
     */
    val readData by lazy {
        intent.getSerializableExtra("readData") as PracticeReadData
    }
    /**
     * Defaults to 187 when the launcher passes no flag.
     */
    val flag by lazy {
        intent.getIntExtra("flag", 187)
    }
    private var questionData: PracticeReadQuestionData? = null
    /**
     * idIndex is a 0-based position in questionIds and is used only offline. currentNum below is
     * 1-based and is used only in mock mode.
     */
    var idIndex = 0
    var questionIds: List<Int> = ArrayList()
    /**
     * useTimeQues is the total in seconds reported by the timer. lastUseTime is its value at the
     * last save or submit.
     */
    var useTimeQues = 0
    var lastUseTime = 0
    var useTimeOrigin = 0
    var isOnline = false
    var currentQuestionId = 0

    var mockData: StartMockResult? = null
    var mockQuestionDetailData: MockQuestionDetailResult? = null
    var isCompelete = 0
    var currentNum = 1
    var totalNum = ""

    /**
     * Keyed by 1-based question number, which matches currentNum.
     */
    private var mockAnswerMap: MutableMap<Int, AnswerSheetData> = LinkedHashMap()

    var articleResult: MockQuestionArticleResult? = null

    /**
     * Example: idIndex 2 of 3 ids shows "3/3" and the Next button changes to "提交".
     */
    fun setQuestionSortUI() {
        findViewById<TextView>(R.id.tvTitleQuestionSort).text = "${idIndex + 1}/${questionIds.size}"
        if (idIndex == questionIds.size - 1) {
            findViewById<TextView>(R.id.tvReadStart).text = "提交"
        } else {
            findViewById<TextView>(R.id.tvReadStart).text = "下一题"
        }
    }

    /**
     * contentId is taken from readData and asserted non-null. The Next button is disabled on every
     * load, and the button is passed to the question fragment before its data.
     */
    override fun showReadContent(data: PracticeReadQuestionData) {
        LogUtils.dTag(TAG, data.toString())
        data.contentId = readData.contentId!!.toLong()
        setQuestionSortUI()

        findViewById<TextView>(R.id.tvReadStart).isEnabled = false

        questionData = data
        (fragList[1] as ReadQuestionFragment).setNextBottonView(findViewById<TextView>(R.id.tvReadStart))
        (fragList[1] as ReadQuestionFragment).setUIData(data)
        (fragList[0] as OriginPaperFragment).setData(readData)
        (fragList[0] as OriginPaperFragment).setLabelStr(data.positionP, data.positionW)
        // Only question types 6 and 9 get insert marks placed in the passage.
        if (data.questionType == 6 || data.questionType == 9) {
            (fragList[0] as OriginPaperFragment).setInsertLabelStr(
                data.insertMark,
                data.questionType
            )
        }
        findViewById<ViewPager>(R.id.readViewPager).currentItem = 1
    }

    /**
     * Example: 30 s from the timer plus useTimeOrigin 120 gives 150 s, which is multiplied by 1000
     * because the formatter takes milliseconds.
     */
    override fun showUseTime(timeSeconds: Long) {
        useTimeQues = timeSeconds.toInt()
        findViewById<TextView>(R.id.title_time).text =
            TimeUtils.getMicSecondsFotmat((useTimeQues + useTimeOrigin) * 1000)
    }

    /**
     * Always returns true, so back presses wait for the dialog, and the page closes only when it
     * reports true.
     */
    override fun preBackExitPage(): Boolean {
        QuestionDropOutDialog.getInstance(object : ICallBack<Boolean> {
            override fun onSuccess(t: Boolean) {
                if (t) {
                    finishWithAnim()
                }
            }

            override fun onFail() {
            }
        }).showDialog(supportFragmentManager)
        return true
    }

    override fun showResult(data: ReadPracticeHomeData) {

    }


    /**
     * An empty nextId marks the last question of the passage, so isCompelete becomes 1. The button
     * reads "提交" unless this is a full mock, which continues. The counter uses the server's num
     * over totalNum. articleResult must be present.
     */
    override fun showMockReadData(mockExamData: MockQuestionDetailResult) {
        mockQuestionDetailData = mockExamData
        if (TextUtils.isEmpty(mockExamData.nextId)) {
            isCompelete = 1
            if (mockData!!.isAllMock) {
                findViewById<TextView>(R.id.tvReadStart).text = "下一题"
            } else {
                findViewById<TextView>(R.id.tvReadStart).text = "提交"
            }
        } else {
            isCompelete = 0
            findViewById<TextView>(R.id.tvReadStart).text = "下一题"
        }
        findViewById<TextView>(R.id.tvTitleQuestionSort).text =
            "${mockExamData.num}/$totalNum"
        (fragList[1] as ReadQuestionFragment).setNextBottonView(findViewById<TextView>(R.id.tvReadStart))
        (fragList[1] as ReadQuestionFragment).setMockUIData(mockExamData)
        (fragList[0] as OriginPaperFragment).setArticleData(articleResult!!.question)
        (fragList[0] as OriginPaperFragment).setLabelStr(
            mockExamData.question.postionD,
            mockExamData.question.postionW
        )
        // questionType arrives as a string, so it is checked for emptiness before toInt.
        if (!TextUtils.isEmpty(mockExamData.question.questionType)
            && (mockExamData.question.questionType.toInt() == 6 || mockExamData.question.questionType.toInt() == 9)
        ) {
            (fragList[0] as OriginPaperFragment).setInsertLabelStrMock(
                mockExamData.question.questionSelect,
                mockExamData.question.questionType.toInt()
            )
        }
        findViewById<ViewPager>(R.id.readViewPager).currentItem = 1

    }

    /**
     * A result of 1 opens the result page, which is MockListenResultActivity for a single mock and
     * QuestionDescriptionActivity for a full mock, and then closes this page. Any other result
     * moves on within the exam.
     */
    override fun commitListenAnswerSuccess(i: Int) {
        mockQuestionDetailData?.let {
            if (i == 1) {
                //显示解析
                if (!mockData!!.isAllMock) {
                    MockListenResultActivity.start(
                        this,
                        mockData!!.questionId,
                        mockData!!.sid,
                        mockData!!.questionTitle,
                        "read",
                        "",
                        false
                    )
                } else {
                    QuestionDescriptionActivity.show(
                        this,
                        mockData!!.questionTitle, "listen",
                        mockData!!.sid.toInt(),
                        "0",
                        mockData!!.recordId.toInt(),
                        mockData!!.examType!!,
                        true,
                        mockData!!.isAllMock
                    )
                }
                finish()
            } else {
                //显示下一题


                if (it.nextPassage.toInt() == 1) {
                    // When the next question starts a new passage, mockData is pointed at that
                    // passage's first question and the index page is reopened with it.
                    mockData?.let { data ->
                        data.pid = it.nextPid
                        data.type = "read"
                        data.qid = it.nextId
                        data.num = 1
                    }
                    PracticeReadIndexActivity.show(this, mockData!!)
                    finish()

                } else {
                    // Same passage: the 1-based counter advances and the server's nextId is
                    // requested.
                    currentNum++
                    readPresenter?.getMockReadQuestion(
                        it.nextId,
                        currentNum.toString(),
                        mockData!!.recordId
                    )
                }
            }
        }
    }

    /**
     * The view callbacks from here on are part of the presenter contracts but do nothing on this
     * page.
     */
    override fun showMockError() {
    }

    override fun showMockExamContent(mockData: MockQuestionArticleResult) {
    }

    override fun showReadContent(data: PracticeReadData) {
    }

    companion object {
        /**
         * Offline launch. i is stored as "flag", and isOnline is not set, so getArgs reads false.
         */
        fun show(context: Context, readData: PracticeReadData, useTime: Int, i: Int) {
            val starter = Intent(context, PracticeReadActivity::class.java)
            starter.putExtra("readData", readData)
            starter.putExtra("flag", i)
            starter.putExtra("useTime", useTime)
            context.startActivity(starter)
        }

        /**
         * Mock launch. The article result is passed along so that the passage page can be filled
         * without another request.
         */
        fun show(
            context: Context,
            mockData: StartMockResult,
            articleResult: MockQuestionArticleResult
        ) {
            val intent = Intent(context, PracticeReadActivity::class.java)
            intent.putExtra("isOnline", true)
            intent.putExtra("mockData", mockData)
            intent.putExtra("articleResult", articleResult)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use, which is the listener setup in initView.
     */
    private val sheetPop by lazy {
        AnswerSheetPop(this)
    }
}
