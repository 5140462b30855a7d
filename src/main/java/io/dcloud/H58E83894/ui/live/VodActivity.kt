/*
 * Plays a recorded session described by the SDKBean passed under the "data" extra, and shows its
 * chat messages in step with playback. onCreate reads the bean, binds mVideoViewHelper to
 * mVideoView, sets the sdk (with the password when psw is non-empty) and starts playback. History
 * chat from mVideoView collects in allData. When the position jumps, the progress listener
 * rebuilds the list from allData, and newly added chats go to the top of the adapter. onPause
 * stores the last position and pauses the helper, and onDestroy releases it.
 */
package io.dcloud.H58E83894.ui.live

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.gensee.entity.ChatMsg

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.ui.live.data.MsgData
import io.dcloud.H58E83894.data.livecast.SDKBean
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.live.adapter.MsgListAdapter
import io.dcloud.H58E83894.ui.live.helper.VideoViewHelper
import io.dcloud.H58E83894.ui.live.listener.OnVideoCatching
import io.dcloud.H58E83894.ui.live.view.VideoView
import io.dcloud.H58E83894.utils.MeasureUtil
import io.dcloud.H58E83894.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_vod.*

class VodActivity : AppCompatActivity() {

    private var sdks: String? = null

    private lateinit var sdkBean: SDKBean

    private var title: String? = null
    private var pwds: String? = null
    private var sdkList: List<SDKBean>? = null

    private var page = 0

    private var isPlaying = false//是否正在播放中

    // The progress filter stops at the first message that is not earlier than the position, so
    // this list must stay in ascending timeStamp order.
    private var allData: List<ChatMsg> = arrayListOf()

    // Progress value from the previous callback, in seconds, used to tell a seek from normal
    // playback.
    private var lastDuration = 0

    private var msgListAdapter= MsgListAdapter()

    // The anonymous subclass sends the helper's title bar requests to this activity. It is lazy,
    // so it is built on first use in onCreate, after setContentView.
    private val mVideoViewHelper by lazy {
        object : VideoViewHelper() {
            override fun showTitleBar() {
                showTitle()
            }

            override fun hideTitleBar() {
                hideTitle()
            }
        }
    }

    // Hides both the custom title layout and the action bar, if the activity has one.
    internal fun hideTitle() {
        val layout = findViewById<RelativeLayout>(R.id.rlTitle)
        layout.visibility = View.GONE

        supportActionBar?.hide()
    }

    internal fun showTitle() {
        val rlTitle = findViewById<RelativeLayout>(R.id.rlTitle)
        rlTitle.visibility = View.VISIBLE
        supportActionBar?.show()
    }

    companion object {
        @JvmStatic
        fun show(context: Context,        sdkBeanList: SDKBean) {
            val intent = Intent(context, VodActivity::class.java)
            intent.putExtra("data",sdkBeanList)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vod)


        findViewById<ImageView>(R.id.ivLeftBtn).setOnClickListener {
            finish()
        }
        // Keeps the screen awake while this activity is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        StatusBarUtil.setStatusBarDarkIcon(this, true)
        // Must run before any access to sdkBean below; reading a lateinit property before
        // assignment throws.
        initArg()

        mVideoViewHelper.init(mVideoView,true)

        mVideoViewHelper.setOnVideoCatching(object : OnVideoCatching{
            override fun onVideoCatching(flag: Boolean) {
                if(!flag){
                    isPlaying = true
                }
            }
        })
        var mlayoutManager = LinearLayoutManager(this)
        recycler.layoutManager=mlayoutManager
        recycler.adapter=msgListAdapter

        mVideoView.visibility=View.VISIBLE

        // Both branches set the sdk, play and set the title; they differ only in whether the
        // password overload of setSdk is used.
        if (sdkBean.psw.isEmpty()) {
            mVideoViewHelper.setSdk(sdkBean.sdk)
            mVideoViewHelper.play()
            mVideoViewHelper.setTitle(sdkBean.name)
        } else {
            mVideoViewHelper.setSdk(sdkBean.sdk,sdkBean.psw)
            mVideoView.visibility=View.VISIBLE
            mVideoViewHelper.play()
            mVideoViewHelper.setTitle(sdkBean.name)
        }

        mVideoView.setOnHistoryChatCallBack(object : VideoView.OnHistoryChatCallBack{
            override fun onHistoryChatCallBack(list: MutableList<ChatMsg>, isRedo: Boolean, totalSize: Int) {
                // Because allData is a read-only List var, += assigns a new combined list rather
                // than changing the old one.
                allData +=list
            }
        })

        mVideoView.setOnProgressChangeListener(object : VideoView.OnProgressChangeListener{
            override fun onProgress(duration: Int) {
                //duration为秒，chatMsg.timeStamp为毫秒 需要做处理
                if(Math.abs(duration - lastDuration) > 2){//2s  表示快进或快退2秒 则更新页面 这个值可能要再调节
                    val nowData = mutableListOf<ChatMsg>()
                    for (chatMsg in allData) {
                        if (chatMsg.timeStamp < (duration*1000)) {
                            nowData.add(chatMsg)
                        }else{
                            // Later messages are at least as late, given the ascending order, so
                            // the scan can stop here.
                            break
                        }
                    }
                    Log.i("===VodAct","allDataSize:"+allData.size+"nowData:"+nowData.size)
                    setAdapter(nowData)
                }
                // Updated on every callback, so each check compares against the previous tick and
                // not against the last rebuild.
                lastDuration = duration
            }
        })

        mVideoView.setOnAddChatListener(object: VideoView.OnAddChatListener{
            override fun onAdd(list: MutableList<ChatMsg>) {
                if(list.isNotEmpty()){
                    addData(list)
                }
            }
        })
    }

    private fun addData(newData:MutableList<ChatMsg>){
        // Posts the change to the main thread, whichever thread the chat callback runs on.
        this@VodActivity.runOnUiThread(object : Runnable{
            override fun run(){
                // Index 0 puts the newest batch at the top of the list.
                this@VodActivity.msgListAdapter.addData(0,transMsgData(newData))
            }
        })
    }

    private fun setAdapter(nowData: MutableList<ChatMsg>) {
        this@VodActivity.runOnUiThread(object : Runnable {
            override fun run() {
                // Replaces the whole list, which drops messages that are now later than the
                // playback position.
                this@VodActivity.msgListAdapter.replaceData(transMsgData(nowData))
            }
        })
    }

    private fun transMsgData(list:MutableList<ChatMsg>): MutableList<MsgData> {
        val dataList = mutableListOf<MsgData>()
        list.forEach {
            val msg = MsgData().apply {
                content = it.content
                nickName = it.sender
                chatId = it.chatId
                // The time stays in milliseconds, as in ChatMsg.
                time=it.timeStamp
            }

            dataList.add(msg)
        }
        return dataList
    }

    /**
     *获取历史聊天信息
     */
    fun getHistoryChat(isLoadMore: Boolean){
        // page starts at 0 and grows only on load-more; otherwise the current page is requested
        // again.
        if (isLoadMore) {
            page++
        }

        mVideoView.getHistoryChat(sdks, page)
    }

    private fun initArg() {
        sdkBean = intent.getSerializableExtra("data") as SDKBean
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mVideoViewHelper.toggleScreem(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoViewHelper.release()
    }


    override fun onBackPressed() {

        // While the helper is locked, back is ignored. In landscape it first rotates to portrait,
        // and only in portrait does it leave the activity.
        if(!mVideoViewHelper.isLock){
            if (!MeasureUtil.isPortrait(this)) {
                MeasureUtil.toggleScreenOrientation(this)
            } else {
                super.onBackPressed()
            }
        }

    }

    override fun onPause() {
        super.onPause()

        // Only a positive position is stored, keyed by the trimmed sdk, so a pause before playback
        // has advanced writes nothing.
        if (mVideoView.lastPostion > 0) {
            DBQueryHelper.setVideoPlay(sdkBean.sdk.trim(), mVideoView.lastPostion)
        }
        mVideoViewHelper.pause()
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
