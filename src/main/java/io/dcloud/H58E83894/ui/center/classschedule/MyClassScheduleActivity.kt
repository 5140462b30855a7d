/*
 * Shows the student's schedule as a list, loaded from HttpUtil.getStudentSchedule, with one header
 * row per date and a row for each course. initData depends on mSwipeRefreshLayout and the adapter
 * being set up by initView, so it must not run earlier. A pull to refresh calls initData again,
 * which rebuilds the rows and hands them to the adapter. Tapping a course's time, name or password
 * opens a live room with the account's ids plus that course's room id and studentWord.
 */
package io.dcloud.H58E83894.ui.center.classschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.tencentlive.ui.LiveRoomActivity

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.http.HttpUtil

class MyClassScheduleActivity : BaseActivity() {

    private lateinit var title: TextView
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Each initData call replaces this with a new list and passes the whole list to the adapter.
     */
    private var mClassScheduleData: MutableList<ClassScheduleData> = mutableListOf()

    /**
     * Created with no data, so the empty view shows until a successful load supplies rows through
     * setNewData.
     */
    private val mAdapter: ClassScheduleItemAdapter by lazy {
        ClassScheduleItemAdapter(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_schedule)
    }

    override fun initView() {
        super.initView()
        title = findViewById(R.id.know_type_title)
        mSwipeRefreshLayout = findViewById(R.id.sw_refresh)
        mRecyclerView = findViewById(R.id.recycler)

        mRecyclerView.layoutManager = LinearLayoutManager(this)

        title.text = "我的课表"

        mRecyclerView.adapter = mAdapter
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null)
        mAdapter.setEmptyView(emptyView)

        // Only these three views trigger the child click listener below.
        mAdapter.addChildClickViewIds(R.id.class_time, R.id.class_name, R.id.class_password)
        // position indexes the adapter's rows, and the lambda ignores adapter and view, so all
        // three views launch the same room for a row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            LiveRoomActivity.launcherLiveActivity(this,Account.getUid().toString(),Account.getUser().userName,Account.getUser().nickname,mAdapter.getItem(position).classModel.room.id,mAdapter.getItem(position).classModel.room.studentWord)
        }

        mSwipeRefreshLayout.setOnRefreshListener { initData() }
    }

    override fun initData() {
        super.initData()
        // A fresh list is used so a refresh does not append a second copy of every date and course.
        mClassScheduleData = mutableListOf()
        HttpUtil.getStudentSchedule()
                .subscribe(object : BaseObserver<BaseResult<MutableList<ClassScheduleItem>>>() {

                    override fun onSuccess(t: BaseResult<MutableList<ClassScheduleItem>>) {
                        // The refresh indicator is switched off here, once a successful response
                        // has arrived.
                        mSwipeRefreshLayout.isRefreshing = false
                        // one header row per date, followed by a row for each of its courses
                        t.data.forEach { item->
                            mClassScheduleData.add(ClassScheduleData(true,item.date,-99))
                            // For example, a date with two courses adds three rows: the header
                            // first, then its two courses in response order.
                            item.course.forEach{section ->
                                mClassScheduleData.add(ClassScheduleData(false,section,-100))
                            }
                        }
                        // Replaces the adapter's entire data set with the rebuilt rows.
                        mAdapter.setNewData(mClassScheduleData)
                    }
                })
    }
}
