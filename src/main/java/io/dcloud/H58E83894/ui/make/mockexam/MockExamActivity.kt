/*
 * Mock exam entry screen. It builds a fixed vertical list of five exam types: listening, reading,
 * speaking, writing and a full set. Each row carries a title, a subtitle, an icon and a type key.
 * A tap passes that row's type key to MockMenuActivity.
 */
package io.dcloud.H58E83894.ui.make.mockexam

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.mockexam.MockExamTypeBean
import io.dcloud.H58E83894.ui.make.mockexam.adpter.MockExamTypeAdapter
import kotlinx.android.synthetic.main.activity_mock_exam.*

class MockExamActivity : BaseActivity() {

    lateinit var adapter: MockExamTypeAdapter
    // Filled only inside initView. A second call would append the five entries again.
    var mockExamTypeBean: MutableList<MockExamTypeBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mock_exam)
    }

    override fun initView() {
        super.initView()

        initRecycler(recycler, LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // The last argument is the type key that MockMenuActivity receives. Its values are
        // "listen", "read", "speaking", "writing" and "all".
        mockExamTypeBean.add(MockExamTypeBean("听力套题", "听力专项训练，订制做题报告", R.drawable.mock_listen, "listen"))
        mockExamTypeBean.add(MockExamTypeBean("阅读套题", "阅读全套训练，攻克必考题型", R.drawable.mock_read, "read"))
        mockExamTypeBean.add(MockExamTypeBean("口语套题", "口语仿真模考，练习熟能生巧", R.drawable.mock_speak, "speaking"))
        mockExamTypeBean.add(MockExamTypeBean("写作套题", "写作套题练习，积累齐全素材", R.drawable.mock_write, "writing"))
        mockExamTypeBean.add(MockExamTypeBean("全套套题", "还原考试环境，练习如临其境", R.drawable.mock_full, "all"))
        adapter = MockExamTypeAdapter(this, mockExamTypeBean)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, position ->
            val mockExamTypeBean = adapter.adapterData[position]
            MockMenuActivity.start(this, mockExamTypeBean.type);
        }
    }
}
