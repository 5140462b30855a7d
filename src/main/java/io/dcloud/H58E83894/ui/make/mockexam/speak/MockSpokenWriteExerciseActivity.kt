/*
 * Shows one mock exam's speaking or writing questions as tabs in a ViewPager, one fragment per
 * question, and reloads the question details through the presenter on every resume. Intent extras
 * are read in initData; onResume calls getData, and the presenter answers through
 * showQuestionDetailData, which rebuilds the titles and fragments, calls initVp and then, outside
 * review mode, findNotFinishQuestion. That step either moves the pager to the first unanswered
 * question or, when none is left, opens the next screen and finishes. The two public jump methods
 * build jump data from the stored question list for a page index and open the matching answer
 * activity. The companion show methods are the entry points: one starts an exam and the other
 * opens review mode.
 */
package io.dcloud.H58E83894.ui.make.mockexam.speak

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.privetix.http.api.HeadUrlUtil
import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.BaseOnTransitionTextListener
import io.dcloud.H58E83894.base.adapter.TabIndicatorViewPagerAdapter
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData
import io.dcloud.H58E83894.ui.common.QuestionDropOutDialog
import io.dcloud.H58E83894.ui.make.mockexam.MockExamAllMakeDetailsActivity
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity
import io.dcloud.H58E83894.ui.make.mockexam.speak.mvp.MockSWExerciseConstruct
import io.dcloud.H58E83894.ui.make.mockexam.speak.mvp.MockSWExercisePresenter
import io.dcloud.H58E83894.ui.make.practice.spoken.ComprehensiveSpokenActivity
import io.dcloud.H58E83894.ui.make.practice.spoken.IndependentSpokenActivity
import io.dcloud.H58E83894.ui.make.practice.write.ComprehensiveWriteAnswerActivity
import io.dcloud.H58E83894.ui.make.practice.write.WriteAnswerJumpData
import io.dcloud.H58E83894.ui.make.practice.write.WriteWriteAnswerActivity
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp

class MockSpokenWriteExerciseActivity : BaseActivity(), MockSWExerciseConstruct.View {

    private var title: String = ""
    private var mainTitle: String = ""
    /**
     * Tab titles and question fragments stay index-aligned: both are cleared together and refilled
     * in one loop on each load, and then handed to a new adapter in initVp.
     */
    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()
    private lateinit var indicatorViewPager: IndicatorViewPager
    private var viewPagerAdapter: TabIndicatorViewPagerAdapter? = null
    /**
     * Starts empty and is replaced by each presenter result; the jump methods and
     * findNotFinishQuestion read questionList and token from it.
     */
    private var allMockQuestion: MockNewQuestionDetailResult = MockNewQuestionDetailResult()

    private var questionType = "writing"
    private var examType = "examNotStart"
    /**
     * Holds the first unanswered index, or -1 when every question has an answer; the jump methods
     * clamp the requested page to it.
     */
    var startShowQuestionIndex = 0
    lateinit var mediaPlayerHelp: MediaPlayerHelp
    private val presenter = MockSWExercisePresenter()
    private var mid = 0
    private var isAllMock = false //是否所有的模拟考
    /**
     * True only when the activity is started by the second show method, which opens review mode.
     */
    private var isResult = false //是否查看
    private var recordId = 0
    private var sid = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mock_sw_exercise)
        setPresenter(presenter)
    }


    override fun initData() {
        super.initData()
        // A missing int extra keeps the current field value, which is 0 at this point.
        mid = intent.getIntExtra("mid", mid)
        sid = intent.getIntExtra("sid", sid)
        // An empty or missing extra keeps the field default; the !! is reached only when the extra
        // is non-empty.
        title = if (TextUtils.isEmpty(intent.getStringExtra("title"))) this.title else intent.getStringExtra("title")!!
        mainTitle = if (TextUtils.isEmpty(intent.getStringExtra("mainTitle"))) this.mainTitle else intent.getStringExtra("mainTitle")!!
        questionType = if (TextUtils.isEmpty(intent.getStringExtra("questionType"))) this.questionType else intent.getStringExtra("questionType")!!

        examType = if (TextUtils.isEmpty(intent.getStringExtra("examType"))) this.examType else intent.getStringExtra("examType")!!
        recordId = intent.getIntExtra("recordId", recordId)
        isAllMock = intent.getBooleanExtra("isAllMock", isAllMock)
        isResult = intent.getBooleanExtra("isResult", isResult)
        mediaPlayerHelp = MediaPlayerHelp.getInstance()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = title
    }

    private fun initVp() {
        // Keeps every question page alive; titles is already filled when this runs, so 4 titles
        // give a limit of 4.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = titles.size
        val indicatorTab = findViewById<FixedIndicatorView>(R.id.indicator_tab)
        val vp = findViewById<ViewPager>(R.id.viewpager)
        indicatorViewPager = IndicatorViewPager(indicatorTab, vp)
        findViewById<FixedIndicatorView>(R.id.indicator_tab).setScrollBar(LayoutBar(this, R.layout.tab_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND))
        indicatorViewPager.setIndicatorOnTransitionListener(BaseOnTransitionTextListener()
                .setBold(false, false)
                .setColorId(this, R.color.login_tab_indicator, R.color.color_txt_dark_gray)
                .setSize(16f, 16f))

        // A new adapter is built on every load, so the pager always shows the lists rebuilt in
        // showQuestionDetailData.
        viewPagerAdapter = TabIndicatorViewPagerAdapter(this, supportFragmentManager, fragments, titles, 0.0f)
        indicatorViewPager.adapter = viewPagerAdapter

    }

    /**
     * 口语 试题解析
     * @param currentIndex 页面当前的下标
     */
    fun dealMockSpokenQuestionJump(currentIndex: Int) {
        allMockQuestion.questionList?.let {
            // The index becomes the smaller of currentIndex - 1 and startShowQuestionIndex, and is
            // written back to the field: page 3 with a start of 1 gives 1, and page 1 with a start
            // of 4 gives 0.
            startShowQuestionIndex = if (currentIndex - 1 > startShowQuestionIndex) startShowQuestionIndex else currentIndex - 1
            val question = it[startShowQuestionIndex]
            //题目数据
            val independentSpokenData = IndependentSpokenData().apply {
                title = question.question.name
                contentId = question.id.toInt()
                questionContent = question.question.alternatives
                // achieve is the 1-based position of the question.
                achieve = startShowQuestionIndex + 1
                // As in the fragment setup, an empty token becomes 0; a non-numeric token throws.
                token = if (TextUtils.isEmpty(allMockQuestion.token)) 0 else allMockQuestion.token.toInt()
                recordId = this@MockSpokenWriteExerciseActivity.recordId
                sid = question.sid
                pid = 0
                questionType = question.questionType
                val problemComplement = question.question.problemComplement
                // A path that starts with "http" is used as is; any other path gets
                // HeadUrlUtil.TOEFLURL_RESOURCE in front.
                questionPath = if (problemComplement.startsWith("http")) question.question.problemComplement else HeadUrlUtil.TOEFLURL_RESOURCE + question.question.problemComplement
            }
            // A question title of "1" or "2" opens the independent speaking screen; any other
            // value adds the reading, image and listening fields and opens the comprehensive
            // screen.
            if (mutableListOf<String>("1", "2").contains(question.title)) {
                IndependentSpokenActivity.start(this, independentSpokenData, isAllMock)//独立口语
            } else {
                //图片路径
                independentSpokenData.apply {
                    titleType = question.title
                    readingContent = question.question.article
                    // The background and listening paths follow the same "http" prefix rule as
                    // questionPath.
                    articleBgPath = if (question.question.originalPrice.startsWith("http")) question.question.originalPrice else HeadUrlUtil.TOEFLURL_RESOURCE + question.question.originalPrice
                    listeningPath = if (question.question.listeningFile.startsWith("http")) question.question.listeningFile else HeadUrlUtil.TOEFLURL_RESOURCE + question.question.listeningFile
                    image = question.image
                }

                ComprehensiveSpokenActivity.start(this, independentSpokenData, isAllMock)//综合口语
            }

        }


    }

    /**
     * 写作 试题解析
     * @param currentIndex 页面当前的下标
     */
    fun dealMockWriteQuestionJump(currentIndex: Int) {
        allMockQuestion.questionList?.let {
            // Same clamp as in the speaking method: the smaller of currentIndex - 1 and the stored
            // start index.
            startShowQuestionIndex = if (currentIndex - 1 > startShowQuestionIndex) startShowQuestionIndex else currentIndex - 1
            val question = it[startShowQuestionIndex]
            //题目数据
            val writeAnswerJumpData = WriteAnswerJumpData().apply {
                questionId = question.id.toInt()
                title = question.name
                isMock = true
                this.isAllMock = this@MockSpokenWriteExerciseActivity.isAllMock
                recordId = this@MockSpokenWriteExerciseActivity.recordId
                achieve = startShowQuestionIndex + 1
                questionTitle = question.question.question
                sid = question.sid
                // allQuestionNum is the size of the whole question list, not the number of
                // unanswered questions.
                allQuestionNum = it.size
            }
            // Only a title of "main" adds the reading text and listening file; every other value
            // goes to the independent writing screen.
            if (question.question.title == "main") {//综合写作（整合写），带听力
                writeAnswerJumpData.readText = question.question.readdata
                writeAnswerJumpData.questionListenPath = if (question.question.file.startsWith("http")) question.question.file else HeadUrlUtil.TOEFLURL_RESOURCE + question.question.file
                ComprehensiveWriteAnswerActivity.show(this, writeAnswerJumpData) //综合写作（整合写）

            } else {
                WriteWriteAnswerActivity.show(this, writeAnswerJumpData)//独立写作
            }
        }


    }


    override fun onResume() {
        super.onResume()
        // Reloading on each resume means that coming back from an answer screen refreshes the
        // answers and rebuilds the pager, so findNotFinishQuestion can move on or finish.
        getData()
    }

    fun getData() {
        presenter.getQuestionDetail(sid, 0, questionType)
    }

    /**
     * Returning true consumes the back press. Outside review mode a drop-out dialog is shown, and
     * only a true result closes the page; review mode returns false.
     */
    override fun preBackExitPage(): Boolean {
        if (!isResult) {
            QuestionDropOutDialog.getInstance(object : ICallBack<Boolean> {
                override fun onSuccess(t: Boolean) {
                    if (t) finishWithAnim()
                }

                override fun onFail() {
                }
            }).showDialog(supportFragmentManager)
            return true
        }
        return false

    }

    private fun findNotFinishQuestion() {
        // -1 means no unanswered question has been found yet.
        startShowQuestionIndex = -1
        val list: MutableList<MockNewQuestionDetailResult.QuestionListBean> = allMockQuestion.questionList
        for ((index, questionListBean) in list.withIndex()) {
            // A question counts as unanswered when myAnswer.answer is null or empty; the loop
            // stops at the first one.
            if (TextUtils.isEmpty(questionListBean.myAnswer.answer)) {
                startShowQuestionIndex = index
                break
            }
        }
        if (startShowQuestionIndex == -1) {//全部已作答
            // A single mock opens the result screen. Within the full mock, speaking continues to
            // the writing description, and writing opens the full-exam details.
            if (!isAllMock) {
                MockSWExerciseResultActivity.show(this, title, questionType, mid, isAllMock)
            } else {//所有计时（口语转写作 不分开）
                if (this.questionType == "speaking") {//口语转写作
                    QuestionDescriptionActivity.show(this, title, "writing", sid, "0", recordId, examType, true, isAllMock)
                } else {
                    MockExamAllMakeDetailsActivity.show(this@MockSpokenWriteExerciseActivity, sid, title)
                }
            }

            // The activity finishes after whichever next screen was started.
            finishWithAnim()
        } else {
            // If the first two questions have answers and the third is empty, the pager moves to
            // index 2.
            findViewById<ViewPager>(R.id.viewpager).currentItem = startShowQuestionIndex
        }
    }

    override fun showQuestionDetailData(data: MockNewQuestionDetailResult) {
        allMockQuestion = data
        titles.clear()
        fragments.clear()
        allMockQuestion.titleList.forEach {
            titles.add(it.title)//title
            // indexOf returns the first matching element, so equal entries in titleList resolve to
            // the same question index.
            val index = allMockQuestion.titleList?.indexOf(it)
            if (!isResult) {
                // questionList must have at least as many entries as titleList, because it is
                // indexed by the title position.
                var question = allMockQuestion.questionList[index as Int]
                // sid and questionType are written into the shared question object before it goes
                // to the fragment.
                question.sid = sid
                question.questionType = questionType
                // The fragment gets the 1-based position index + 1. As in the jump methods, an
                // empty token becomes 0.
                fragments.add(MockSWExerciseFragment.getInstance(question, this.questionType, recordId, index + 1, if (TextUtils.isEmpty(allMockQuestion.token)) 0 else allMockQuestion.token.toInt(), isAllMock))//fragment
            } else {
                // Review mode uses the other factory, which takes mid and mainTitle instead of
                // recordId and the token.
                fragments.add(MockSWExerciseFragment.getInstance(allMockQuestion.questionList[index as Int], mid, mainTitle, questionType))//fragment
            }
        }
        // Reset on every load, so the QuestionDescriptionActivity launch in findNotFinishQuestion
        // always passes "examNotStart".
        examType = "examNotStart"
        initVp()
        // Review mode keeps the pager on the first tab and never finishes on its own.
        if (!isResult) findNotFinishQuestion() //未进行查看的时候去查找未完成的题目

    }


    companion object {
        fun show(context: Context, title: String, questionType: String, examType: String, recordId: Int, mid: Int, sid: Int, isAllMock: Boolean) {
            // For the full mock, this delegates to DealAllMockSpokeAndWriteUtil, and title,
            // examType and mid are not passed on.
            if (isAllMock) {//所有模拟考
                DealAllMockSpokeAndWriteUtil.show(context, questionType, recordId, sid)
            } else {//独立模拟考
                val intent = Intent(context, MockSpokenWriteExerciseActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("questionType", questionType)
                intent.putExtra("examType", examType)
                intent.putExtra("recordId", recordId)
                intent.putExtra("mid", mid)
                intent.putExtra("sid", sid)
                intent.putExtra("isAllMock", isAllMock)
                context.startActivity(intent)
            }

        }

        /**
         * The review entry point passes an empty examType, which initData replaces with its
         * default, and sets both isAllMock and isResult to true.
         */
        fun show(context: Context, title: String, mainTitle: String, questionType: String, mid: Int, sid: Int) {
            val intent = Intent(context, MockSpokenWriteExerciseActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("mainTitle", mainTitle)
            intent.putExtra("questionType", questionType)
            intent.putExtra("examType", "")
            intent.putExtra("mid", mid)
            intent.putExtra("sid", sid)
            intent.putExtra("isAllMock", true)
            intent.putExtra("isResult", true)
            context.startActivity(intent)
        }
    }
}
