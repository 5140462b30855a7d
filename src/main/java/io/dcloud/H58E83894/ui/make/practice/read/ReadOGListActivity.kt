/*
 * Shows the reading OG list: on create it binds the list view to a lazily made ReadOGListAdapter,
 * loads the rows from DBQueryHelper.getReadOGList on an io thread and hands them to the adapter on
 * the main thread. Tapping a row builds an OrderPracticeBodyBean from that X2Content and opens
 * ReadAndListenHomeActivity with it. The load's subscription is kept in the inherited
 * mCompositeDisposable.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.question.X2Content
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.make.practice.hleper.PracticePermissionHelper
import io.dcloud.H58E83894.ui.make.practice.read.adapter.ReadOGListAdapter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReadOGListActivity : BaseActivity() {

    /**
     * Created on first access in onCreate, so the same instance receives the loaded rows and the
     * click listener.
     */
    val ogAdapter: ReadOGListAdapter by lazy { ReadOGListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_og_list)
        findViewById<RecyclerView>(R.id.ogList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ogList).adapter = ogAdapter
        // Rows arrive on the main thread only after onCreate returns, so the click listener set
        // next is in place before any row can be tapped.
        getData()
        ogAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as X2Content
            val bodyBean = OrderPracticeBodyBean()
            // The question type 231 and the "OG" label are the same for every row; only the titles
            // and id come from the tapped item.
            bodyBean.questionType = 231
            bodyBean.title = item.name
            bodyBean.contentTitle = item.name
            bodyBean.id = item.id
            bodyBean.tpoLabel = "OG"
            ReadAndListenHomeActivity.show(this, bodyBean)
        }
        PracticePermissionHelper.showPracticePermission(this, supportFragmentManager)
    }

    fun getData() {
        mCompositeDisposable.add(
            Flowable.create(FlowableOnSubscribe<List<X2Content>> { emitter ->
                try {
                    // The query runs on the io thread chosen by subscribeOn, and a thrown
                    // exception is logged and then passed to onError.
                    emitter.onNext(DBQueryHelper.getReadOGList())
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(e)
                }
            }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ogAdapter.setNewInstance(it) },
                    {})
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent has no extras, because the screen loads its own data.
            context.startActivity(Intent(context, ReadOGListActivity::class.java))
        }
    }
}
