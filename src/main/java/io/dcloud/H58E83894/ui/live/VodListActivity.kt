/*
 * Lists recorded video entries passed in by the caller and opens playback for the one tapped. show
 * packs the list into the intent. getArgs reads it back and closes the screen when it is empty.
 * initView binds the list to a VodAdapter. Only entries with sdk_type 3 reach dealPlay, which
 * hands every entry's sdk string to a single-video or a playlist player.
 */
package io.dcloud.H58E83894.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.livecast.SDKBean
import io.dcloud.H58E83894.ui.live.adapter.VodAdapter
import io.dcloud.H58E83894.ui.live.vod.LgwVodPlayActivity
import io.dcloud.H58E83894.ui.live.vod.LgwVodPlayListActivity
import kotlinx.android.synthetic.main.activity_video_list.*

class VodListActivity : BaseActivity() {

    private var vodAdapter: VodAdapter? = null
    // Set in getArgs and read in initView and onResume, so getArgs must run before them or this
    // lateinit field throws.
    private lateinit var sdkList: List<SDKBean>

    companion object {
        @JvmStatic
        fun show(context: Context, sdkBeanList: List<SDKBean>) {
            val intent = Intent(context, VodListActivity::class.java)
            // The cast only works when the caller passes an ArrayList, because the extra must be
            // Serializable.
            intent.putExtra("data", sdkBeanList as ArrayList<SDKBean>)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_list)

    }

    override fun initView() {
        super.initView()

        vodAdapter = VodAdapter()
        recyclerVideo.layoutManager = LinearLayoutManager(this)
        recyclerVideo.adapter = vodAdapter
        // The adapter shows the same list the activity holds, so onResume can refresh it without
        // resetting the data.
        vodAdapter!!.setNewInstance(sdkList)
        vodAdapter?.setOnItemClickListener { adapter, view, position ->
            val sdkBean = vodAdapter!!.getItem(position)!!
            // only sdk_type 3 can be played here
            if (sdkBean.sdk_type == 3) {
                dealPlay(position)
            } else {
                ToastUtils.showShort("暂不支持播放")
            }
        }
    }

    override fun getArgs() {
        super.getArgs()
        sdkList = intent.getSerializableExtra("data") as ArrayList<SDKBean>
        if (sdkList.isEmpty()) {
            // finish() does not stop the rest of setup, so initView still runs with an empty
            // adapter.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!sdkList.isEmpty())
            vodAdapter?.notifyDataSetChanged()
        // Ends the loading state that dealPlay started before leaving for the player.
        hideLoading()
    }

    /**
     * 跳转到点播播放页
     */
    fun dealPlay(playIndex: Int) {

        showLoading()

        // This local list shadows the sdkList field. It collects only the sdk strings, in adapter
        // order, so playIndex still points at the tapped entry.
        val sdkList = ArrayList<String>()
        for (sdkBean in this.sdkList) {
            sdkList.add(sdkBean.sdk)
        }
        // With one entry playIndex must be 0, and the single-video player is used. With two or
        // more entries the whole list is passed so the player can start at playIndex.
        if (sdkList.size == 1) {
            //单一
            LgwVodPlayActivity.show(this, sdkList[playIndex])
        } else {
            LgwVodPlayListActivity.show(this, sdkList, playIndex)
        }
    }
}
