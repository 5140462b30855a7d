/*
 * Shows one exam-point collection split into tabs of up to 50 questions and offers a bulk audio
 * download with a percentage readout. initData reads the series id, title and question type from
 * the Intent. initView sets the title and status-bar padding, then calls getData, which queries
 * the database off the main thread. The result fills collectionDataBean and builds the fragments
 * and tab titles; allDownLoad then decides whether the download button shows. Download status
 * subscriptions live in statusDisposables, which onDestroy disposes.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.BaseOnTransitionTextListener
import io.dcloud.H58E83894.base.adapter.TabIndicatorViewPagerAdapter
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.PraticeCollectionDataBean
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.make.practice.fragment.ExamPointsCollectionFragment
import io.dcloud.H58E83894.utils.FileUtil
import io.dcloud.H58E83894.utils.PracticeDataUtil
import io.dcloud.H58E83894.utils.StatusBarUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload2.RxDownload

class ExamPointsCollectionActivity : BaseActivity(){
    private var seriesId = 0
    private var title : String? = ""
    private var questionType = 38
    /**
     * Holds the last query result; allDownLoad and the download click handler read its download
     * flag and audio URL list.
     */
    private var collectionDataBean = PraticeCollectionDataBean()
    private var questionList = mutableListOf<OrderPracticeBodyBean>()
    private var viewPagerAdapter: TabIndicatorViewPagerAdapter? = null
    private lateinit var indicatorViewPager: IndicatorViewPager
    /**
     * Kept index-aligned with fragments: tab i's title describes the slice shown by fragment i.
     */
    private var tabTitles = mutableListOf<String>()
    private var fragments = mutableListOf<Fragment>()
    /**
     * Holds one status subscription per URL from the latest download tap.
     */
    private val statusDisposables = CompositeDisposable()
    companion object {
        fun show(context: Context, seriesId : Int,title : String, questionType : Int) {
            val intent = Intent(context, ExamPointsCollectionActivity::class.java)
            intent.putExtra("seriesId", seriesId)
            intent.putExtra("title", title)
            intent.putExtra("questionType", questionType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_point_collection)
    }

    override fun onDestroy() {
        // Stops status callbacks that would otherwise keep updating this activity's views after it
        // is destroyed.
        statusDisposables.dispose()
        super.onDestroy()
    }


    override fun initData() {
        super.initData()
        seriesId = intent.getIntExtra("seriesId", seriesId)
        title = intent.getStringExtra("title")
        questionType = intent.getIntExtra("questionType", questionType)
    }

    private fun getData(){
        showLoading()
        // The query runs on a new thread, and the loading indicator stays up until the success or
        // error handler hides it.
        Flowable.create<PraticeCollectionDataBean>({
            try {
                it.onNext(DBQueryHelper.queryExamPointsCollectionListById(seriesId, questionType))
            }catch (ex : Exception){
                ex.printStackTrace()
                it.onError(ex)
            }
        },BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe({
            collectionDataBean = it
            questionList = collectionDataBean.questionList
            // one page of at most 50 questions per tab
            for (i in 0..((questionList.size - 1) / 50)) {
                // The end index is capped at the list size, so only the last slice can be shorter.
                // With 120 questions the bound is 119/50 = 2, giving slices 0-50, 50-100 and
                // 100-120, titled 1-50, 51-100 and 101-120. An empty list gives -1/50 = 0, so one
                // empty fragment titled 1-0 is still added.
                val list = questionList.subList(50 * i, if (questionList.size < 50 * (i + 1))
                    questionList.size else 50 * (i + 1))
                tabTitles.add("${50 * i + 1}-${50 * i + list.size}")
                fragments.add(ExamPointsCollectionFragment.getInstance(list,questionType))
            }
            // The tab strip is set up only when there is more than one page; a single page goes
            // straight into a plain ViewPagerAdapter and the strip stays hidden.
            if (fragments.size > 1) {
                findViewById<ScrollIndicatorView>(R.id.indicator_tab).visibility = View.VISIBLE
                indicatorViewPager = IndicatorViewPager(findViewById<ScrollIndicatorView>(R.id.indicator_tab), findViewById<ViewPager>(R.id.viewPager))
                findViewById<ScrollIndicatorView>(R.id.indicator_tab).setScrollBar(LayoutBar(this, R.layout.tab_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND))
                indicatorViewPager.setIndicatorOnTransitionListener(BaseOnTransitionTextListener().setBold(true,false)
                        .setColorId(this, R.color.login_tab_indicator, R.color.font_dark_dark)
                        .setSizeId(this, R.dimen.font_18, R.dimen.font_16))
                viewPagerAdapter = TabIndicatorViewPagerAdapter(this, supportFragmentManager, fragments, tabTitles, 14f)
                indicatorViewPager.adapter = viewPagerAdapter
            } else {
                findViewById<ScrollIndicatorView>(R.id.indicator_tab).visibility = View.GONE
                findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerAdapter(supportFragmentManager,fragments)
            }
            // Called after the pager has its adapter, which the finished-download handler later
            // notifies.
            allDownLoad()
            hideLoading()
        },{
            hideLoading()
        })
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = title
        setFullScreen()
        StatusBarUtil.setStatusBarDarkIcon(this,true)
        findViewById<LinearLayout>(R.id.ly_main).setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0)
        getData()
    }

    private fun allDownLoad(){
        // For question types 38 and 8 the button is hidden and the bean is marked as not
        // downloadable.
        if (mutableListOf(38,8).contains(questionType)){
            findViewById<TextView>(R.id.tv_download_all).visibility = View.GONE
            collectionDataBean.isCouldAllDownload = false
        }else{
            // For other types the button's visibility follows the Boolean the callback returns,
            // while onFail leaves it unchanged.
            PracticeDataUtil.dealAudioFile(collectionDataBean, object : ICallBack<Boolean> {
                override fun onSuccess(t: Boolean) {
                    if (t) {
                        findViewById<TextView>(R.id.tv_download_all).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_download_all).visibility = View.GONE
                    }
                }
                override fun onFail() {
                }
            })
        }
        //下载全部
        findViewById<TextView>(R.id.tv_download_all).setOnClickListener {
            if (collectionDataBean.isCouldAllDownload) {
                // An empty question list ends the tap with a toast before any download starts.
                if (collectionDataBean.questionList.size == 0) {
                    showToast("无音频需要下载")
                    return@setOnClickListener
                }
                val rxDownload = RxDownload.getInstance(ToeflApplication.getInstance())
                rxDownload?.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()))
                val downloadUrlList = collectionDataBean.audioUrlList
                // The download is started with no result handlers; progress is tracked separately
                // below through one status stream per URL.
                rxDownload.serviceMultiDownload("listenDownload",downloadUrlList).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe()
                val downloadSize = downloadUrlList.size
                // Each file contributes at most 100, so completion means the total equals the file
                // count times 100.
                val downloadMaxPercent = downloadSize * 100
                // per-file percentages, the last slot holds the running total
                val downloadPercentList = IntArray(downloadSize + 1)
                // Clearing disposes the status subscriptions from an earlier tap so they stop
                // writing into the new percentage array.
                statusDisposables.clear()
                downloadUrlList.forEach { s: String ->
                    statusDisposables.add(rxDownload.receiveDownloadStatus(s).observeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Each update replaces the file's slot and adds only the change to
                                // the total slot, so repeated events for one file are not counted
                                // twice. Events flagged 9992 copy the reported percent and events
                                // flagged 9995 set 100; other flags leave the slot as it was and
                                // add zero.
                                val index = downloadUrlList.indexOf(s)
                                val lastPercent = downloadPercentList[index]
                                if (it.flag == 9992)
                                    downloadPercentList[index] = it.downloadStatus.percentNumber.toInt()
                                if (it.flag == 9995)
                                    downloadPercentList[index] = 100
                                downloadPercentList[downloadSize] = downloadPercentList[downloadSize] +
                                        (downloadPercentList[index] - lastPercent)
                                // Example with 3 files: the maximum is 300, and slots of 40, 100
                                // and 0 give a total of 140, shown as 140*100/300 = 46% by integer
                                // division.
                                findViewById<TextView>(R.id.tv_download_all).text = "${downloadPercentList[downloadSize] * 100 / downloadMaxPercent}%"
                                // Reached only when every slot is 100; the button is then hidden
                                // and the pager adapter is notified so its pages can redraw.
                                if (downloadPercentList[downloadSize] == downloadMaxPercent) {  //全部下载完成
                                    showToast("全部下载完成")
                                    findViewById<TextView>(R.id.tv_download_all).visibility = View.GONE
                                    findViewById<ViewPager>(R.id.viewPager).adapter?.notifyDataSetChanged()
                                }
                            })
                }
            } else {
                // A collection that cannot be downloaded hides the button on the first tap.
                showToast("无音频需要下载")
                findViewById<TextView>(R.id.tv_download_all).visibility = View.GONE
            }
        }
    }
}
