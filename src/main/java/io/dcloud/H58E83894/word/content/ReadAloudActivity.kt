/*
 * Runs a read-aloud screen over a list of word ids, with playback done by PlayWordService through
 * a bound binder. The ids arrive as the "data" extra set by the companion show(). initView then
 * sizes the seek bar and wires the controls. When the service connects, the binder gets the ids
 * and a ServiceCallback: setProgress stores the zero-based curPos, which referUI later reads to
 * redraw the word, counter and seek bar. The play/pause button's isSelected flag is the shared
 * record of whether playback is running, and clicks, dialogs and callbacks all reach the service
 * through the binder.
 */
package io.dcloud.H58E83894.word.content

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.widget.LinearLayout
import android.widget.SeekBar

import com.blankj.utilcode.util.ScreenUtils
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.WordSimpleInfoBean
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.word.PlayWordService
import io.dcloud.H58E83894.word.ServiceCallback
import io.dcloud.H58E83894.word.pop.ReadAloudSentenceDialog
import io.dcloud.H58E83894.word.pop.ReadAloudTimeDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_read_aloud.*

class ReadAloudActivity : BaseActivity() {

    private var connectService: ServiceConnection? = null

    private var currentDisposable: Disposable? = null

    private var idLists: ArrayList<String>? = null

    private var data: WordSimpleInfoBean? = null

    private var typeface: Typeface? = null

    private var isReadSentence = false//全流程是否读例句

    private var isConnect = false

    private var playBinder: PlayWordService.PlayServiceBinder? = null

    var readAloudTimeDialog: ReadAloudTimeDialog? = null

    var sentenceDialog: ReadAloudSentenceDialog? = null

    private val TAG = "ReadAloudActivity"

    // Read-repeat count; 1 until the time dialog reports a choice, which is also forwarded to the
    // service.
    private var readTime = 1

    // Id of the word currently shown, sent by the collect button; it stays empty until the first
    // showWord callback.
    private var nowId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_aloud)
    }

    override fun getArgs() {
        super.getArgs()
        idLists = intent.getStringArrayListExtra("data")
        // finish() does not stop the remaining setup calls, which is why initView checks idLists
        // for null again.
        if (idLists == null || idLists?.size == 0) {
            finish()
        }
    }

    // Zero-based index last reported by the service; the screen shows it one-based.
    internal var curPos = 0

    override fun initView() {
        super.initView()
        if(idLists==null){
            return
        }
        // The seek range is 0..size because displayed progress is curPos + 1, so the first word
        // sits at 1 and the last at max.
        seek_bar.max = idLists!!.size
        // The label is filled with its widest form, "size/size" (for example "25/25"), and
        // measured with unspecified specs, so realWidth is its natural width.
        tv_progress.text = "${idLists!!.size}/${idLists!!.size}"
        tv_progress.measure(0,0)
        realWidth =  tv_progress.measuredWidth
        // The screen starts in the playing state, and isSelected is what playAndPauseWithUser
        // tests.
        iv_play_and_pause.isSelected = true
        iv_play_and_pause.setImageResource(R.mipmap.book_read_tingxx)
        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    if (playBinder == null) {
                        return
                    }
                    // The seek bar is one-based and the service is zero-based: dragging to 5 asks
                    // for index 4, and 0 is clamped to 0.
                    playBinder?.setPostion(maxOf(progress - 1, 0))
                }
                // This also runs for programmatic changes, so the progress set in referUI moves
                // the label without sending a seek to the service.
                setTvProgressPosition(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        addClick()
    }

    private fun addClick() {
        iv_play_and_pause.setOnClickListener { view ->
            playAndPauseWithUser()
        }
        iv_play_pre.setOnClickListener { view ->
            playPre()
        }

        iv_play_next.setOnClickListener { view ->
            playNext()
        }

        tv_play_time.setOnClickListener {
            showTimeDialog()
        }

        tv_play_sentence.setOnClickListener {
            showIsSentenceDialog()
        }
        ivCollectWords.setOnClickListener {
            HttpUtil.setWordCollect(nowId).subscribe(object :
                BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>) {
                    // The state flips only when the request succeeds, and referUI resets it to
                    // unselected for each new word.
                    ivCollectWords.isSelected = !ivCollectWords.isSelected
                }

            })

        }
    }


    private fun initTypeFace() {
        typeface = Typeface.createFromAsset(assets, "font/lingoes.ttf")
        tv_phonetic.typeface = typeface
    }


    private fun setTvProgressPosition(progress: Int) {
        tv_progress.measure(0,0)
        val width = ScreenUtils.getScreenWidth()
        // The thumb's x position is scaled across the full screen width: with width 1080, max 10
        // and progress 5, pos is 540.
        val pos = width * 1.0F / (seek_bar.max * 1.0F) * progress * 1.0F
        val layoutParams = tv_progress.layoutParams as LinearLayout.LayoutParams

        var rightPos =
            (width - (pos - (tv_progress.measuredWidth / 2.0F))).toInt()
        val defWeidth = width - realWidth
        if (rightPos <= tv_progress.measuredWidth) {
            var defPos = width - tv_progress.measuredWidth

            // Near the right edge, the label is pinned to the smaller of width minus its current
            // width and width minus realWidth.
            layoutParams.leftMargin = if(defPos < defWeidth) defPos else defWeidth

        } else {
            var defPos2 = (pos - (tv_progress.measuredWidth  / 2)).toInt()
            // Otherwise the label is centred on the thumb: for a 100px label at pos 540 the left
            // margin is 490, capped at width - realWidth.
            layoutParams.leftMargin = if((defPos2 )<(defWeidth )) (defPos2 )else defWeidth
            // Near the left edge the centred position goes negative, so it is floored at 0.
            if (layoutParams.leftMargin < 0) {
                layoutParams.leftMargin = 0

            }
        }
    }


    // The width of the "size/size" label measured in initView; width - realWidth is the largest
    // left margin allowed.
    private var realWidth: Int = 0


    override fun asyncUiInfo() {
        super.asyncUiInfo()
        connectService = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                playBinder = iBinder as PlayWordService.PlayServiceBinder
                playBinder?.setData(idLists, object : ServiceCallback {

                    override fun showWord(data: WordSimpleInfoBean) {
                        referUI(data)
                    }

                    // This only stores the index; the screen is redrawn later when showWord calls
                    // referUI.
                    override fun setProgress(pos: Int) {
                        curPos = pos
                    }

                    override fun setPlayStatus() {
                        // This resumes playback only if the screen shows paused, and does nothing
                        // if already playing.
                        togglePlayBtn()
                    }

                    override fun setPlayStatusWithUser() {
                        playAndPauseWithUser()
                    }



                    override fun readFinid() {

                    }

                    override fun onNoticationCancel() {
                        // Cancelling the notification shows the paused state and stops the service
                        // without a notification.
                        setPauseStatus()
                        playBinder?.stopNoNotification()
                    }

                    override fun onError() {
                        setPauseStatus()
                        playBinder?.pause()
                    }

                })

            }

            // Android calls this only when the service connection is lost unexpectedly, not after
            // unbindService.
            override fun onServiceDisconnected(componentName: ComponentName) {
                if (playBinder != null) {
                    playBinder?.release()
                }
            }

        }
        val intent = Intent(this, PlayWordService::class.java)
        // The binder arrives asynchronously, so controls used before then are no-ops through the
        // null-safe binder calls.
        bindService(intent, connectService!!, Context.BIND_AUTO_CREATE)
    }

    internal fun referUI(item: WordSimpleInfoBean) {
        data = item
        nowId = item.id
        ivCollectWords.isSelected = false
        // Setting progress fires onProgressChanged with fromUser false, which repositions the
        // label only.
        seek_bar.progress = curPos + 1
        tv_word.text = item.word
        tv_progress.text = "${curPos + 1}/${idLists!!.size}"
        tv_phonetic.text = item.phonetic_us
        tv_zh_explain.text = item.translate
        tv_sentence_en.text = item.sentence
        tv_sentence_zh.text = item.sentence_chinese

    }

    /**
     * 播放暂停切换，用户操作
     */
    internal fun playAndPauseWithUser() {
        // Selected means playing, so a tap pauses when selected and resumes otherwise, keeping the
        // icon and service in step.
        if (iv_play_and_pause.isSelected) {
            setPauseStatus()
            playBinder?.pause()
        } else {
            setPlayStatus()
            playBinder?.resume()
        }
    }

    private fun playPre() {
        playBinder?.playPre()
    }

    private fun playNext() {
        playBinder?.playNext()
    }

    /**
     * 服务回调时，若处于暂停状态则恢复播放
     */
    internal fun togglePlayBtn() {
        if (!iv_play_and_pause.isSelected) {
            setPlayStatus()
            playBinder?.resume()
        }

    }

    private fun setPlayStatus() {
        iv_play_and_pause.setImageResource(R.mipmap.book_read_tingxx)
        iv_play_and_pause.isSelected = true
    }

    internal fun setPauseStatus() {
        iv_play_and_pause.setImageResource(R.mipmap.book_read_star)
        iv_play_and_pause.isSelected = false

    }

    private fun showIsSentenceDialog() {
        // Each dialog is created once with its listener attached, then reused on later taps.
        if (sentenceDialog == null) {
            sentenceDialog = ReadAloudSentenceDialog(this)
            sentenceDialog?.setOnChooseListener { isReadSentence ->
                this@ReadAloudActivity.isReadSentence = isReadSentence
                playBinder?.setIsReadSentence(isReadSentence)
            }
        }
        sentenceDialog?.showDialog()
    }

    private fun showTimeDialog() {
        if (readAloudTimeDialog == null) {
            readAloudTimeDialog = ReadAloudTimeDialog(this)
            readAloudTimeDialog?.setOnChooseReadTimeListener { time ->
                readTime = time
                playBinder?.setReadTimes(time)

            }
        }
        readAloudTimeDialog?.showDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared media player is destroyed and the binder closed before unbinding;
        // connectService is null if binding never started.
        MediaPlayerHelp.getInstance().destory()
        playBinder?.close()
        connectService?.let { unbindService(it) }
    }

    companion object {
        /**
         * This is the entry point that supplies the id list read in getArgs under the "data" key.
         */
        fun show(context: Context, wordsId: ArrayList<String>) {
            var intent = Intent(context, ReadAloudActivity::class.java)
            intent.putExtra("data", wordsId)
            context.startActivity(intent)
        }
    }

}
