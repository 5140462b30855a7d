/*
 * Plays video in a player view that installs its own controller and feeds the controller's speed
 * changes back into playback. A source starting with "http" is played at once. Any other source is
 * treated as a record id and looked up over the network, and the response supplies the address,
 * title and the two ids exposed by the getters. A version counter shared between setPlaySource and
 * its callback drops responses that arrive after a newer source was set.
 */
package com.privetix.video

import android.content.Context
import android.util.AttributeSet

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.video.api.VideoHttpUtil
import io.dcloud.H58E83894.data.livecast.VideoPathData
import com.privetix.video.listener.LGVideoPlayListener
import com.privetix.video.listener.LGVideoSpeedListener

import xyz.doikki.videoplayer.player.VideoView

class LGVideoView : VideoView {
    private var mPlayListener: LGVideoPlayListener? = null
    /**
     * Both ids are filled only from a successful lookup of a non-http source, and each
     * setPlaySource call resets them to empty.
     */
    private var mVideoLogId = ""
    private var mVideoComId = ""
    /**
     * Each setPlaySource call increments this counter and captures the new value for its callback.
     * For example, call A gets version 1 and call B gets version 2; when A's response arrives, 1
     * != 2, so it is ignored.
     */
    private var mSourceVersion = 0

    /**
     * Routes speed choices made in the controller back into this player.
     */
    private var speedListener = object : LGVideoSpeedListener {
        override fun onSpeedChange(speed: Float) {
            setSpeed(speed)
        }

    }

    private lateinit var mLgVideoController: LGVideoController

    /**
     * Every constructor repeats the same setup: build the controller from this view's context,
     * initialise its components, register the speed listener, then attach it.
     */
    constructor(context: Context) : super(context) {
        mLgVideoController = LGVideoController(this.context)
        mLgVideoController.initLGControlComponent()
        mLgVideoController?.addLGVideoSpeedListener(speedListener)
        setVideoController(mLgVideoController)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        mLgVideoController = LGVideoController(this.context)
        mLgVideoController.initLGControlComponent()
        mLgVideoController?.addLGVideoSpeedListener(speedListener)
        setVideoController(mLgVideoController)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)  {
        mLgVideoController = LGVideoController(this.context)
        mLgVideoController.initLGControlComponent()
        mLgVideoController?.addLGVideoSpeedListener(speedListener)
        setVideoController(mLgVideoController)
    }

    /**
     * Keeps the listener for completion and error callbacks and also hands it to the controller
     * for progress updates; a later call replaces the stored listener.
     */
    fun addLGVideoPlayListener(listener: LGVideoPlayListener) {
        mPlayListener = listener
        mLgVideoController?.addLGPlayProgressListener(listener)
    }

    /**
     *
     * @param url         视频地址
     * @param videoName   视频名称
     */
    fun setPlaySource(url: String, videoName: String, uid: Int) {
        // Cleared first so the getters do not report the previous source's ids while a lookup is
        // pending or after a direct http source.
        mVideoComId = ""
        mVideoLogId = ""
        val version = ++mSourceVersion
        val mapHeadData = hashMapOf<String, String>()
        mapHeadData["Referer"] = "https://live.video.example/"
        // The direct path only sets the url and does not call start(), unlike the lookup path.
        if (url.startsWith("http")) {
            mLgVideoController?.setVideoTitle(videoName)
            setUrl(url, mapHeadData)
        } else {
            // Non-http sources are record ids that must be resolved to a playable address first
            VideoHttpUtil.getLiveRecordPath(url, uid)
                .subscribe(object : BaseObserver<BaseResult<VideoPathData>?>() {
                    override fun onSuccess(videoObjectBaseObjectBean: BaseResult<VideoPathData>?) {
                        if (version != mSourceVersion) return
                        // A null result or null data leaves the url, title and ids untouched.
                        videoObjectBaseObjectBean?.data?.let {
                            mVideoComId = it.recordId
                            mVideoLogId = it.playLogId
                            setUrl(it.video, mapHeadData)
                            mLgVideoController?.setVideoTitle(it.name)
                            start()
                        }
                    }
                })
        }
    }

    /**
     * The base handling runs first, then the listener is notified.
     */
    override fun onCompletion() {
        super.onCompletion()
        mPlayListener?.onCompletion()
    }

    override fun onError() {
        super.onError()
        mPlayListener?.onError()
    }

    fun getVideoLogId() = mVideoLogId

    fun getVideoComId() = mVideoComId

}
