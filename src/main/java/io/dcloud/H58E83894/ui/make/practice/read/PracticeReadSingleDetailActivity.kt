/*
 * Shows the detail screen for one reading or listening practice question, built from the ids,
 * flag, title and time that show() passes as intent extras. initView sets up a one-page question
 * pager, the button handlers and the audio helper. It then loads an audio path from the local
 * database on an IO thread and asks the presenter for the passage. The flag chooses between the
 * audio player (38) and the passage text with an optional Chinese translation (any other value).
 * The callbacks share two pieces of state: isRead, set once the player has prepared and required
 * before playback starts, and isShowCn, the translation toggle.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.H58E83894.data.make.practice.PraticeCollectionDataBean
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.make.practice.QuestionDiscussActivity
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenSingleActivity
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadDetailConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadDetailPresenter
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_practice_detail_read_listen_single.*

/**
 *
 * @Package io.dcloud.H58E83894.ui.make.practice.read
 * @Description 阅读听力练习详情 传flag 判断阅读还是听力
 *
 */
class PracticeReadSingleDetailActivity : BaseActivity(), View.OnClickListener,ReadDetailConstruct.View {

    companion object {
        /**
         * Packs the arguments as extras under the keys the lazy properties below read. useTime is
         * in seconds, because initUI multiplies it by 1000 before formatting it.
         */
        fun show(context: Context, contentId: Int, questionsId: Int, flag: Int, catId: Int, title: String,useTime:Int) {
            val intent = Intent(context, PracticeReadSingleDetailActivity::class.java)
            intent.putExtra("contentId",contentId)
            intent.putExtra("questionId",questionsId)
            intent.putExtra("flag",flag)
            intent.putExtra("catId",catId)
            intent.putExtra("title",title)
            intent.putExtra("useTime",useTime)
            context.startActivity(intent)
        }
    }
    /**
     * 是否显示中文
     */
    var isShowCn = false

    /**
     * 播放路径
     */
    var listenFile = ""

    /**
     * 播放是否准备完成
     */
    var isRead = false
    /**
     * 播放器
     */
    lateinit var playerHelp: MediaPlayerHelp

    val presenter : ReadDetailPresenter = ReadDetailPresenter()

    /**
     * 标题名称
     */
    val pageTitle:String by lazy { intent.getStringExtra("title")!! }
    // Each id property reads its extra on first access, and a missing extra gives 0. A missing
    // flag gives 38, which selects the audio layout. pageTitle above throws on first use if the
    // title extra is absent, because of the !! operator.
    val questionId :Int by lazy {
        intent.getIntExtra("questionId",0)
    }
    val contentId :Int by lazy {
        intent.getIntExtra("contentId",0)
    }
    val flag:Int by lazy {
        intent.getIntExtra("flag",38)
    }
    val catId:Int by lazy {
        intent.getIntExtra("catId",0)
    }
    val useTime:Int by lazy {
        intent.getIntExtra("useTime",0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while this window is visible, so the screen does not sleep during
        // listening or reading.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_practice_detail_read_listen_single)
    }

    override fun initView() {
        super.initView()
        setPresenter(presenter)
        /**
         * 播放辅助类
         */
        playerHelp = MediaPlayerHelp.getInstance(this)
        // The listeners are attached before getListenFile sets a path, so any callbacks raised
        // after setPath find them in place.
        initPlayHelperSetting()


        initUI()

        title_content.text = pageTitle
        // The reset button is relabelled "next question" and runs getNextData when tapped.
        tvReset.text = "下一题"
        // Flag 38 shows the player and hides the original/analysis toggle. Any other flag hides
        // the player and leaves the toggle as laid out.
        if (flag == 38){
            inPlayView.visibility = View.VISIBLE
            tvSeeOrginOrQuestion.visibility = View.GONE
        }else{
            inPlayView.visibility = View.GONE
        }
        tvSeeOrginOrQuestion.setOnClickListener(this)

        tvReset.setOnClickListener(this)

        tvDiscuss.setOnClickListener(this)

        tvSwitch.setOnClickListener(this)

        // A tap pauses if audio is playing. Otherwise it starts playback only after onPrepared has
        // set isRead, so taps before the file is ready do nothing.
        playIv.setOnClickListener {
            if (playerHelp.isPlaying){
                playerHelp.pause()
            }else if(isRead){
                playerHelp.start()
            }
        }
        getListenFile()
        // Of this screen's View callbacks, only showContent acts on what arrives; showQuestion and
        // showTabData are empty.
        presenter.getContent(flag,contentId,0)
    }

    private fun getListenFile() {
        // Reads the audio list for contentId on an IO thread and hands its first entry to the
        // player on the main thread. An empty list throws at list[0], and the exception goes to
        // onError. The empty error handler ignores it, so no path is set, isRead stays false and
        // the play button has no effect.
        Flowable.create<String>({
            it: FlowableEmitter<String> ->
            try{
                val list = DBQueryHelper.getListenMP3ResourceById(contentId.toString())
                LogUtils.dTag("音频",list.toString())
                it.onNext(list[0])
            }catch (e:Exception){
                it.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listenFile = it
                    playerHelp.setPath(listenFile,false)
                },{

                })
    }

    /**
     * 初始化界面
     */
    private fun initUI() {
        linearLayout4.visibility = View.INVISIBLE
        tv_orgin_title.text = pageTitle
        // Converts useTime from seconds to milliseconds for formatting; for example, 95 becomes
        // 95000 ms and is shown as 01:35.
        tvDoUseTime.text = TimeUtils.millis2String(useTime*1000L,"mm:ss")
        /**
         * 题目页面
         */
        var frameList = mutableListOf<ReadAndListenDetailFragment>()
        // The pager holds a single fragment for this question, so the offscreen limit works out to
        // 1, and the adapter receives a read-only copy of the list.
        frameList.add(ReadAndListenDetailFragment.instance(flag,questionId,0))
        viewDetailPager.setOffscreenPageLimit(frameList.size)
        val viewPagerAdapter =  ViewPagerAdapter(supportFragmentManager, frameList.toList())
        viewDetailPager.adapter = viewPagerAdapter



    }

    override fun onClick(v: View?) {
        // Matches the clicked view by reference against the synthetic view properties to choose
        // the action.
        when(v){
            tvReset ->{
                getNextData()
            }
            tvSeeOrginOrQuestion ->{
                // The toggle reads its state from the button's own label. "View original" switches
                // to the passage and the translation switch and hides next-question. The other
                // label, "view analysis", restores the question pager.
                if (tvSeeOrginOrQuestion.text == "查看原文"){
                    viewDetailPager.visibility = View.GONE
                    sc_show_orgin_txt.visibility = View.VISIBLE
                    tvSwitch.visibility = View.VISIBLE
                    tvSeeOrginOrQuestion.text = "查看解析"
                    tvReset.visibility = View.GONE
                }else{
                    viewDetailPager.visibility = View.VISIBLE
                    sc_show_orgin_txt.visibility = View.GONE
                    tvSwitch.visibility = View.GONE
                    tvSeeOrginOrQuestion.text = "查看原文"
                    tvReset.visibility = View.VISIBLE
                }
            }
            tvDiscuss ->{
                QuestionDiscussActivity.show(this,questionId,"")
            }
            tvSwitch ->{
                // isShowCn and the switch's selected state always change together, and they decide
                // whether the Chinese translation under the passage is visible.
                if (isShowCn){
                    isShowCn = false
                    tvSwitch.isSelected = false
                    tv_orgin_txt_cn.visibility = View.GONE
                }else{
                    isShowCn = true
                    tvSwitch.isSelected = true
                    tv_orgin_txt_cn.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 获取下一个的内容
     */
    private fun getNextData() {
        showLoading()
        // Loads the question collection for catId and flag on an IO thread, then scans it on the
        // main thread for the current question.
        Flowable.create<PraticeCollectionDataBean>({
            it: FlowableEmitter<PraticeCollectionDataBean> ->
            try{
                it.onNext(DBQueryHelper.queryExamPointsCollectionListById(catId, flag))
            }catch (e:Exception){
                it.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                for((index,collectionData) in it.questionList.withIndex()){
                    // 循环查询当前试题的id,找到自己当前试题就到下一条为止
                    if (collectionData.id == questionId.toLong() && index < it.questionList.size - 1){
                        toNext(it.questionList[index+1].pid,it.questionList[index+1].id.toInt())
                        break
                    }
                }
                // Runs whether or not a next question was found, so this screen closes in both
                // cases.
                finish()
            },{
                ToastUtils.showShort("恭喜你做完啦")
            },{
                hideLoading()
            })
    }

    /**
     * 去下一条
     */
    private fun toNext(pid:Int,id:Int) {
        // Passes the successor's pid and id on. Flags other than 187 and 38 open nothing, and this
        // screen simply finishes.
        if (flag == 187){
            PracticeReadSingleActivity.show(this, pid, id,catId)
        }else if(flag == 38){
            PracticeListenSingleActivity.show(this, pid, id,catId)
        }
        finish()
    }



    /**
     * 播放器回调
     */
    private fun initPlayHelperSetting() {
        /**
         * 回调 设置播放进度以及滑动条等
         */
        playerHelp.setOnProgressListener { progress ->
            startDurationTv.text = io.dcloud.H58E83894.utils.TimeUtils.getMicSecondsFotmat(progress)
            // The progress text is formatted with the app's own TimeUtils, not the utilcode
            // TimeUtils imported above, which is why the full path is written out.
            playSeek.progress = progress
        }

        playerHelp.setOnMediaPlayerHelperListener(object :OnMediaPlayerHelperListener{
            /**
             * 播放结束
             */
            override fun onPlayComplete() {
            }

            /**
             * 播放停止
             */
            override fun onPlayStop() {
                playIv.setImageResource(R.drawable.icon_play_64)
            }

            /**
             * 播放准备
             */
            override fun onPrepared(progress: Int) {
                // The value given to onPrepared is treated as the total length. It sets the end
                // label and the seek bar maximum, so seek positions use the same unit as the
                // progress updates.
                isRead = true
                endDurationTv.text = io.dcloud.H58E83894.utils.TimeUtils.getMicSecondsFotmat(progress)
                playSeek.max = progress
            }

            /**
             * 播放开始
             */
            override fun onPlayStart() {
                playIv.setImageResource(R.drawable.icon_pause_64_blue)
            }

            /**
             * 播放失败
             */
            override fun onPlayError(error: String?) {
                questionView.showOptionView(true)
                playIv.setImageResource(R.drawable.icon_play_64)
            }

            /**
             * 播放继续
             */
            override fun onPlayResume() {
                playIv.setImageResource(R.drawable.icon_pause_64_blue)
            }

            /**
             * 播放暂停
             */
            override fun onPlayPause() {
                playIv.setImageResource(R.drawable.icon_play_64)
            }

        })

        /**
         * 拖拽回调
         */
        playSeek.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek the player. Updates that the progress listener makes
                // to the bar arrive with fromUser false and are not sent back.
                if(fromUser){
                    playerHelp.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    /**
     * 显示练习内容
     */
    override fun showContent(data: PracticeReadData) {
        // The passage is filled only for flags other than 38, and only when readContent is
        // non-empty. Otherwise both text views keep whatever they already held.
        if (flag != 38 && !TextUtils.isEmpty(data.readContent)){
            tv_orgin_txt.setText(data.readContent)
            tv_orgin_txt_cn.setText(data.readContentCn)
        }
    }


    // The question data is not used here, because the pager fragment is created with its own flag
    // and questionId.
    override fun showQuestion(data: PracticeReadQuestionData) {

    }

    override fun showTabData(data: List<X2UserAnswer>) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is this screen's own, so its audio stops and it is released with the screen.
        playerHelp.destory()
    }


}
