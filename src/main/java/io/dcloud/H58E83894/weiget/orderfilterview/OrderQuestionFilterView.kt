/*
 * Shows a filterable, paged list of practice questions for one question type, and opens the
 * matching practice screen when a question row is tapped. Building the view with a question type
 * inflates the layout, fills the two filter lists, wires the adapter and its load-more listener,
 * and then requests page 1. Each popup stores its choice in switchId1 or switchId2 and reloads
 * from page 1, while load-more raises page and appends rows. All loads go through
 * refreshQuestionData, which fetches off the main thread and uses loadVersion to drop results from
 * a superseded load.
 */
package io.dcloud.H58E83894.weiget.orderfilterview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.PraticeOrderQuestionFilterBean
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.ui.make.practice.adapter.OrderQuestionAdapter
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenHomeActivity
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity
import io.dcloud.H58E83894.utils.SharedPref
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderQuestionFilterView : ConstraintLayout {
    private lateinit var lyMain: ConstraintLayout
    private lateinit var recyclerQuestion: RecyclerView
    private var tvEmpty: TextView?=null
    private lateinit var ly_filter: LinearLayout
    private lateinit var lyfilter1: LinearLayout
    private lateinit var lyfilter2: LinearLayout
    private lateinit var text1: TextView
    private lateinit var text2: TextView
    /**
     * Current choice from the type popup, passed as the first argument of getOrderListAll and
     * shown as the selected entry when that popup opens.
     */
    private var switchId1: Int = 5
    private var switchId2: Int = 1
    private var filterList1: MutableList<PraticeOrderQuestionFilterBean> = mutableListOf()
    private var filterList2: MutableList<PraticeOrderQuestionFilterBean> = mutableListOf()
    private lateinit var questionAdapter: OrderQuestionAdapter
    /**
     * Every row loaded since the last page-1 load, in load order.
     */
    private val allQuestionList: MutableList<MultiItemEntity> = ArrayList()
    private var questionType: Int = 38
    /**
     * Page last requested: a filter change or refreshData resets it to 1, and each load-more
     * raises it by one.
     */
    private var page = 1
    /**
     * Bumped at every page-1 load. A response whose captured version no longer matches is ignored.
     * For example, page 2 is in flight under version 3, the user changes a filter, version becomes
     * 4, and the page-2 rows are discarded instead of being mixed into the new list.
     */
    private var loadVersion = 0

    /**
     * Created on first use and then reused, so each filter keeps a single popup instance across
     * openings.
     */
    private val mTypeFilterPop by lazy {
        OrderSelectPop(context)
    }
    private val mDifficultFilterPop by lazy {
        OrderSelectPop(context)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : this(context)
    /**
     * questionType is assigned before initView, so the first load and later navigation use it.
     */
    constructor(context: Context, questionType: Int) : this(context) {
        this.questionType = questionType
        initView()
    }


    /**
     * The order matters: initRecycler creates questionAdapter, which dealLoadMore and
     * refreshQuestionData both use, and the filter lists are filled before either popup can be
     * opened.
     */
    private fun initView() {
        lyMain = LayoutInflater.from(context).inflate(R.layout.layout_order_question_filter, this) as ConstraintLayout
        ly_filter = lyMain.findViewById(R.id.ly_filter)
        lyfilter1 = lyMain.findViewById(R.id.ly_filter1)
        lyfilter2 = lyMain.findViewById(R.id.ly_filter2)
        text1 = lyMain.findViewById(R.id.tv_filter1)
        text2 = lyMain.findViewById(R.id.tv_filter2)
        recyclerQuestion = lyMain.findViewById(R.id.recycler_question)
        initRecycler()
        getFilterData()
        dealLoadMore()
        refreshQuestionData(page)
        lyfilter1.setOnClickListener {
            showOrderTypeView()
        }
        lyfilter2.setOnClickListener {
            showDifficultView()
        }
    }

    private fun showOrderTypeView(){
        // The label stays selected while the popup is open, and onDismiss clears it.
        text1.isSelected=true
        mTypeFilterPop.initData(
                switchId1,
                filterList1,
                object : OrderSelectPop.OnOrderSelectDataListener {
                    // Only orderType is kept here and the difficult argument is ignored. Any new
                    // choice restarts loading at page 1.
                    override fun onSelect(orderType: Int, difficult: Int) {
                        switchId1=orderType
                        page=1
                        refreshQuestionData(page)
                    }

                    override fun onDismiss() {
                        text1.isSelected=false
                    }

                }).showView(ly_filter)
    }
    private fun showDifficultView(){
        text2.isSelected=true
        mDifficultFilterPop.initData(
                switchId2,
                filterList2,
                object : OrderSelectPop.OnOrderSelectDataListener {
                    // Mirrors the type popup but keeps only the difficult value.
                    override fun onSelect(orderType: Int, difficult: Int) {
                        switchId2=difficult
                        page=1
                        refreshQuestionData(page)
                    }

                    override fun onDismiss() {
                        text2.isSelected=false
                    }

                }).showView(ly_filter)
    }


    private fun initRecycler() {
        recyclerQuestion.layoutManager = centerLayoutManager
        questionAdapter = OrderQuestionAdapter(ArrayList())
        questionAdapter.addChildClickViewIds(R.id.ly_question_small_type)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loading_empty, null)
        tvEmpty = view.findViewById<TextView>(R.id.tvEmpty)
        questionAdapter.setEmptyView(view)
        questionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ly_question_small_type -> {
                    val bean = adapter.data[position] as OrderPracticeBodyBean
                    // questions that still need downloading are not opened
                    if (!bean.needDownload){
                        // The id of the opened question is saved under the current questionType
                        // before navigating.
                        SharedPref.setOrderLastMakeQuestionId(questionType, bean.id.toInt())
                        toOtherActivity(bean)
                    }

                }
            }
        }
        recyclerQuestion.adapter = questionAdapter
    }

    private fun getFilterData() {
        // Clearing first means a repeated call replaces the entries instead of duplicating them.
        filterList1.clear()
        filterList2.clear()
        filterList1.addAll(PracticeDataHelper.getOrderTPO())
        filterList2.addAll(PracticeDataHelper.getOrderMark())
    }

    val centerLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private fun refreshQuestionData(page: Int) {
        if (page == 1) {
            // A page-1 load starts a new version and empties the adapter at once, so rows from the
            // previous filter disappear while the request runs.
            loadVersion++
            questionAdapter.setNewInstance(null)
        }
        val version = loadVersion
        tvEmpty?.text="数据加载中。。。。"
        // getOrderListAll runs on a new thread and its result is delivered on the main thread. An
        // exception it throws is routed to the error callback.
        Flowable.create<List<*>>({
            try{
                it.onNext(
                    PracticeDataHelper.getOrderListAll(
                        switchId1,
                        switchId2,
                        questionType,
                        page
                    )
                )
            }catch (e: Exception){
                it.onError(e)
            }

        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                // This result belongs to a superseded load, so it is dropped.
                if (version != loadVersion) return@subscribe
                tvEmpty?.text="暂时没有数据哦"
                // Later pages are appended to allQuestionList. The first page hands the adapter a
                // copy of it, and later pages are only inserted, so the rows already shown are not
                // rebound: a rebind drops a download that is still running.
                if (page == 1) {
                    allQuestionList.clear()
                }
                allQuestionList.addAll(it as MutableList<MultiItemEntity>)
                if (page == 1) questionAdapter.setNewData(ArrayList(allQuestionList)) else questionAdapter.addData(it)
                // An empty page ends load-more. A non-empty page completes this round, so the next
                // one can be requested.
                if (it.isEmpty()) {
                    questionAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    questionAdapter.loadMoreModule.loadMoreComplete()
                }
            }, {
                // Errors from a superseded load are ignored as well; only the current load marks
                // load-more as failed.
                if (version == loadVersion) {
                    tvEmpty?.text="暂时没有数据哦"
                    questionAdapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    private fun toOtherActivity(data: OrderPracticeBodyBean) {
        // The screen is chosen by questionType. 38 and 187 open the same screen with the bean. 102
        // and 150 open the same activity, each passing its own type code with the question's id
        // and title. Any other type does nothing.
        when (questionType) {
            38, 187 -> {
                    LogUtils.dTag("ceshi ","===")
                    ReadAndListenHomeActivity.show(context,data)
            }
                    102 -> {
                        Log.e("实体详",  "data: " + data)
                        SpokenExerciseActivity.start(context,102,data.id, data.title)
            }

            150 -> {
                SpokenExerciseActivity.start(context,150,data.id, data.title)

            }
            else -> {

            }
        }
    }


    private fun dealLoadMore() {
        // Each load-more request from the adapter fetches the next page.
        questionAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun loadMore() {
        // page is raised before the request, so the next page number is passed to
        // refreshQuestionData and kept for the following load-more.
        page += 1
        refreshQuestionData(page)
    }

    /**
     * 重新加载当前场景数据
     */
    fun refreshData() {
        // Reloads from the first page, which clears the list first.
        page = 1
        refreshQuestionData(page)
    }

}
