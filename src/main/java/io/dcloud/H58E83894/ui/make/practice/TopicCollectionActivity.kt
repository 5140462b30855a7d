/*
 * Shows a paged list of practice items for one topic, lets the user open an item in the matching
 * practice screen, and can start downloading all of its audio. The caller passes a TopicBean and a
 * question type; getArgs reads them, initView wires the list, the download button and the click
 * routing, and asyncUiInfo starts loading page 1. getData fetches each page off the main thread
 * and hands it to the adapter, and load-more requests call it again with the next page number.
 * After the first successful load the list scrolls once to the item last opened for this type,
 * which is saved in SharedPref under a type-specific key.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.TopicBean
import io.dcloud.H58E83894.data.make.practice.LoadFileType
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.make.adapter.TopicCollectionAdapter
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenHomeActivity
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity
import io.dcloud.H58E83894.utils.FileUtil
import io.dcloud.H58E83894.utils.SharedPref
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import zlc.season.rxdownload2.RxDownload

class TopicCollectionActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, contentId: Int) {
            val intent = Intent(context, TopicCollectionActivity::class.java)
            intent.putExtra("contentId", contentId)
            context.startActivity(intent)
        }

        /**
         * Passes the topic as a Serializable extra, which getArgs reads back under the same
         * "topic" key.
         */
        @JvmStatic
        fun start(context: Context, topic: TopicBean, type: Int) {
            val intent = Intent(context, TopicCollectionActivity::class.java)
            intent.putExtra("topic", topic as Serializable)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Set by moveToPosition so the scroll to the last-opened item happens only after the first
     * successful load, not after every later page.
     */
    private var isMoved = false
    var mTopicBean: TopicBean? = null
    lateinit var rxDownload: RxDownload
    /**
     * Used when no "type" extra is present; later code branches on 38, 102, 150 and 187.
     */
    var mType = 38

    val mAdapter by lazy {
        TopicCollectionAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_collection_layout)
    }

    /**
     * initView and getData dereference mTopicBean with !!, so this must have run first and the
     * "topic" extra must be present.
     */
    override fun getArgs() {
        super.getArgs()
        mTopicBean = intent.getSerializableExtra("topic") as TopicBean?
        mType = intent.getIntExtra("type", 38)
        rxDownload = RxDownload.getInstance(this)
        rxDownload.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()))
    }

    override fun initView() {
        super.initView()

        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }

        if (null != mTopicBean) {
            findViewById<TextView>(R.id.contentTitle).text = mTopicBean!!.title
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        dealLoadMore()

        // Only types 38 and 102 offer bulk download, and only while DBQueryHelper reports that
        // this topic title and type still need it.
        if (mType == 38 || mType == 102) {
            findViewById<TextView>(R.id.downAllTv).visibility = if (DBQueryHelper.queryVideoIsNeedDownload(mTopicBean!!.title, mType)) View.VISIBLE else View.GONE
        } else {
            findViewById<TextView>(R.id.downAllTv).visibility = View.GONE
        }

        findViewById<TextView>(R.id.downAllTv).setOnClickListener {
            startDownload()
        }

        mAdapter.setOnItemClickListener { _, _, position ->

            val clickBean = mAdapter.data[position]

            // Saves the clicked contentId under a key such as "38topic" for type 38, which getData
            // later uses to scroll back to this item.
            SharedPref.setTopicQuestionId("${mType}topic", clickBean.contentId)

            when (mType) {
                38 -> {
                    //音频准备成功后才能进入
                    if (clickBean.loadStatus == LoadFileType.COMPLETE || clickBean.loadStatus == LoadFileType.NORESOURCE) {
                        val orderPracticeBodyBean = OrderPracticeBodyBean()
                        orderPracticeBodyBean.id = clickBean.contentId.toLong()
                        orderPracticeBodyBean.title = clickBean.title
                        orderPracticeBodyBean.questionType = mType
                        orderPracticeBodyBean.difficulty = clickBean.difficultyType
                        orderPracticeBodyBean.tpoLabel = clickBean.tpo
                        orderPracticeBodyBean.contentTitle = clickBean.title
                        ReadAndListenHomeActivity.show(mContext, orderPracticeBodyBean)
                        finish()
                    } else {
                        ToastUtils.showShort("请先下载音频")
                    }
                }
                102 -> {
                    //音频准备成功后才能进入
                    if (clickBean.loadStatus == LoadFileType.COMPLETE || clickBean.loadStatus == LoadFileType.NORESOURCE) {
                        SpokenExerciseActivity.start(this, clickBean)
                    } else {
                        ToastUtils.showShort("请先下载音频")
                    }
                }
                // Types 150 and 187 open without checking loadStatus.
                150 -> {
                    SpokenExerciseActivity.start(this, mType, clickBean.contentId.toLong(), clickBean.title)
                }
                187 -> {
                    val orderPracticeBodyBean = OrderPracticeBodyBean()
                    orderPracticeBodyBean.id = clickBean.contentId.toLong()
                    orderPracticeBodyBean.title = clickBean.title
                    orderPracticeBodyBean.questionType = mType
                    orderPracticeBodyBean.difficulty = clickBean.difficultyType
                    orderPracticeBodyBean.tpoLabel = clickBean.tpo
                    orderPracticeBodyBean.contentTitle = clickBean.title
                    ReadAndListenHomeActivity.show(mContext, orderPracticeBodyBean)
                    finish()
                }
            }

        }

    }

    /**
     * 下载全部音频
     */
    private fun startDownload() {

        // Tells the adapter to start all item downloads, then records in the database that this
        // topic title and type have been requested.
        mAdapter.setStartAll(true)

        DBQueryHelper.saveVideoRecord(mTopicBean!!.title, mType)

        // Hides the button 3000 ms after the click.
        findViewById<TextView>(R.id.downAllTv).postDelayed({
            runOnUiThread {
                findViewById<TextView>(R.id.downAllTv).visibility = View.GONE
            }
        }, 3000)

    }

    override fun asyncUiInfo() {
        super.asyncUiInfo()
        getData(page)
    }

    private fun getData(page: Int) {

        // The full-screen loading indicator is shown only for the first page; later pages rely on
        // the adapter's load-more footer.
        if (page == 1) {
            showLoading()
        }
        // The data request runs on a new thread because of subscribeOn, and results reach the
        // adapter on the main thread because of observeOn.
        Flowable.create(FlowableOnSubscribe<List<TopicCollectionData>> { e ->
            try {
                val result = PracticeDataHelper.getTopicCollection(mTopicBean!!.id, mType, page)
                e.onNext(result)
            } catch (e1: Exception) {
                e.onError(e1)
            }
        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ topicCollectionDataList ->
                    hideLoading()

                    // Page 1 replaces the whole list; any other page is appended to it.
                    if (page == 1) {
                        mAdapter.setNewData(topicCollectionDataList)
                    } else {
                        mAdapter.addData(topicCollectionDataList)
                    }

                    // An empty or null page ends load-more; otherwise the footer resets so the
                    // next scroll to the bottom calls loadMore.
                    if (topicCollectionDataList.isNullOrEmpty()) {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // Looks up the saved contentId only in the page just returned, which on the
                    // first load is the whole list.
                    if (!isMoved) {
                        val topicQuestionId = SharedPref.getTopicQuestionId("${mType}topic")
                        val index = topicCollectionDataList.indexOfFirst {
                            it.contentId == topicQuestionId
                        }
                        // If the saved id is not in the page, for example the first visit with
                        // nothing saved, indexOfFirst gives -1 and the list scrolls to 0.
                        moveToPosition(if (index == -1) 0 else index)
                    }
                }, { _ ->
                    hideLoading()
                    // A failed request shows the load-more failure state without changing page.
                    mAdapter.loadMoreModule.loadMoreFail()
                })
    }


    private fun dealLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
    }

    /**
     * Starts at 1, so the first request made by asyncUiInfo is treated as the first page.
     */
    private var page = 1
    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage(): Int {
        return page
    }

    private fun loadMore() {
        // Pre-increment: with page at 1, this requests page 2 and leaves page at 2.
        getData(++page)
    }

    /**
     * 指定位置下标滑动
     * @param Position 位置
     */
    private fun moveToPosition(Position: Int) {
        LogUtils.dTag("定位位置", Position)
        // Set before the delayed scroll so a page arriving within the 100 ms delay does not
        // trigger a second scroll.
        isMoved = true
        // The 100 ms delay gives the adapter time to lay out the new data before scrolling.
        findViewById<RecyclerView>(R.id.recyclerView).postDelayed({
            findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(Position)
        }, 100)
    }
}
