/*
 * Shows one speaking or writing mock-exam question. The screen holds the reading text in a web
 * view, an optional listening clip with a seek bar, the question text, and a tab pager with the
 * user's own recording or answer plus other users' analyses. One of the two getInstance factories
 * fills the fields on a new instance. onCreateFragment then inflates the layout and gets a
 * MediaPlayerHelp, and onViewCreated runs initView, which wires the buttons, builds the tabs and
 * fills the question area. Audio is bound in bindListenFile, stopped on pause and released on
 * destroy.
 */
package io.dcloud.H58E83894.ui.make.mockexam.speak

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.privetix.http.api.HeadUrlUtil
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseCoreFragment
import io.dcloud.H58E83894.base.adapter.BaseOnTransitionTextListener
import io.dcloud.H58E83894.base.adapter.TabIndicatorViewPagerAdapter
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.ui.make.mockexam.speak.mvp.MockSWExercisePresenter
import io.dcloud.H58E83894.ui.make.practice.QuestionDiscussActivity
import io.dcloud.H58E83894.ui.make.practice.fragment.NetParingFragment
import io.dcloud.H58E83894.ui.make.practice.fragment.SpokenMyRecordFragment
import io.dcloud.H58E83894.ui.make.practice.fragment.WriteMyAnswerFragment
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener
import kotlinx.android.synthetic.main.fragment_mock_sw_exercise.*

class MockSWExerciseFragment : BaseCoreFragment() {
    // Assigned in onCreateFragment. initView and bindListenFile use it, so they may only run after
    // that callback.
    lateinit var mediaPlayerHelp : MediaPlayerHelp
    private lateinit var indicatorViewPager: IndicatorViewPager
    private var viewPagerAdapter: TabIndicatorViewPagerAdapter? = null
    private var recordId = 0;
    private var questionId = 0;
    // Passed unchanged to the host activity's jump method when the start button is tapped in exam
    // mode.
    private var achieve = 0
    private var token = 0
    private var mainTitle = ""
    // True only when the instance is built by the result-mode getInstance. It switches the start
    // button's label, icon and action.
    private var isResult = false
    private var mId = 0
    private var isAllMock = false
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private var mockQuestion = MockNewQuestionDetailResult.QuestionListBean()
    // Toggled by ly_coll_or_expand and also set by the post-layout measurement in
    // showQuestionDetailData. True means the top area wraps its content.
    private var isPullDown = false//题目详情是否展开
    // initVp builds only the analysis tab for a value other than "speaking" or "writing".
    // showQuestionDetailData treats anything but "writing" like speaking.
    private var questionType = "writing"
    private var questionTitle = ""
    private val presenter = MockSWExercisePresenter()
    var startQuestionIndex = 1
    companion object{
        /**
         * Exam mode: isResult stays false, so the start button hands achieve to the host activity.
         * questionId is derived from mockQuestion.id for the discussion screen.
         */
        fun getInstance(mockQuestion:MockNewQuestionDetailResult.QuestionListBean,questionType:String,recordId: Int,achieve:Int,token:Int,isAllMock:Boolean): MockSWExerciseFragment {
            val mockSWExerciseFragment = MockSWExerciseFragment()
            mockSWExerciseFragment.apply {
                this.questionType = questionType
                this.mockQuestion = mockQuestion
                this.achieve = achieve
                this.token = token
                this.questionId = mockQuestion.id.toInt()
                this.recordId = recordId
                this.isAllMock = isAllMock
            }
            return mockSWExerciseFragment
        }
        /**
         * Result mode. The start button opens the analysis report for mId. recordId, achieve
         * and token keep their defaults.
         */
        fun getInstance(mockQuestion:MockNewQuestionDetailResult.QuestionListBean,mId:Int,mainTitle:String,questionType:String): MockSWExerciseFragment {
            val mockSWExerciseFragment = MockSWExerciseFragment()
            mockSWExerciseFragment.apply {
                this.questionType = questionType
                this.mId = mId
                this.mainTitle = mainTitle
                this.mockQuestion = mockQuestion
                this.isResult = true
                this.questionId = mockQuestion.id.toInt()
            }
            return mockSWExerciseFragment
        }
    }
    // Runs before onViewCreated, so mediaPlayerHelp is ready by the time initView binds a
    // listening file.
    override fun onCreateFragment(arguments: Bundle?) {
        setContentView(R.layout.fragment_mock_sw_exercise)
        setPresenter(presenter)
        mediaPlayerHelp = MediaPlayerHelp.getInstance(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    fun initView(){
        // Result mode uses the report label and a blue note icon. Exam mode picks the text colour
        // from the dark-mode setting.
        if(isResult){
            tv_start_practice.text = "分析报告"
            tv_start_practice.setTextColor(ContextCompat.getColor(context!!, R.color.login_tab_indicator))
            iv_practice.setImageResource(R.drawable.icon_note_64_blue)
        }else{
            tv_start_practice.text = "开始模考"
            tv_start_practice.setTextColor(ContextCompat.getColor(context!!, if(SharedPref.isDarkModel())R.color.color_white else R.color.font_dark_dark))
        }
        // Toggles the top text area between a fixed 190dp height and wrap content (-2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT), and updates the label and arrow icon to match.
        ly_coll_or_expand.setOnClickListener {
            if (isPullDown) {
                isPullDown = false
                val layoutParams = ly_top_txt_area.layoutParams
                layoutParams.height = SizeUtils.dp2px(190f)
                collOrExpandTv.text = "点击展开"
                collOrExpandIv.setImageResource(R.drawable.speak_result_unfold)
            } else {
                isPullDown = true
                val layoutParams = ly_top_txt_area.layoutParams
                layoutParams.height = -2
                collOrExpandTv.text = "点击收起"
                collOrExpandIv.setImageResource(R.drawable.speak_result_fold)
            }
        }
        tv_question_discuss.setOnClickListener {
            QuestionDiscussActivity.show(activity!!,questionId,questionTitle)
        }
        tv_start_practice.setOnClickListener {
            if(isResult){
                MockSWExerciseResultActivity.show(activity!!,mainTitle,questionType,mId,true)
            }else{
                // The host must be MockSpokenWriteExerciseActivity or the cast throws. A type
                // other than speaking or writing does nothing on tap.
                if(questionType== "speaking"){
                    (activity as MockSpokenWriteExerciseActivity).dealMockSpokenQuestionJump(achieve)
                } else if(questionType== "writing"){
                    (activity as MockSpokenWriteExerciseActivity).dealMockWriteQuestionJump(achieve)
                }
            }
        }
        // Plays or pauses whatever clip bindListenFile set. The play and pause icons are changed
        // by the listener callbacks, not here.
        playIv.setOnClickListener {
        if(!mediaPlayerHelp.isPlaying){
            mediaPlayerHelp.start()
        }else{
            mediaPlayerHelp.pause()
        }
    }
        initVp()
        showQuestionDetailData()
    }

    // Builds one type-specific tab from mockQuestion.answerAll: the recording tab for speaking,
    // the answer tab for writing. It then always appends the analysis tab, so titles and fragments
    // stay index-aligned for the adapter.
    private fun initVp() {
        if ("speaking".equals(questionType)) {           //口语模考
            titles.add("我的录音")
            iv_practice.setImageResource(R.drawable.icon_mic_64)
            fragments.add(SpokenMyRecordFragment.getInstance(mockQuestion.answerAll))
        } else if ("writing".equals(questionType)) {     //写作模考
            titles.add("我的作答")
            iv_practice.setImageResource(R.drawable.write_start)
            fragments.add(WriteMyAnswerFragment.getInstance(mockQuestion.answerAll))
        }
        titles.add("网友解析")
        fragments.add(NetParingFragment.getInstance(mockQuestion.id.toInt(),mockQuestion.myParse, mockQuestion.parse,false))
        // A limit equal to the tab count keeps every page alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(titles.size)
        indicatorViewPager = IndicatorViewPager(indicator_tab, viewpager)
        indicator_tab.setScrollBar(LayoutBar(context, R.layout.tab_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND))
        // Tab text colour and size change between two values as the pager moves. The second colour
        // is chosen by the dark-mode setting.
        indicatorViewPager.setIndicatorOnTransitionListener(BaseOnTransitionTextListener()
                .setBold(false, false)
                .setColorId( context!!, R.color.login_tab_indicator, if(SharedPref.isDarkModel())R.color.color_white else R.color.tv_v1_dark)
                .setSize(16f, 14f))
        viewPagerAdapter = TabIndicatorViewPagerAdapter(context!!, childFragmentManager, fragments, titles, 0f)
        indicatorViewPager.adapter = viewPagerAdapter
    }

    private fun showQuestionDetailData(){
        web_read_content.showDarkModel()
        // Writing questions read readdata, file and question; every other type reads article,
        // listeningFile and alternatives. Empty reading text hides the reading block, and an empty
        // audio path hides the player.
        if ("writing".equals(questionType)) {
            var readData = mockQuestion.question.readdata
            if(TextUtils.isEmpty(readData)){
                ly_top_read_title.visibility = View.GONE
            }else{
                ly_top_read_title.visibility = View.VISIBLE
                web_read_content.setText(readData.toString())
            }
            var file = mockQuestion.question.file
            if(TextUtils.isEmpty(file)){
                ly_listen.visibility = View.GONE
            }else{
                // Absolute URLs are used as given. A relative path gets the resource prefix, so
                // "a.mp3" becomes TOEFLURL_RESOURCE + "a.mp3".
                if(file.startsWith("http")){
                    bindListenFile(file)
                }else{
                    bindListenFile(HeadUrlUtil.TOEFLURL_RESOURCE+file)
                }
                ly_listen.visibility = View.VISIBLE
            }
            var question = mockQuestion.question.question
            tv_question.text = if(TextUtils.isEmpty(question))"" else question.toString()
        } else {
            var article = mockQuestion.question.article
            // Trimmed first, so an article made only of whitespace also hides the reading block.
            if(TextUtils.isEmpty(article.trim())){
                ly_top_read_title.visibility = View.GONE
            }else{
                ly_top_read_title.visibility = View.VISIBLE
                web_read_content.setText(article.toString())
            }
            var listeningFile = mockQuestion.question.listeningFile
            if(TextUtils.isEmpty(listeningFile)){
                ly_listen.visibility = View.GONE
            }else{
                if(listeningFile.startsWith("http")){
                    bindListenFile(listeningFile)
                }else{
                    bindListenFile(HeadUrlUtil.TOEFLURL_RESOURCE+listeningFile)
                }
                ly_listen.visibility = View.VISIBLE
            }
            var alternatives = mockQuestion.question.alternatives
            tv_question.text = if(TextUtils.isEmpty(alternatives))"" else alternatives.toString()
        }
        // Posted so the measurement runs after layout and sees the real content height. Example:
        // on a 1920px screen at density 3, the cutoff is 640px and 190dp is 570px. A height of 600
        // wraps and shows the collapse label, 500 wraps and hides the toggle, and 900 is clamped
        // to 570 with the expand label.
        ly_top_txt_area.post {
            if (ly_top_txt_area.height < ScreenUtils.getAppScreenHeight() / 3) {
                if (ly_top_txt_area.height > SizeUtils.dp2px(190f)) {
                    isPullDown = true
                    val layoutParams = ly_top_txt_area.layoutParams
                    layoutParams.height = -2
                    collOrExpandTv.text = "点击收起"
                    collOrExpandIv.setImageResource(R.drawable.speak_result_fold)
                } else {
                    val layoutParams = ly_top_txt_area.layoutParams
                    layoutParams.height = -2
                    ly_coll_or_expand.visibility = View.GONE
                }
            } else {
                isPullDown = false
                val layoutParams = ly_top_txt_area.layoutParams
                layoutParams.height = SizeUtils.dp2px(190f)
                collOrExpandTv.text = "点击展开"
                collOrExpandIv.setImageResource(R.drawable.speak_result_unfold)
            }
        }
    }
    // Points the player at path and wires progress, playback state and seek-bar drags to
    // spokenListeninglayout.
    private fun bindListenFile(path:String){
        mediaPlayerHelp.setPath(path,false)
        mediaPlayerHelp.setOnProgressListener { progress ->
            if(userVisibleHint){
                spokenListeninglayout.updateProgress(progress)
            }else{
                mediaPlayerHelp.stop()
            }
        }
        mediaPlayerHelp.setOnMediaPlayerHelperListener(object:OnMediaPlayerHelperListener{
            // The clip duration sets the seek bar's range, so seekTo receives progress values in
            // the same units.
            override fun onPrepared(duration: Int) {
                spokenListeninglayout.initSeek(duration)
            }

            override fun onPlayStart() {
                spokenListeninglayout.setPlayStatusIcon()
            }

            override fun onPlayResume() {
            }

            override fun onPlayPause() {
                spokenListeninglayout.setPauseStatusIcon()
            }

            override fun onPlayComplete() {
                spokenListeninglayout.setPauseStatusIcon()
            }

            override fun onPlayError(path: String) {
                spokenListeninglayout.setPauseStatusIcon()
            }

            override fun onPlayStop() {
                spokenListeninglayout.setPauseStatusIcon()
            }

        })
        spokenListeninglayout.setSeekBarDragListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress changes that don't come from the user are ignored, so playback updates
                // never trigger a seek.
                if (fromUser) {
                    mediaPlayerHelp.seekTo(progress)
                }
            }

        })
    }
    override fun _onPause_() {
        super._onPause_()
        // Stops audio whenever the fragment pauses, so the clip never keeps playing behind another
        // screen.
        mediaPlayerHelp.stop()
    }
    override fun onDestroy() {
        // Releases the player before the base class tears the fragment down.
        mediaPlayerHelp.destory()
        super.onDestroy()
    }
}
