/*
 * Shows a listening passage's audio, image and synced lyric text before the user starts answering,
 * either for a practice item or for a mock exam. getArgs picks the mode from the intent: mock mode
 * carries mockData, and practice mode carries idData, which supplies contentId and title. onCreate
 * asks ListenPresenter for content by contentId or by mockData. The presenter callbacks fill the
 * views and give the audio path to playerHelp, whose listener drives the seek bar, the time labels
 * and the lyric position. The start button opens PracticeListenActivity with mockData or data and
 * finishes this screen; in mock mode the button stays disabled until playback completes or fails.
 */
package io.dcloud.H58E83894.ui.make.practice.listen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.privetix.http.api.HeadUrlUtil
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.SentenceData
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.mock.listen.ArticleTextData
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ListenConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ListenPresenter
import io.dcloud.H58E83894.utils.PracticeDataUtil
import io.dcloud.H58E83894.utils.TimeUtils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener
import kotlinx.android.synthetic.main.activity_listen_page.*

class PracticeListenIndexActivity : BaseActivity(), ListenConstruct.View {

    val TAG = "ListenPracticeIndexActivity"
    // Created on first use, paused in onPause and released in onDestroy, so it lives for the whole
    // activity.
    val playerHelp by lazy {
        MediaPlayerHelpNoInstance()
    }

    // True only when launched through the StartMockResult overload of show; it blocks loop mode
    // and selects which data the start button passes on.
    var isOnline = false  // 是否是模考
    var useTime = 0

    var title: String = "" //标题
    var contentId: Long = 0
    var data: PracticeReadData? = null
    // Index into PracticeDataUtil.speeds; the speed button wraps it back to 0 after the last
    // entry.
    var speedIndex: Int = 0 // 播放速度下标
    // Set only in onPrepared, so the app bar listener ignores scrolling before the audio has
    // loaded.
    private var isVideoReady = false

    // Non-null only in mock mode; showOnlineContent writes the title and total into it before it
    // is handed to the answering screen.
    var mockData: StartMockResult? = null

    val listenPresenter: ListenPresenter by lazy {
        ListenPresenter()
    }

    // onCreate reads contentId, title and mockData set here, so this must run before that code.
    override fun getArgs() {
        super.getArgs()
        isOnline = intent.getBooleanExtra("isOnline", false)
        if (isOnline) {
            mockData = intent.getSerializableExtra("mockData") as StartMockResult
        } else {
            idData = intent.getSerializableExtra("idData") as OrderPracticeBodyBean
            // The !! calls throw if the bean has no id or title.
            contentId = idData?.getId()!!
            title = idData?.getTitle()!!
            LogUtils.dTag(TAG, contentId)
        }
    }

    var idData: OrderPracticeBodyBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listen_page)

        // Empty in mock mode until showOnlineContent replaces it with the composed title.
        title_content.text = title
        setPresenter(listenPresenter)
        showLoading()
        if (mockData == null) {
            // contentId is a Long but the request takes an Int, so toInt narrows it.
            listenPresenter.getListenContent(contentId.toInt())
        } else {
            // Re-enabled only by onPlayComplete or onPlayError, which makes the user hear the
            // audio before answering in mock mode.
            tvStart.isEnabled = false
            listenPresenter.getListenContentOnline(mockData!!)
        }
        addViewClickEvent()
        initPlatSetting()
    }


    override fun initView() {
        super.initView()
        // 音频就绪后，折叠时隐藏歌词内容，展开时重新显示
        listenAppBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // An offset of 0 means the bar is fully expanded and any other value means it is
                // at least partly collapsed; checking isShowContentView first avoids calling
                // setShowContentView on every scroll step.
                if (isVideoReady && verticalOffset != 0 && listenLyricView.isShowContentView()) {
                    listenLyricView.setShowContentView(false)
                } else if (isVideoReady && verticalOffset == 0 && !listenLyricView.isShowContentView()) {
                    listenLyricView.setShowContentView(true)
                }
            }
        })
    }

    private fun initPlatSetting() {
        // The same position feeds the seek bar, the start time label and the lyric highlight, so
        // all three stay in step.
        playerHelp.setOnProgressListener { position ->
            seek_bar.progress = position
            //更新进度条文字
            tv_time_start_1.text =
                TimeUtils.getMicSecondsFotmat(position)
            listenLyricView.setCurrentTime(position)
        }
        playerHelp.setOnMediaPlayerHelperListener(object : OnMediaPlayerHelperListener {
            override fun onPlayResume() {
                listen_play_iv.isSelected = true
            }

            override fun onPlayComplete() {
                if (isOnline) {
                    tvStart.isEnabled = true;
                }
            }

            override fun onPlayPause() {
                listen_play_iv.isSelected = false
            }

            override fun onPlayStart() {
                listen_play_iv.isSelected = true
            }


            // The position received here is used as the seek bar maximum, so progress positions
            // fall in the range 0 to that value; this also ends the loading shown in onCreate.
            override fun onPrepared(position: Int) {
                hideLoading()
                isVideoReady = true;
                seek_bar.max = position
                tv_time_end_1.text =
                    TimeUtils.getMicSecondsFotmat(position + 100)
            }

            override fun onPlayStop() {
                listen_play_iv.isSelected = false
            }

            // The start button is enabled on failure in either mode, so a broken audio file does
            // not lock the user out of the questions.
            override fun onPlayError(text: String) {
                listen_play_iv.isSelected = false
                tvStart.isEnabled = true;
            }
        })
    }

    override fun onPause() {
        super.onPause()
        playerHelp.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerHelp.destory()

    }

    override fun showListenQuestion(data: PracticeReadQuestionData) {
        TODO("not implemented")
    }

    override fun showUseTime(timeSeconds: Long) {
    }

    // Kept for startQuestionOffline; the title from the intent overrides the one in the response.
    override fun showListenContent(data: PracticeReadData) {
        listenLyricView.showChinese()
        io.dcloud.H58E83894.utils.GlideUtil.load(
            HeadUrlUtil.TOEFLURL_RESOURCE + data.getImagePath(),
            ivPlayContentImage
        )
        data.setTitle(title)
        this.data = data
    }

    override fun showPositionData(data: List<SentenceData>) {
        LogUtils.dTag("测试分段", data.toString())
        listenLyricView.setData(data)
    }


    override fun commitListenAnswerSuccess(i: Int) {

    }

    override fun showListenPath(path: String) {
        LogUtils.dTag("showListenPath", path)
        playerHelp.setPath(path, false)
    }

    override fun showOnlineListenQuestionDetail(data: MockQuestionDetailResult) {
    }

    // A listening file that begins with "http" is used as is; any other value, such as "a.mp3", is
    // prefixed with TOEFLURL_RESOURCE. The !! calls throw if the file or text is null.
    override fun showOnlineContent(data: MockQuestionArticleResult) {
        hideLoading()
        if (data.getListeningFile()!!
                .startsWith("http")
        ) {
            showListenPath(data.getListeningFile()!!)
        } else {
            showListenPath(HeadUrlUtil.TOEFLURL_RESOURCE + data.getListeningFile())
        }
        io.dcloud.H58E83894.utils.GlideUtil.load(
            HeadUrlUtil.TOEFLURL_RESOURCE + data.getImage(),
            ivPlayContentImage
        )
        showPositionData(
            transLyricData(data.getText()!!)
        )
        // The category, title and name are joined with single spaces; the same string is stored in
        // mockData so the answering screen can show it.
        title_content.text = data.getCatName() + " " + data.getTitle() + " " + data.getName()
        mockData?.setTitle(data.getCatName() + " " + data.getTitle() + " " + data.getName())

        mockData?.setTotalNum(data.getTotal()!!.toInt())
    }

    // Maps each article entry to one SentenceData in the same order, copying id, text,
    // translation, duration and start time; an empty list gives an empty list.
    fun transLyricData(articleText: List<ArticleTextData>): MutableList<SentenceData> {
        val sentenceList = ArrayList<SentenceData>()
        for (data in articleText) {
            val sentenceData = SentenceData();
            sentenceData.setId(data.getId())
            sentenceData.setContent(data.getArticle())
            sentenceData.setCnSentence(data.getCnSentence())
            sentenceData.setAudio_time(data.getDuration())
            sentenceData.setStart_time(data.getStart())
            sentenceList.add(sentenceData)
        }
        return sentenceList
    }

    override fun showOnlineError() {
        hideLoading();
    }

    private fun addViewClickEvent() {
        listen_play_iv.setOnClickListener {
            if (playerHelp.isPlaying()) {
                playerHelp.pause()
            } else {
                playerHelp.start()
            }
        }
        tv_play_speed.setOnClickListener {
            // For example, with four speeds, index 3 becomes 4, which is past the last slot, so it
            // wraps to 0.
            speedIndex++
            if (speedIndex > PracticeDataUtil.speeds.size - 1)
                speedIndex = 0
            tv_play_speed.text = "${PracticeDataUtil.speeds[speedIndex]}X";
            playerHelp.setSpeed(PracticeDataUtil.speeds[speedIndex])
        }

        tvStart.setOnClickListener {
            //开始答题
            if (isOnline) {
                // mockData is always set when isOnline is true, because both come from the same
                // show overload.
                PracticeListenActivity.show(this, mockData!!)
            } else {
                startQuestionOffline()
            }
            // Closing this screen after the launch means going back skips the intro page.
            finish()
        }
        listen_play_loop.setOnClickListener {
            if (isOnline) {
                ToastUtils.showShort("模考不支持循环播放哦！")
            } else {
                // Loop mode flips on each click, and a toast reports the new state.
                if (playerHelp.isLoop()) {
                    playerHelp.setLoop(false)
                    ToastUtils.showShort("已退出循环播放模式")
                } else {
                    playerHelp.setLoop(true)
                    ToastUtils.showShort("已进入循环播放模式")
                }
            }
        }
    }

    // Finds where to resume. It looks up the record id from history, then the last question
    // answered in that record, and finds that id's position in getIds. The index is incremented
    // before the comparison, so a match at position k gives k + 1, the next question, capped at
    // the last index. For example, with ids [11, 12, 13, 14], last id 12 gives 2 and last id 14
    // gives 4, which is capped to 3. Without a match the start index is left unchanged.
    private fun startQuestionOffline() {
        //到答题界面
        showLoading()
        data?.let {
            it.setRecordId(PracticeDataHelper.getRecordIdInHistory(it.getContentId()))
            LogUtils.dTag("测试测试", data.toString())
            val id = PracticeDataHelper.getLastQuestionId(it.getContentId(), it.getRecordId())
            var index = 0
            for (indexId in it.getIds()) {
                index++
                if (indexId != null) {
                    if (indexId.toInt() == id) {
                        it.setStartQuestionIndex(if (index >= it.getIds().size - 1) it.getIds().size - 1 else index)
                        break
                    }
                }
            }
            hideLoading()
            PracticeListenActivity.show(this, data!!)
        }
    }

    companion object {

        /**
         * Practice entry: isOnline is not put in the intent, so getArgs reads it as false.
         */
        fun show(context: Context, idData: OrderPracticeBodyBean) {
            val intent = Intent(context, PracticeListenIndexActivity::class.java)
            intent.putExtra("idData", idData)
            context.startActivity(intent)
        }

        /**
         * Mock entry: sets isOnline so getArgs reads mockData instead of idData.
         */
        fun show(context: Context, mockData: StartMockResult) {
            val intent = Intent(context, PracticeListenIndexActivity::class.java)
            intent.putExtra("isOnline", true)
            intent.putExtra("mockData", mockData)
            Log.e("practiceListenIndex", mockData.toString())
            context.startActivity(intent)
        }
    }


}
