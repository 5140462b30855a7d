/*
 * Loads the questions for this practice set from the local database on a new thread and splits
 * them into pages of at most 50. Each page becomes an ExamPointsCollectionFragment with a matching
 * tab title. initView starts the load, and a loading indicator stays up until the result or an
 * error arrives. With more than one page, a styled scrolling tab bar drives the pager; with one
 * page, the bar is hidden and a plain adapter is used. The subscription is kept so onDestroy can
 * dispose it, which stops a late result from touching a destroyed activity.
 */
package io.dcloud.H58E83894.ui.make.practice.write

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
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.BaseOnTransitionTextListener
import io.dcloud.H58E83894.base.adapter.TabIndicatorViewPagerAdapter
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.make.practice.fragment.ExamPointsCollectionFragment
import io.dcloud.H58E83894.ui.make.practice.hleper.PracticePermissionHelper
import io.dcloud.H58E83894.utils.StatusBarUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AloneWrite185Activity : BaseActivity() {
    /**
     * This is assigned only in the multi-page branch; reading it after a single-page load throws.
     */
    private lateinit var  indicatorViewPager: IndicatorViewPager
    private var viewPagerAdapter: TabIndicatorViewPagerAdapter? = null

    /**
     * This is replaced by the query result; each page gets a subList of it.
     */
    private var questionList:MutableList<OrderPracticeBodyBean> = mutableListOf()
    /**
     * tabTitles and fragments grow together, so index i in both refers to the same page.
     */
    private var tabTitles: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList<Fragment>()
    private var disposable: Disposable? = null
    companion object {

        fun show(context: Context) {
            val intent = Intent(context, AloneWrite185Activity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_point_collection)
        PracticePermissionHelper.showPracticePermission(
            this,
            supportFragmentManager
        )
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = "独立写作185"
        setFullScreen()
        StatusBarUtil.setStatusBarDarkIcon(this, true)
        // The top padding equals the status bar height, so the full-screen layout is not drawn
        // under the status bar.
        findViewById<LinearLayout>(R.id.ly_main).setPadding(
            0,StatusBarUtil.getStatusBarHeight(this),0,0)
        getData()
    }

    private fun getData(){
        showLoading()
        // The source emits one list or one error and never calls onComplete.
        disposable = Flowable.create<MutableList<OrderPracticeBodyBean>>(FlowableOnSubscribe<MutableList<OrderPracticeBodyBean>> {
            try {
                val options =DBQueryHelper.queryAloneWrite185List()
                it.onNext(options.toMutableList())
            }catch (e:java.lang.Exception){
                e.printStackTrace()
                it.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
            .subscribe({
                questionList = it
                // Pages are (size - 1) / 50 + 1, since the loop below is inclusive. 120 questions give
                // tabs "1-50", "51-100" and "101-120". An exact multiple such as 100 gives
                // "1-50" and "51-100" only. An empty list yields one empty page "1-0".
                val pageNum = (questionList.size - 1) / 50
                // split the questions into tabs of at most 50 each
                var start = 0
                for (page in 0..pageNum) {
                    // The last page is clamped to the list size: with 120 questions, the third
                    // page has start 100 and end 120.
                    val end = if (questionList.size < start + 50) questionList.size else start + 50
                    val subList = questionList.subList(start, end)
                    // Titles are one-based and inclusive: start 50 with a 50-item sublist gives
                    // "51-100".
                    tabTitles.add("${start + 1}-${subList.size + start}")
                    start += subList.size
                    fragments.add(ExamPointsCollectionFragment.getInstance(subList, 8))
                }
                // A single page, including the empty "1-0" one, takes the else branch and shows no
                // tab bar.
                if (fragments.size > 1) {
                    findViewById<ScrollIndicatorView>(R.id.indicator_tab).visibility = View.VISIBLE
                    indicatorViewPager = IndicatorViewPager(findViewById<ScrollIndicatorView>(R.id.indicator_tab), findViewById<ViewPager>(R.id.viewPager))
                    val indicatorView = findViewById<ScrollIndicatorView>(R.id.indicator_tab)
                    indicatorView.setScrollBar(LayoutBar(this, R.layout.tab_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND))
                    indicatorViewPager.setIndicatorOnTransitionListener(BaseOnTransitionTextListener()
                        .setBold(true, false)
                        .setColorId(this, R.color.login_tab_indicator, R.color.font_dark_dark)
                        .setSize(18f, 16f))
                    viewPagerAdapter = TabIndicatorViewPagerAdapter(this, supportFragmentManager, fragments, tabTitles, 14f)
                    indicatorViewPager.adapter = viewPagerAdapter
                } else {
                    findViewById<ScrollIndicatorView>(R.id.indicator_tab).visibility = View.GONE
                    findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerAdapter(supportFragmentManager, fragments)
                }
                hideLoading()
            },{
                hideLoading()
            })
    }
}
