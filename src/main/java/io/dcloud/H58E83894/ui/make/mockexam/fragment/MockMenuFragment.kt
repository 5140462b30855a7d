/*
 * Lists mock-exam menu rows passed in through newInstance and routes taps to the matching exam
 * screens. A whole-row tap on an itemType 1 row opens MockExamStartActivity for listen or read.
 * For other types it asks the presenter to begin or continue, and the presenter's callback
 * beginMake then opens MockSpokenWriteExerciseActivity. The two child buttons either open
 * QuestionDescriptionActivity, or continue the whole mock through HttpUtil.continueMock, or open
 * the result details. clickItemData links the tap to the asynchronous beginMake reply.
 */
package io.dcloud.H58E83894.ui.make.mockexam.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseCoreFragment
import io.dcloud.H58E83894.data.MockMenuChildData
import io.dcloud.H58E83894.data.make.mockexam.MockExamType
import io.dcloud.H58E83894.data.make.practice.NextSubjectResult
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.mockexam.MockExamAllMakeDetailsActivity
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity
import io.dcloud.H58E83894.ui.make.mockexam.adpter.MockMenuContentAdapter
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockMenuConstruct
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockMenuPresenter
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSpokenWriteExerciseActivity
import io.dcloud.H58E83894.ui.make.practice.MockExamStartActivity
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_mock_menu.*

import java.io.Serializable

/**
 * 什么菜单，都在这呢
 */
class MockMenuFragment : BaseCoreFragment(), MockMenuConstruct.View {

    /**
     * Set on every whole-row tap before any presenter call. beginMake reads it for the row's name
     * and complete state and does nothing while it is null.
     */
    var clickItemData: MockMenuChildData? = null
    var dataList = mutableListOf<MockMenuChildData>()
    /**
     * Built around the list held at field initialisation; getArgs later replaces dataList with a
     * different list object.
     */
    var contentAdapter = MockMenuContentAdapter(dataList)
    var presenter = MockMenuPresenter()

    override fun onCreateFragment(arguments: Bundle?) {
        setContentView(R.layout.fragment_mock_menu)
        setPresenter(presenter)
    }

    override fun getArgs() {
        super.getArgs()
        // Precondition: arguments must hold a list under "data", as newInstance stores it.
        // Otherwise the non-null cast throws.
        dataList = arguments?.getSerializable("data") as MutableList<MockMenuChildData>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = contentAdapter

        // With BaseRecyclerViewAdapterHelper, child clicks reach setOnItemChildClickListener only
        // for ids registered here.
        contentAdapter.addChildClickViewIds(R.id.tv_continue_or_show_more, R.id.tv_begin_or_restart)
        // Points the adapter at the list read in getArgs rather than the one it was constructed
        // with.
        contentAdapter.setNewInstance(dataList)

        contentAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as MockMenuChildData
            clickItemData = data
            // Rows of any other itemType ignore whole-row taps.
            if (data.itemType == 1) {

                //这个是特殊处理的，特殊在哪？跳转到选题界面
                if (data.type == "listen" || data.type == "read") {
                    context?.run {
                        MockExamStartActivity.start(this, data.id.toInt(), data.cid, MockExamType.getEnumByStr(data.type), data.name)
                    }
                } else {
                    // complete 0 or 2 begins from the row id, and 1 continues from cid. Any other
                    // value does nothing.
                    when (data.complete) {
                        0, 2 -> {
                            //做题或者查看解析
                            presenter.beginMakeQuestion(data.id.toInt(), data.type)
                        }
                        1 -> {
                            //继续做题
                            presenter.continueMakeQuestion(data.cid.toInt(), data.type)
                        }
                    }
                }
            }
        }

        contentAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as MockMenuChildData
            when (view.id) {
                R.id.tv_begin_or_restart -> {
                    //开始或者重做了一个item中的某项
                    when (data.complete) {
                        // Only states 0 and 2 react to this button. 0 opens the description as
                        // "examNotStart" and 2 as "examFinish".
                        0 -> {
                            context?.run {
                                QuestionDescriptionActivity.show(this, data.name, "read", data.id.toInt(), data.cid, "examNotStart", false, true)
                            }
                        }
                        2 -> {
                            //重新做的时候弹出试题定义界面
                            context?.run {
                                QuestionDescriptionActivity.show(this, data.name, "read", data.id.toInt(), data.cid, "examFinish", false, true)
                            }
                        }
                    }
                }
                R.id.tv_continue_or_show_more -> {
                    //继续做题或查看全部结果
                    when (data.complete) {
                        1 -> {
                            // Continues the whole mock by the set's testData.id with "all".
                            // Loading shows on subscribe and hides on failure or once the result
                            // is handled.
                            HttpUtil.continueMock(data.testData.id.toInt(), "all")
                                    .subscribe(object : BaseObserver<BaseResult<StartMockResult>>() {
                                        override fun onSubscribe(d: Disposable) {
                                            super.onSubscribe(d)
                                            showLoading()
                                        }

                                        override fun onFail(responseThrowable: ResponseThrowable) {
                                            super.onFail(responseThrowable)
                                            hideLoading()
                                        }

                                        override fun onSuccess(t: BaseResult<StartMockResult>) {
                                            if (t.isSuccess) {
                                                // Read and listen results are tagged with the row
                                                // name, allMock and "examContinue", then passed on
                                                // whole. Speaking and writing pass fields
                                                // individually, with question id 0 and the final
                                                // flag true. Any other type opens nothing, but
                                                // loading is still hidden.
                                                when (t.data.type) {
                                                    "read" -> {
                                                        t.data.questionTitle = data.name
                                                        t.data.allMock = true
                                                        t.data.examType = "examContinue"
                                                        context?.let { PracticeReadIndexActivity.show(it, t.data) }
                                                    }
                                                    "listen" -> {
                                                        t.data.questionTitle = data.name
                                                        t.data.allMock = true
                                                        t.data.examType = "examContinue"
                                                        context?.let { PracticeListenIndexActivity.show(it, t.data) }
                                                    }
                                                    in mutableListOf("speaking", "writing") -> {
                                                        context?.let { MockSpokenWriteExerciseActivity.show(it, data.name, t.data.type, "examContinue", t.data.recordId.toInt(), 0, t.data.sid.toInt(), true) }
                                                    }

                                                }
                                            } else {
                                                showToast(t.message)
                                            }
                                            hideLoading()
                                        }
                                    })
                        }
                        2 -> {

                            if (data.complete == 2)
                                // activity!! throws if the fragment is no longer attached.
                                MockExamAllMakeDetailsActivity.show(activity!!, data.testData.id.toInt(), data.title)
                            else
                                showToast("请先完成当前套题在查看结果吧")
                        }
                    }
                }
            }
        }
    }


    override fun beginMake(data: StartMockResult) {

        clickItemData?.run {
            // 开始的时候一定为 ExamNotStart
            // 继续做题的时候一定为 ExamContinue
            val examType = when (complete) {
                0 -> "examNotStart"
                1 -> "examContinue"
                2 -> "examFinish"
                else -> "examNotStart"
            }

            context?.let {
                // Unlike the whole-mock continue path, this passes the returned qid and a final
                // flag of false.
                MockSpokenWriteExerciseActivity.show(it, name, data.type, examType, data.recordId.toInt(), data.qid.toInt(), data.sid.toInt(), false)
            }
        }
    }

    override fun nextSubject(data: NextSubjectResult) {

    }

    companion object {
        @JvmStatic
        fun newInstance(list: List<MockMenuChildData>): MockMenuFragment {
            // The list must really implement Serializable, for example an ArrayList, or the cast
            // throws ClassCastException. getArgs reads it back under the same "data" key.
            return MockMenuFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable("data", list as Serializable)
                }
            }
        }
    }
}
