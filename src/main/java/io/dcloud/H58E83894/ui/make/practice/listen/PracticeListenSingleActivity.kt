/*
 * Runs one listening practice question. It plays a passage recording, then the question recording,
 * and then reveals the answer options and starts a timer. onCreate attaches the player listeners
 * and asks the presenter for the passage and the question. The presenter answers through
 * showListenRead, which loads the passage audio, and showListenQuestion, which stores the question
 * and fills questionView. The flags isPlayQuestion and isTimeStarted drive the switch between the
 * two recordings in onPlayComplete. The next button saves the answer with the elapsed seconds and
 * opens the detail screen.
 */
package io.dcloud.H58E83894.ui.make.practice.listen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar

import com.blankj.utilcode.util.LogUtils
import com.privetix.http.api.HeadUrlUtil

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.ui.make.practice.QuestionReportErrorActivity
import io.dcloud.H58E83894.ui.make.practice.listen.mvp.ListenSingleConstruct
import io.dcloud.H58E83894.ui.make.practice.listen.mvp.ListenSinglePresenter
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadSingleDetailActivity
import io.dcloud.H58E83894.utils.TimeUtils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener
import kotlinx.android.synthetic.main.activity_practice_single_listen.*

class PracticeListenSingleActivity : BaseActivity(), ListenSingleConstruct.View {
    // Each id falls back to 0 when the extra is missing; it is read lazily from the launching
    // intent on first use.
    val questionId: Int by lazy { intent.getIntExtra("questionId", 0) }
    val contentId: Int by lazy { intent.getIntExtra("contentId", 0) }
    val catId: Int by lazy { intent.getIntExtra("catId", 0) }
    val listenPresenter:ListenSinglePresenter by lazy {ListenSinglePresenter()}
    // The helper comes from getInstance, and onDestroy calls destory on that same instance.
    val playerHelp:MediaPlayerHelp by lazy {
        MediaPlayerHelp.getInstance()
    }

    // Stays null until showListenQuestion runs; saveAnswer and onPlayComplete read it.
    var questionData : PracticeReadQuestionData?=null
    // Seconds reported by the presenter through showUseTime; it is saved as elapsedTime and passed
    // to the detail screen.
    var useTimeQues: Int=0
    // False while the passage plays; set once the passage completes and the question audio is
    // loaded.
    var isPlayQuestion = false
    // Set by the first onPrepared and never cleared; until then a tap on the play button does
    // nothing.
    var isPlayRead = false
    // Keeps startTime from being called more than once, even if the question audio completes
    // again.
    private var isTimeStarted = false

    companion object {
        fun show(context: Context,contentId: Int, questionId: Int,catId: Int) {
            val intent = Intent(context, PracticeListenSingleActivity::class.java)
            intent.putExtra("questionId", questionId)
            intent.putExtra("contentId", contentId)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_single_listen)
        // The presenter is registered before either request is made, so both results arrive
        // through this view's show methods.
        setPresenter(listenPresenter)

        // Listeners are attached before showListenRead can set a path, so the passage's onPrepared
        // is not missed.
        initPlayHelperSetting()
        listenPresenter.getListenContent(contentId)
        listenPresenter.getListenQuestion(questionId)
    }

    override fun initView() {
        super.initView()
        questionView.setNextBottonView(tvListenBtn)
        questionView.fragmentManager = supportFragmentManager
        tvListenBtn.setOnClickListener {
            // The answer is saved before the detail screen opens and this activity finishes, so
            // the detail screen can find it.
            saveAnswer()

            PracticeReadSingleDetailActivity.show(this,contentId,questionId,38,catId,title_time.text.toString(),useTimeQues)
            finish()
        }

        playIv.setOnClickListener {
            if (playerHelp.isPlaying){
                playerHelp.pause()
            }else{
                if (isPlayRead) playerHelp.start()
            }
        }

        tvReportError.setOnClickListener {
            QuestionReportErrorActivity.show(this,questionId.toLong())
        }
    }

    //保存答案
    private fun saveAnswer() {
        var x2UserAnswer = X2UserAnswer()
        x2UserAnswer.userId = Account.getUserId()
        // pid holds the passage id (contentId), and the record's contentId holds the question id.
        x2UserAnswer.pid = contentId
        x2UserAnswer.contentId = questionId
        x2UserAnswer.recordId = 0
        x2UserAnswer.source = "App"
        x2UserAnswer.belong = "practise"
        x2UserAnswer.createTime = TimeUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")
        val viewAnswer = questionView?.getAnswer()
        x2UserAnswer.answer = viewAnswer
        // Compared as strings: a stored answer "A" with view answer "A" gives 1; "A" with "B"
        // gives 0.
        x2UserAnswer.answerType =if (questionData?.answer.equals(x2UserAnswer.answer)) 1 else 0  // 答案正确:1 错误:0
        x2UserAnswer.elapsedTime = useTimeQues//用时
        LogUtils.dTag(TAG,x2UserAnswer.toString())
        DBQueryHelper.checkAnswerRecordIsExsited(x2UserAnswer)
    }


    //***********************UI更新数据************************//

    override fun showListenQuestion(data: PracticeReadQuestionData) {
        this.questionData = data
        // The next button starts disabled once the question arrives.
        tvListenBtn.isEnabled = false
        questionView.setUIData(data)
    }

    override fun showListenRead(data: PracticeReadData) {
        title_time.text = data.title
        // Full URLs are used as they are; a relative path such as "a.mp3" gets
        // HeadUrlUtil.TOEFLURL_RESOURCE prefixed.
        if (data.listenFile.startsWith("http")){
            playerHelp.setPath(data.listenFile,true)
        }else{
            playerHelp.setPath(HeadUrlUtil.TOEFLURL_RESOURCE + data.listenFile, true)
        }
    }

    override fun showUseTime(timeSeconds: Long) {
        // Narrowed from Long to Int for the saved record and the detail screen.
        this.useTimeQues = timeSeconds.toInt()
    }


    override fun onPause() {
        super.onPause()
        // Pausing here stops the audio from playing while the screen is not in front.
        playerHelp.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerHelp.destory()
    }

    fun  initPlayHelperSetting(){
        playerHelp.setOnProgressListener { progress ->
            startDurationTv.text = TimeUtils.getMicSecondsFotmat(progress)
            // Progress uses the same unit as the duration given to playSeek.max in onPrepared.
            playSeek.progress = progress
        }
        playerHelp.setOnMediaPlayerHelperListener(object : OnMediaPlayerHelperListener {
            override fun onPrepared(duration: Int) {
                isPlayRead = true
                endDurationTv.text = TimeUtils.getMicSecondsFotmat(duration)
                playSeek.max = duration

            }

            override fun onPlayStart() {
                playIv.setImageResource(R.drawable.icon_pause_64_blue)
            }

            override fun onPlayResume() {
                playIv.setImageResource(R.drawable.icon_pause_64_blue)
            }

            override fun onPlayPause() {
                playIv.setImageResource(R.drawable.icon_play_64)
            }

            override fun onPlayStop() {
                playIv.setImageResource(R.drawable.icon_play_64)
            }

            override fun onPlayError(path: String?) {
                // The options are shown even on a playback error, so the question can still be
                // answered.
                questionView.showOptionView(true)
                playIv.setImageResource(R.drawable.icon_play_64)
            }

            override fun onPlayComplete() {
                LogUtils.dTag("测试")
                // isPlayQuestion is never reset, so every later completion shows the options again;
                // the timer is started only once.
                if (isPlayQuestion){
                    if (!isTimeStarted) {
                        isTimeStarted = true
                        listenPresenter.startTime()
                    }
                    questionView.showOptionView(true)
                }else{
                    isPlayQuestion=true
                    // questionData must be set by this point, because the !! throws if the passage
                    // finishes before the question has loaded.
                    if (questionData?.listenFile!!.startsWith("http")){
                        playerHelp.setPath(questionData?.listenFile,true)
                    }else{
                        playerHelp.setPath(HeadUrlUtil.TOEFLURL_RESOURCE+questionData?.listenFile,true)
                    }
                }
            }
        })
        playSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress set from the progress listener has
                // fromUser false, so it does not seek again.
                if (fromUser) {
                    playerHelp.seekTo(progress)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }
}
