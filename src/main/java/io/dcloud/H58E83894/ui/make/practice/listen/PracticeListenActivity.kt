/*
 * Runs a listening practice screen in one of two modes, chosen by the "online" intent extra: an
 * offline run through a list of question ids, or an online mock run where each server response
 * names the next question. onCreate asks ListenPresenter for the first question, and the
 * presenter's results come back through the ListenConstruct.View methods below. MediaPlayerHelp
 * plays the audio. When playback completes, the options are shown and the per-question timer
 * starts. tvNext stops the timer and either saves the answer locally and advances, or commits it
 * to the server and waits for commitListenAnswerSuccess. useTimeQues is per-question seconds and
 * lastUseTime accumulates across questions.
 */
package io.dcloud.H58E83894.ui.make.practice.listen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.make.SentenceData
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.question.X2History
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.ui.common.QuestionDropOutDialog
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity
import io.dcloud.H58E83894.ui.make.practice.QuestionReportErrorActivity
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenDetailActivity
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ListenConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ListenPresenter
import io.dcloud.H58E83894.utils.RxHelper
import io.dcloud.H58E83894.utils.TimeUtils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_listen_practice.*

class PracticeListenActivity : BaseActivity(), View.OnClickListener, ListenConstruct.View {

    // Seconds spent on the current question; showUseTime sets it from the timer ticks, and it is
    // reset to 0 whenever a new question is shown.
    var useTimeQues = 0
    var doTime = 0
    var currentQuestionId = 0
    // Total seconds of the questions already answered. showUseTime adds it to the current count,
    // so lastUseTime 40 plus a tick of 15 shows 55 seconds in title_time.
    var lastUseTime = 0
    private var questionData: PracticeReadQuestionData? = null
    var readData: PracticeReadData? = null
    var mMockQuestionDetail: MockQuestionDetailResult? = null
    var mockData: StartMockResult? = null
    var currentQid = ""
    // One-based position in the online sequence; it is sent as a string to
    // getListenOnlineQuestionDetail and shown in title_sort.
    var nextNum = 1
    var nextQid = ""
    // Set to 1 when the loaded online question has an empty nextId, meaning it is the last one,
    // and to 0 otherwise; it is sent with the commit.
    var isCompelete = 0
    var isOnline = false

    // Parsed from the loaded question's achieve field and passed unchanged to
    // commitListenMockAnswer.
    var currentAchieve = 0

    // Only the mock entry point puts "online" = true, which is what makes onCreate read "mockData"
    // instead of "readData".
    companion object {
        fun show(context: Context, readData: PracticeReadData) {
            val intent = Intent(context, PracticeListenActivity::class.java)
            intent.putExtra("readData", readData)
            context.startActivity(intent)
        }

        fun show(context: Context, mockData: StartMockResult) {
            val intent = Intent(context, PracticeListenActivity::class.java)
            intent.putExtra("online", true)
            intent.putExtra("mockData", mockData)
            context.startActivity(intent)
        }
    }

    // Offline index into questionIds; it starts at readData.startQuestionIndex and is advanced
    // only by getNextQuestion.
    var idIndex = 0
    var questionIds: List<Int> = arrayListOf()
    lateinit var historyData: X2History
    // Shared player instance; initPlaySetting attaches this screen's listener and onDestroy calls
    // destory on it.
    val playerHelp by lazy {
        MediaPlayerHelp.getInstance()
    }
    val listenPresenter by lazy {
        ListenPresenter()
    }

    // initPlaySetting runs before any question is requested, so the listener is attached before a
    // path can arrive.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listen_practice)
        setPresenter(listenPresenter)
        isOnline = intent.getBooleanExtra("online", false)
        initPlaySetting()
        listenQuestionView.setNextBottonView(findViewById<TextView>(R.id.tvNext))
        listenQuestionView.fragmentManager = supportFragmentManager
        if (isOnline){
            mockData = intent.getSerializableExtra("mockData") as StartMockResult
            currentQid = mockData!!.qid
            Log.e(TAG, "线上听力" + mockData.toString())
            // A num of 0 means the run starts fresh at question 1; any other value resumes at that
            // position.
            if (mockData!!.num == 0){
                nextNum = 1
            }else{
                nextNum = mockData!!.num
            }
            // qid and recordId go through Integer.parseInt, so they must be numeric strings or a
            // NumberFormatException is thrown here.
            listenPresenter.getListenOnlineQuestionDetail(
                Integer.parseInt(mockData!!.qid), mockData!!.type, nextNum.toString(),
                Integer.parseInt(mockData!!.recordId))
            title_content.text = mockData!!.title
        }else{
            readData = intent.getSerializableExtra("readData") as PracticeReadData
            LogUtils.dTag("测试", readData.toString())
            questionIds = readData!!.ids
            idIndex = readData!!.startQuestionIndex
            // startQuestionIndex must be a valid index into ids, otherwise get throws before the
            // first request is made.
            currentQuestionId = readData!!.ids.get(idIndex)
            listenPresenter.getListenQuestion(currentQuestionId, readData!!.recordId)
            setQuestionSortUI()
            title_content.text = readData?.title
        }
    }

    override fun initView() {
        super.initView()
        tvNext.setOnClickListener(this)
        tvReportError.setOnClickListener(this)
        // Nothing in this class enables the button again; in onCreate it is handed to
        // listenQuestionView through setNextBottonView.
        tvNext.isEnabled = false
    }

    override fun onClick(v: View) {
        // The timer is stopped first so the elapsed time taken for this question no longer
        // changes.
        if (v == tvNext) {
            stopTime()
            if (isOnline){
                Log.e(TAG, "时间: ${useTimeQues - lastUseTime}")
                // In online mode this question's seconds are sent as the elapsed time, then folded
                // into lastUseTime so the title total keeps growing.
                var timeSum = useTimeQues
                lastUseTime += timeSum

                if (mMockQuestionDetail!!.question.questionCate != null && mMockQuestionDetail!!.question.questionCate == "3"){
                    listenPresenter.commitListenMockAnswer(Integer.parseInt(currentQid), listenQuestionView?.getAnswer()!!, "listen", timeSum,
                        Integer.parseInt(mockData!!.recordId), currentAchieve, if (mockData!!.isAllMock) 1 else 0, isCompelete, mockData!!.isAllMock)
                }else{
                    listenPresenter.commitListenMockAnswer(Integer.parseInt(currentQid), listenQuestionView?.getAnswer()!!, "listen", timeSum,
                        Integer.parseInt(mockData!!.recordId), currentAchieve, if (mockData!!.isAllMock) 1 else 0, isCompelete, mockData!!.isAllMock)
                }
            }else{
                saveAnswer()
                getNextQuestion()
            }
        } else if (v == tvReportError) {
            // When an online question detail has been loaded, its id is reported; otherwise the
            // offline id at idIndex is reported.
            if (mMockQuestionDetail != null){
                QuestionReportErrorActivity.show(
                    this,
                    mMockQuestionDetail!!.question.id.toLong())
            }else{
                QuestionReportErrorActivity.show(
                    this,
                    questionIds[idIndex].toLong())
            }
        }
    }


    // Requires questionData, which is set only by showListenQuestion. answerType compares the
    // stored answer case-sensitively with the user's answer, so a correct "B" against a user "b"
    // gives 0. The record is handed to DBQueryHelper.checkAnswerRecordIsExsited.
    private fun saveAnswer() {
        val answer = X2UserAnswer().apply {
            userId = Account.getUserId()
            pid = questionData!!.contentId.toInt()
            contentId = questionData!!.questionId.toInt()
            recordId = readData!!.recordId
            source = "App"
            belong = "practise"
            answer = listenQuestionView.getAnswer()
            answerType =
                if (questionData?.answer.equals(answer, ignoreCase = false)) 1 else 0
            createTime = TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            elapsedTime = useTimeQues
            lastUseTime += elapsedTime
        }
        LogUtils.dTag(TAG, answer.toString())
        DBQueryHelper.checkAnswerRecordIsExsited(answer)
    }

    // With 5 ids, idIndex 4 is at the end, so the history is saved and the detail screen opens
    // after 1000 ms before this one finishes; with idIndex 3, the index moves to 4 and that
    // question is requested. An empty id list also takes the finish branch, because -1 <= idIndex.
    private fun getNextQuestion() {
        tvNext.isEnabled = false
        if (idIndex >= questionIds.size - 1) {
            PracticeDataHelper.saveHistory(readData?.recordId!!)
            Handler().postDelayed({
                hideLoading()
                ReadAndListenDetailActivity.show(
                    38,
                    this,
                    readData!!.contentId,
                    readData!!.recordId
                )
                finish()
            }, 1000)
        } else {
            idIndex++
            listenPresenter.getListenQuestion(questionIds[idIndex], readData?.recordId!!)
        }

    }

    // In offline mode the question's contentId is overwritten with the practice's contentId before
    // it is stored, and saveAnswer later writes it as pid.
    override fun showListenQuestion(data: PracticeReadQuestionData) {
        listenQuestionView.setUIData(data)
        if (!isOnline){
            data.contentId = readData!!.contentId.toLong()
            setQuestionSortUI()
        }
        tvNext.isEnabled = false
        useTimeQues = 0
        questionData = data
    }

    // Shows the position as "3/10", and the button reads submit ("提交") on the last id and next
    // question ("下一题") otherwise.
    fun setQuestionSortUI() {
        title_sort.text = "${idIndex + 1}/${questionIds.size}"
        if (idIndex == questionIds.size - 1) {
            tvNext.text = "提交"
        } else {
            tvNext.text = "下一题"
        }
    }

    // The value is treated as seconds and multiplied by 1000 for the millisecond formatter.
    override fun showUseTime(timeSeconds: Long) {
        useTimeQues = timeSeconds.toInt()
        var ss = lastUseTime + useTimeQues
        title_time.text = TimeUtils.getMicSecondsFotmat(ss * 1000)
    }

    override fun showPositionData(data: List<SentenceData>) {
        TODO("not implemented")
    }

    // Playback starts 500 ms after the path arrives; onDestroy clears this handler, so a pending
    // start cannot fire after the screen is gone.
    private val pathHandler = Handler()
    override fun showListenPath(path: String) {
        LogUtils.dTag(TAG, path)
        pathHandler.postDelayed({
            playerHelp.setPath(path, true)
        }, 500)
    }


    // Options are revealed on pause or on completion, but the timer starts only on completion, so
    // answering time is counted from the end of the audio.
    private fun initPlaySetting() {
        playerHelp.setOnMediaPlayerHelperListener(object : OnMediaPlayerHelperListener {
            override fun onPrepared(duration: Int) {

            }

            override fun onPlayStart() {
            }

            override fun onPlayStop() {
            }

            override fun onPlayPause() {
                listenQuestionView.showOptionView(true)
            }

            override fun onPlayResume() {
            }

            override fun onPlayComplete() {
                startTime()
                listenQuestionView.showOptionView(true)
            }

            override fun onPlayError(path: String?) {
            }

        })
    }

    // Playback is paused when leaving the foreground; this class does not resume it.
    override fun onPause() {
        super.onPause()
        if (playerHelp.isPlaying) {
            playerHelp.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pathHandler.removeCallbacksAndMessages(null)
        stopTime()
        playerHelp.destory()
    }

    // Returning true marks the back press as handled; the page closes only if the dialog reports
    // true.
    override fun preBackExitPage(): Boolean {
        QuestionDropOutDialog.getInstance(object : ICallBack<Boolean> {
            override fun onSuccess(t: Boolean) {
                if (t) {
                    finishWithAnim()
                }
            }

            override fun onFail() {
            }

        }).showDialog(this.supportFragmentManager)
        return true
    }

    // At most one timer subscription exists, because startTime disposes the previous one first and
    // ticks are never counted twice.
    private var timeDisposable: Disposable? = null
    private fun stopTime() {
        timeDisposable?.dispose()
        timeDisposable = null
    }

    private fun startTime() {
        stopTime()
        timeDisposable = RxHelper.time().subscribe{
            showUseTime(it)
        }
    }

    override fun showListenContent(data: PracticeReadData) {

    }

    // When i is 0 the run continues. If nextPassage is "1", mockData is pointed at the next
    // passage and its index screen opens; otherwise audio is stopped and the question at nextQid
    // is fetched. Any other i ends the run, going to the listening result screen for a single mock
    // or to the speaking description when isAllMock is set.
    override fun commitListenAnswerSuccess(i: Int) {
        if (i == 0){
            if (mMockQuestionDetail != null){
                if (Integer.parseInt(mMockQuestionDetail!!.nextPassage) == 1){
                    StartMockResult()
                    mockData?.pid = mMockQuestionDetail!!.nextPid
                    mockData?.type = "listen"
                    mockData?.qid = mMockQuestionDetail!!.nextId
                    PracticeListenIndexActivity.show(this, mockData!!)
                    finish()
                }else{
                    if (playerHelp.isPlaying) {
                        playerHelp.stop()
                    }
                    listenPresenter.getListenOnlineQuestionDetail(Integer.parseInt(nextQid), mockData!!.type, nextNum.toString(), Integer.parseInt(mockData!!.recordId))
                }
            }
        }else{
            Log.e(TAG, "commitListenAnswerSuccess: ${mockData.toString()}")
            Log.e(TAG, "commitListenAnswerSuccess: ${mockData!!.isAllMock}")
            if (!mockData!!.isAllMock){
                MockListenResultActivity.start(this, mockData!!)
            }else{
                QuestionDescriptionActivity.show(this, mockData!!.questionTitle, "speaking", Integer.parseInt(mockData!!.sid), "0", Integer.parseInt(mockData!!.recordId), mockData!!.examType, true, mockData!!.isAllMock)
            }
            finish()
        }
    }

    override fun showOnlineContent(data: MockQuestionArticleResult) {
    }

    override fun showOnlineError() {
    }

    // An empty nextId marks the last question. With a num of "3" and more questions left, nextNum
    // becomes 4. The server detail is then mapped into a PracticeReadQuestionData so the same
    // question view can render it, and a null or empty questionCate maps to type 0. questionData
    // stays unset in this mode.
    override fun showOnlineListenQuestionDetail(data: MockQuestionDetailResult) {
        title_sort.text = "$nextNum/${mockData?.totalNum}"
        if (TextUtils.isEmpty(data.nextId)){
            isCompelete = 1
            if (mockData!!.isAllMock){
                findViewById<TextView>(R.id.tvNext).setText("下一题")
            }else{
                findViewById<TextView>(R.id.tvNext).setText("提交")
            }
        }else{
            isCompelete = 0
            findViewById<TextView>(R.id.tvNext).setText("下一题")
            nextNum = Integer.parseInt(data.num) + 1
        }

        nextQid = data.nextId
        currentQid = data.question.id
        currentAchieve = Integer.parseInt(data.achieve)
        mMockQuestionDetail = data
        useTimeQues = 0
        var readQuestionData = PracticeReadQuestionData()
        readQuestionData.questionType = if (data.question.questionCate == null || data.question.questionCate.isEmpty()) 0 else Integer.parseInt(data.question.questionCate) //题型
        readQuestionData.questionTitle = if (TextUtils.isEmpty(data.question.title)) "" else data.question.title //题目
        readQuestionData.option = data.question.questionSelect //选项
        readQuestionData.answer = data.question.answer //正确答案
        readQuestionData.userAnswer = "" //用户提交的答案
        listenQuestionView.setUIData(readQuestionData)
    }
}
