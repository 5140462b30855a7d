/*
 * Shows the per-section results of one full mock exam attempt. show passes sid and the exam title.
 * initData reads them back, and initView wires the list and asks the presenter for data. setData
 * fills the list and stores the record id. A tapped row opens a listening/reading result page or a
 * speaking/writing page, depending on its type.
 */
package io.dcloud.H58E83894.ui.make.mockexam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.http.data.BaseResult
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.mockexam.MockExamAllResultListBean
import io.dcloud.H58E83894.ui.make.mockexam.adpter.MockExanAllMakeDetailsAdapter
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockAllMakeDetailsConstruct
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockAllMakeDetailsPresenter
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSpokenWriteExerciseActivity
import io.dcloud.H58E83894.ui.make.practice.listen.MockListenResultActivity
import kotlinx.android.synthetic.main.activity_mock_exam_all_make_details.*

class MockExamAllMakeDetailsActivity : BaseActivity(), MockAllMakeDetailsConstruct.View {
    val adapter = MockExanAllMakeDetailsAdapter()
    var mainTitle = ""
    // Record id taken from the server reply in setData. It stays 0 until data arrives, and row
    // taps pass it on.
    var mId = 0
    var sid = 0
    val presenter = MockAllMakeDetailsPresenter()

    companion object {
        fun show(activity: Activity, sid: Int, mainTitle: String) {
            var intent = Intent(activity, MockExamAllMakeDetailsActivity::class.java)
            intent.putExtra("sid", sid)
            intent.putExtra("mainTitle", mainTitle)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mock_exam_all_make_details)
        setPresenter(presenter)
    }

    override fun initData() {
        super.initData()

        sid = intent.getIntExtra("sid", sid)
        // The !! assumes the intent was built by show, which always sets mainTitle.
        mainTitle = intent.getStringExtra("mainTitle")!!
    }

    override fun initView() {
        super.initView()
        initRecycler(recycler, LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MockExamAllResultListBean
            val type = bean.type
            // "listen" and "read" open the result page with sid as a string and a true flag. Any
            // other type opens the speaking/writing page with sid as an int.
            if (mutableListOf("listen", "read").contains(type)) {
                MockListenResultActivity.start(this, mId, sid.toString(), bean.title, bean.type, mainTitle, true)
            } else {
                MockSpokenWriteExerciseActivity.show(this, bean.title, mainTitle, bean.type, mId, sid)
            }
        }
        recycler.adapter = adapter

        // The request runs after the click listener and adapter are attached, so the reply can be
        // shown at once.
        presenter.getData(sid)
    }

    override fun setData(date: BaseResult<MutableList<MockExamAllResultListBean>>) {
        if(date.data!!.isNotEmpty()) {
            // newId is converted with toInt(), so it must fit in an Int.
            mId = date.newId.toInt()
            adapter.setNewInstance(date.data)
        }else {
            // An empty result list shows a "no records" toast and closes the screen instead of
            // showing an empty page.
            showToast("暂无记录！")
            finishWithAnim()
        }
    }
}
