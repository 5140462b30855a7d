/*
 * Shows a paged list of golden spoken-sentence topics. Pull-to-refresh reloads page 1 and replaces
 * the list. Scrolling to the end requests the next page and appends it. An empty page marks the
 * end of the list. The page field is shared by both paths, so each request reads the value that
 * loadData has just set. Tapping an item opens the spoken exercise only once its audio has
 * finished downloading.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.practice.LoadFileType
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.permission.RxPermissions
import io.dcloud.H58E83894.ui.make.adapter.GoldenAdapter
import io.dcloud.H58E83894.ui.make.practice.hleper.PracticePermissionHelper
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 黄金口语80句
 */
class GoldenSpokenActivity : BaseActivity() {

    /**
     * Page to request next. Refresh resets it to 1, and each load-more adds 1 before the query, so
     * after a refresh and two load-mores it is 3.
     */
    var page = 1
    /**
     * Created in initView. The loadData callbacks reach it through safe calls.
     */
    var adapter: GoldenAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_golden_spoken_layout)
        PracticePermissionHelper.showPracticePermission(this, supportFragmentManager)
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.contentTitle).text = "黄金口语80句"

        adapter = GoldenAdapter(this)
        adapter!!.setRxPermissions(RxPermissions(this))
        findViewById<PullRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadData(false)
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // The load-more listener and the pull-to-refresh listener both go through loadData, and
        // the flag tells it whether to append or replace.
        adapter!!.loadMoreModule.setOnLoadMoreListener { loadData(true) }
        adapter!!.setOnItemClickListener { quickAdapter, view, position ->
            val item = quickAdapter.data[position]
            // Only a TopicCollectionData whose loadStatus is COMPLETE opens
            // SpokenExerciseActivity. Every other status or item type falls through to the
            // download-first toast.
            if (item is TopicCollectionData) {
                if (item.loadStatus == LoadFileType.COMPLETE) {
                    SpokenExerciseActivity.start(this, item, true)
                    return@setOnItemClickListener
                }
            }
            ToastUtils.showShort("请先下载音频文件")
        }
    }

    override fun initData() {
        super.initData()
        // The first load takes the refresh path, so the list starts from page 1.
        loadData(false)
    }

    /**
     * 加载数据
     * @param loadMore 是否进行加载更多
     */
    private fun loadData(loadMore: Boolean) {
        if (loadMore) {
            page++
        } else {
            page = 1
        }
        // The helper query runs on a new thread and its list is delivered on the main thread.
        Observable.create<List<TopicCollectionData>> {
            it.onNext(PracticeDataHelper.getSpokenGoldenList(page))
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<TopicCollectionData>> {
                override fun onComplete() {
                    if (!loadMore) {
                        findViewById<PullRefreshLayout>(R.id.swipeRefreshLayout).finishRefresh()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(topicCollectionData: List<TopicCollectionData>) {
                    // On load-more, an empty page calls loadMoreEnd so no further pages are
                    // requested. A non-empty page is appended and load-more is re-armed.
                    if (loadMore) {
                        if (topicCollectionData.isEmpty()) {
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            adapter?.addData(topicCollectionData)
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else {
                        // On refresh, the spinner is stopped and the adapter's data is replaced
                        // entirely by page 1.
                        findViewById<PullRefreshLayout>(R.id.swipeRefreshLayout).finishRefresh()
                        adapter?.setNewInstance(topicCollectionData)
                    }
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    companion object {
        /**
         * 启动
         */
        @JvmStatic
        fun start(context: Context) {
            // Opens the screen with no extras, because the list is loaded entirely by loadData.
            context.startActivity(Intent(context, GoldenSpokenActivity::class.java))
        }
    }
}
