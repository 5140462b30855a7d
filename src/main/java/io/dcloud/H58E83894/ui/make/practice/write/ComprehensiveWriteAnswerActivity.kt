/*
 * Runs one comprehensive writing task as a row of pages: an optional reading page, an optional
 * listening page and the answer page, built from the serialized jump data and moved forward by the
 * commit button or by each page's completion listener. Reaching the last page starts a countdown,
 * restores any saved draft and releases the audio player. Committing checks a 150-word minimum,
 * then either stores the answer locally or, in mock mode, posts it and opens the next mock
 * question. Drafts sit in a local table keyed by question id and mock flag: going back on the last
 * page can save one, and a submit deletes it. Mock question details are fetched in initView and
 * read later by dealMockWriteQuestionNext.
 */
package io.dcloud.H58E83894.ui.make.practice.write

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData
import io.dcloud.H58E83894.data.question.QuestionWriteDeftData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBManager
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.db.greendao.QuestionWriteDeftDataDao
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.mockexam.MockExamAllMakeDetailsActivity
import io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment.ListeningFragment
import io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment.WriteReadingFragment
import io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment.WriteWriteAnswerFragment
import io.dcloud.H58E83894.utils.RxHelper
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance
import io.dcloud.H58E83894.weiget.LGWNoScrollViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

class ComprehensiveWriteAnswerActivity : BaseActivity() {

    /**
     * Read lazily from the "data" extra that show puts in; the cast throws if the extra is missing
     * or of another type. In mock mode this same object is changed and passed on to the next
     * screen.
     */
    val jumpData: WriteAnswerJumpData by lazy { intent.getSerializableExtra("data") as WriteAnswerJumpData }
    var questionFragment: WriteWriteAnswerFragment? = null
    var readingFragment: WriteReadingFragment? = null
    var listeningFragment: ListeningFragment? = null
    /**
     * Page order in the pager is the order of adding in initViewPage: reading, listening, answer,
     * each present only when its source text is non-empty.
     */
    var fragmentList = mutableListOf<Fragment>()
    /**
     * One player is shared: the listening page plays through it, and it is paused and released
     * when the last page opens or the user leaves early.
     */
    val playHelper by lazy { MediaPlayerHelpNoInstance() }
    val writeAnswerTipPop by lazy { WriteAnswerTipPop(this) }
    val quiteTipPop by lazy { WriteAnswerQuiteTipPop(this) }
    /**
     * Start of the attempt, set in initView; the mock upload sends the seconds elapsed since then.
     */
    private var beginTime: Long = 0

    companion object {
        /**
         * 跳转方法
         * */
        fun show(context: Context, questionData: WriteAnswerJumpData) {
            context.startActivity(Intent(context, ComprehensiveWriteAnswerActivity::class.java).apply {
                putExtra("data", questionData)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_write_answer_comprehensive)
        findViewById<TextView>(R.id.tv_titleComp).text = jumpData.title
    }

    override fun initView() {
        super.initView()
        beginTime = TimeUtils.getNowMills()
        addClickEvent()
        initViewPage()
        if(jumpData.isMock){
            dealMock()
        }
    }

    private fun initViewPage() {
        if (!TextUtils.isEmpty(jumpData.readText)){
            // Only readingContent is filled in the data passed to the reading page.
            readingFragment = WriteReadingFragment.getInstance(IndependentSpokenData().apply { readingContent = jumpData.readText })
            readingFragment?.setNoListenFileUi()
            // Finishing the reading moves the pager one page on, the same step the commit button
            // takes on earlier pages.
            readingFragment?.setCompleteListener {
                findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).currentItem++
            }
            fragmentList.add(readingFragment!!)
        }
        if (!TextUtils.isEmpty(jumpData.questionListenPath)){
            // Created with an empty string; the real audio path is handed over later in
            // startPlayContent.
            listeningFragment = ListeningFragment.getInstance("")
            listeningFragment?.setCompleteListener {
                findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).currentItem++
            }
            fragmentList.add(listeningFragment!!)
        }
        if (!TextUtils.isEmpty(jumpData.questionTitle)){
            questionFragment = WriteWriteAnswerFragment()
            questionFragment?.setQuestionTxt(jumpData.questionTitle)
            fragmentList.add(questionFragment!!)
        }
        // A limit equal to the page count keeps every page's fragment attached, so the answer page
        // keeps its text while the pager moves.
        findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).offscreenPageLimit = fragmentList.size
        findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).adapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The identity check comes first, so when the listening page is itself the last page
            // only playback starts, and the countdown and draft restore do not run. With reading,
            // listening and answer pages, position 1 plays audio and position 2 runs the last-page
            // branch.
            override fun onPageSelected(position: Int) {
                // Playback starts on the listening page, whichever position it has.
                if (fragmentList[position] === listeningFragment){
                    LogUtils.dTag(TAG, jumpData.questionListenPath)
                    listeningFragment?.startPlayContent(playHelper, jumpData.questionListenPath)
                } else if (position == fragmentList.size - 1){
                    dealCountdownTime()
                    reviewLastDeft()
                    findViewById<TextView>(R.id.tv_commitComp).text = "提交"
                    if (playHelper.isPlaying) {
                        playHelper.pause()
                    }
                    // The player is paused first if needed, then released, so audio stops when the
                    // answer page opens.
                    playHelper.destory()
                }
            }

        })
        // onPageSelected does not fire for the page shown at first, so a leading listening page
        // starts playback here, posted to run after the current setup pass. With no pages, null
        // === null is true, but the safe call makes the posted block do nothing.
        if (fragmentList.firstOrNull() === listeningFragment) {
            findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).post {
                listeningFragment?.startPlayContent(playHelper, jumpData.questionListenPath)
            }
        }
    }

    private fun addClickEvent() {
        findViewById<TextView>(R.id.tv_commitComp).setOnClickListener {
            // On the last page the button submits; on any earlier page it only moves forward one
            // page.
            if (findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).currentItem >= (fragmentList.size - 1)) {
                if (questionFragment?.answerContent!!.split(Regex("\\s+")).filter { it.isNotEmpty() }.size < 150) {
                    showPop()
                } else {
                    showLoading()
                    saveAnswer()
                }
            } else {
                findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).currentItem++
            }
        }
    }

    private fun showPop() {
        // Matches the 150-word minimum checked in the commit handler.
        writeAnswerTipPop.setLimitWord(150)
        writeAnswerTipPop.showPop()
    }

    private fun saveAnswer() {
        // The draft is removed before either path runs, so a failed mock upload still leaves no
        // saved draft.
        deleteDeft()
        if (!jumpData.isMock){
            val answer = X2UserAnswer().apply {
                userId = Account.getUserId()
                contentId = jumpData.questionId
                pid = 0
                source = "App"
                // writeType 8 is stored as independent writing; every other value is stored as the
                // TPO kind.
                belong = if(jumpData.writeType == 8) "writingIndependent" else "writingTpo"
                createTime = io.dcloud.H58E83894.utils.TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                // The saved text comes from the et_content view, while the word count above used
                // questionFragment.answerContent.
                this.answer = findViewById<EditText>(R.id.et_content).text.toString()
                answerType = 0
            }
            DBQueryHelper.saveAnswerForWriteOrSpeak(answer)
            finishWithAnim()
            hideLoading()
        } else{
            // Elapsed seconds are the absolute time span since beginTime in 1000 ms units. The
            // last flag is 1 only when this is the final question, that is when achieve equals
            // allQuestionNum.
            HttpUtil.mockExamSubAnswer(
                jumpData.questionId,
                findViewById<EditText>(R.id.et_content).text.toString(),
                "writing",
                abs(TimeUtils.getTimeSpanByNow(beginTime, 1000).toInt()),
                jumpData.recordId,
                jumpData.achieve,
                if (jumpData.isAllMock) 1 else 0,
                if (jumpData.achieve == jumpData.allQuestionNum) 1 else 0
            ).subscribe(object : BaseObserver<BaseResult<Any?>>(){
                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    showToast("发生了意料之外的错误，请重试")
                }

                override fun onSuccess(t: BaseResult<Any?>) {
                    if (t.isSuccess){
                        hideLoading()
                        // On the final question a full mock first opens the mock detail screen,
                        // then this screen closes; otherwise the next question is loaded.
                        if (jumpData.achieve == jumpData.allQuestionNum){
                            showToast("已完成")
                            if (jumpData.isAllMock){
                                MockExamAllMakeDetailsActivity.show(this@ComprehensiveWriteAnswerActivity, jumpData.sid, jumpData.title)
                            }
                            finish()
                        }else{
                            dealMockWriteQuestionNext()
                        }
                    }else{
                        showToast("提交错误请重试")
                        hideLoading()
                    }
                }
            })
        }
    }

    /**
     * Holds the countdown subscription so onDestroy can dispose it.
     */
    var timDisposable: Disposable? = null

    private fun dealCountdownTime() {
        findViewById<TextView>(R.id.tvCountdownTimeComp).visibility = View.VISIBLE
        // 1200 is passed to RxHelper.countDown; each emitted value is shown as time text on
        // tvCountdownTimeComp.
        timDisposable = RxHelper.countDown(1200)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                findViewById<TextView>(R.id.tvCountdownTimeComp).text = io.dcloud.H58E83894.utils.TimeUtils.getHHSSBySeconds(it.toInt())
                // When the emitted value reaches 1, a toast warns the user, and a save is posted
                // one second later so it runs after the last second has passed.
                if (it == 1) {
                    ToastUtils.showShort("做题倒计时1秒，1秒后强制提交")
                    findViewById<EditText>(R.id.et_content).postDelayed({
                        showLoading()
                        saveAnswer()
                    }, 1000)
                }
            }
    }

    override fun onBackPressed() {
        // On the answer page, back asks whether to save a draft; on earlier pages it stops audio
        // and leaves without saving anything.
        if (findViewById<LGWNoScrollViewPager>(R.id.viewPagerComprehensive).currentItem == fragmentList.size - 1) {
            showBackPop()
        } else {
            if (playHelper.isPlaying) {
                playHelper.pause()
            }
            playHelper.destory()
            finish()
        }
    }

    override fun onDestroy() {
        timDisposable?.dispose()
        super.onDestroy()
    }

    fun showBackPop(){
        quiteTipPop.onWriteQuiteListener = (object : WriteAnswerQuiteTipPop.OnWriteQuiteListener{
            override fun onSave() {
                var questionWriteDeftData = QuestionWriteDeftData()
                questionWriteDeftData.questionId = jumpData.questionId.toString()
                // The draft text comes from the answer fragment, and may be null if there is no
                // answer page.
                questionWriteDeftData.tempContent = questionFragment?.answerContent
                questionWriteDeftData.isMock = jumpData.isMock
                val daoSession = DBManager.getInstance(this@ComprehensiveWriteAnswerActivity).getDaoSession(this@ComprehensiveWriteAnswerActivity)!!
                val deftDao = daoSession.questionWriteDeftDataDao
                val questionWriteDeftDataDao: QuestionWriteDeftDataDao = deftDao
                val builder = questionWriteDeftDataDao.queryBuilder()
                // Any draft with the same question id and mock flag is deleted before the insert,
                // so this path leaves one draft for each key.
                builder.where(QuestionWriteDeftDataDao.Properties.QuestionId.eq(questionWriteDeftData.questionId), QuestionWriteDeftDataDao.Properties.IsMock.eq(questionWriteDeftData.isMock))
                val deleteQuery = builder.buildDelete()
                deleteQuery.executeDeleteWithoutDetachingEntities()
                deftDao.insert(questionWriteDeftData)
                finish()
            }

            override fun onQuite() {
                this@ComprehensiveWriteAnswerActivity.finish()
            }
        })
        quiteTipPop.showPop()
    }

    /**
     * Routes the base class's back handling through onBackPressed, so the draft prompt applies
     * there too; returning true marks the event as handled.
     */
    override fun preBackExitPage(): Boolean {
        onBackPressed()
        return true
    }

    private fun deleteDeft() {
        val daoSession = DBManager.getInstance(this).getDaoSession(this)!!
        val deftDao = daoSession.questionWriteDeftDataDao
        val questionWriteDeftDataDao: QuestionWriteDeftDataDao = deftDao
        val builder = questionWriteDeftDataDao.queryBuilder()
        // Uses the same question id and mock flag key that onSave uses when it writes a draft.
        builder.where(QuestionWriteDeftDataDao.Properties.QuestionId.eq(jumpData.questionId), QuestionWriteDeftDataDao.Properties.IsMock.eq(jumpData.isMock))
        val deleteQuery = builder.buildDelete()
        deleteQuery.executeDeleteWithoutDetachingEntities()
    }

    private fun reviewLastDeft() {
        try {
            val daoSession = DBManager.getInstance(this).getDaoSession(this)!!
            val deftDao = daoSession.questionWriteDeftDataDao
            val questionWriteDeftDataDao: QuestionWriteDeftDataDao = deftDao
            val builder = questionWriteDeftDataDao.queryBuilder()
            builder.where(QuestionWriteDeftDataDao.Properties.QuestionId.eq(jumpData.questionId), QuestionWriteDeftDataDao.Properties.IsMock.eq(jumpData.isMock))
            // uniqueOrThrow throws when there is no matching draft or more than one; the empty
            // catch then leaves the answer page unfilled.
            val question = builder.uniqueOrThrow()
            questionFragment?.setLastDeftData(question.tempContent)
        } catch (e: Exception) {
        }
    }

    //--------------------模考
    private fun dealMock(){
        // Shows loading when subscribed; the result is only stored, to be used after a successful
        // submit.
        HttpUtil.mockSWQuestionDetail(jumpData.sid, jumpData.pid, "writing").subscribe(object : BaseObserver<BaseResult<MockNewQuestionDetailResult?>>(){
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                showLoading()
            }

            override fun onFail(responseThrowable: ResponseThrowable?) {
                super.onFail(responseThrowable)
                showToast("数据获取错误")
                hideLoading()
            }

            override fun onSuccess(t: BaseResult<MockNewQuestionDetailResult?>) {
                allMockQuestion = t.data
                hideLoading()
            }
        })
    }
    /**
     * Filled by dealMock; while it is null, dealMockWriteQuestionNext does nothing and the screen
     * stays open.
     */
    private var allMockQuestion: MockNewQuestionDetailResult? = null
    fun dealMockWriteQuestionNext(){
        allMockQuestion?.questionList?.let {
            // Always takes the last entry of the list, whatever the current achieve count is.
            val allJumpData = it[it.size - 1]
            jumpData.questionId = allJumpData.id.toInt()
            jumpData.title = allJumpData.name
            jumpData.isMock = true
            jumpData.isAllMock = jumpData.isAllMock
            jumpData.recordId = jumpData.recordId
            // achieve goes up by one and allQuestionNum becomes the list size, so the next upload
            // sets its final flag once these two are equal.
            jumpData.achieve = jumpData.achieve + 1
            jumpData.questionTitle = allJumpData.question.question
            jumpData.allQuestionNum = it.size
            // Title "main" marks a comprehensive task: it gets reading text and an audio path,
            // with a path that does not start with http prefixed by the resource base URL. Any
            // other title opens the plain writing screen.
            if (allJumpData.question.title == "main"){
                //综合写
                jumpData.readText = allJumpData.question.readdata
                jumpData.questionListenPath = if(allJumpData.question.file.startsWith("http")) allJumpData.question.file else HeadUrlUtil.TOEFLURL_RESOURCE + allJumpData.question.file
                show(this, jumpData)
            } else{
                WriteWriteAnswerActivity.show(this, jumpData)
            }
            // The current screen closes after the next one is started, whichever kind was opened.
            finish()
        }
    }
}
