/*
 * Lets the user start, redo or resume one mock exam and shows its past records. The launching
 * intent supplies the id, cid, name and type that every later request uses. asyncUiInfo fetches
 * the record list and stores the server's complete flag, which then decides what the start button
 * and record taps do. startOrReStartDo posts with questionId and opens a fresh attempt, while
 * continueDo posts with the parsed cid and resumes. Both close this screen after launching the
 * next one.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.mockexam.MockExamType
import io.dcloud.H58E83894.data.make.mockexam.MockRecordData
import io.dcloud.H58E83894.data.make.mockexam.MockRecordResult
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.adapter.MockStartRecordAdapter
import io.dcloud.H58E83894.ui.make.mockexam.SingleMockIndexActivity
import io.dcloud.H58E83894.ui.make.practice.listen.MockListenResultActivity
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity
import io.reactivex.disposables.Disposable

class MockExamStartActivity : BaseActivity() {
    /**
     * Reads the extras written by start; keys must match exactly. The type extra is cast back from
     * a Serializable.
     */
    override fun getArgs() {
        super.getArgs()
        mType = intent.getSerializableExtra("type") as MockExamType
        questionId = intent.getIntExtra("id", 0)
        // A missing or empty name keeps the current default "". The `!!` is reached only after
        // isEmpty has ruled out null.
        name = if (TextUtils.isEmpty(intent.getStringExtra("name")))
            name
        else
            intent.getStringExtra("name")!!
        mCid = if (TextUtils.isEmpty(intent.getStringExtra("cid")))
            mCid
        else
            intent.getStringExtra("cid")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mock_recording_layout)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, i: Int, cid: String, type: MockExamType, name: String) {
            val intent = Intent(context, MockExamStartActivity::class.java)
            intent.putExtra("id", i)
            intent.putExtra("cid", cid)
            intent.putExtra("name", name)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    var mType=MockExamType.MOCK_LISTEN
    /**
     * Copied from the record response in asyncUiInfo and 0 until then. 0 means start fresh, 1
     * means resume via continueDo, and 2 makes a record tap open its result.
     */
    var complete: Int = 0
    var questionId: Int = 0
    var name:String =""
    var mCid:String =""
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.know_type_title).text = name
        // reDo and completeReDo always begin a new attempt, whatever complete holds.
        findViewById<TextView>(R.id.reDo).setOnClickListener {
            startOrReStartDo()
        }
        findViewById<TextView>(R.id.startDo).setOnClickListener {
            // Only 0 and 1 are handled. With complete == 2 or any other value, tapping startDo
            // does nothing.
            if (complete == 0) {
                startOrReStartDo()
            } else if (complete == 1) {
                continueDo()
            }
        }
        findViewById<TextView>(R.id.completeReDo).setOnClickListener {
            startOrReStartDo()
        }
    }

    fun continueDo() {
        // Resumes by cid rather than questionId. A response that is not isSuccess only hides the
        // loading view and stays on this screen with no message.
        HttpUtil.continueMock(mCid.toInt(), mType.value)
            .subscribe(object : BaseObserver<BaseResult<StartMockResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onSuccess(t: BaseResult<StartMockResult>) {
                    hideLoading()
                    if (t.isSuccess) {
                        // The server payload lacks the local id and title, so they are stamped on
                        // before handing off.
                        t.data.questionId = questionId
                        t.data.questionTitle = name
                        // Any type other than MOCK_LISTEN is routed to the reading screen.
                        if (mType == MockExamType.MOCK_LISTEN) {
                            PracticeListenIndexActivity.show(this@MockExamStartActivity, t.data)
                        } else {
                            PracticeReadIndexActivity.show(this@MockExamStartActivity, t.data)
                        }
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }
            })

    }

    fun startOrReStartDo() {
        // Uses questionId, unlike continueDo. isAllMock is forced false so the next screen treats
        // this as a single-exam run.
        HttpUtil.startMock(questionId, mType.value)
            .subscribe(object : BaseObserver<BaseResult<StartMockResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onSuccess(t: BaseResult<StartMockResult>) {
                    hideLoading()
                    if (t.isSuccess) {
                        t.data.questionId = questionId
                        t.data.questionTitle = name
                        t.data.isAllMock = false
                        SingleMockIndexActivity.start(this@MockExamStartActivity, mType, t.data)
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }
            })
    }

    override fun asyncUiInfo() {
        super.asyncUiInfo()
        // Unlike the start and continue calls, a failure here shows the exception message as a
        // toast.
        HttpUtil.getMockRecording(questionId, mType.value)
            .subscribe(object : BaseObserver<BaseResult<MockRecordResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onSuccess(t: BaseResult<MockRecordResult>) {
                    hideLoading()
                    if (t.isSuccess) {
                        complete = t.data.complete
                        if (!t.data.list.isNullOrEmpty()) {
                            findViewById<LinearLayout>(R.id.mockRecordingLL).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.noResultRl).visibility = View.GONE
                            // A new adapter is built on every successful load. Child click ids are
                            // registered before the listener so taps on viewDetail reach it.
                            rvAdapter = MockStartRecordAdapter()
                            rvAdapter?.addChildClickViewIds(R.id.viewDetail)
                            initRv(t.data.list)
                            rvAdapter!!.setSelectNum(complete)
                            rvAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                                if (complete == 2) {
                                    val data = adapter.getItem(position) as MockRecordData
                                    MockListenResultActivity.start(this@MockExamStartActivity,
                                        questionId, data.id,
                                        findViewById<TextView>(R.id.know_type_title).text.toString(),
                                        mType.value,
                                        findViewById<TextView>(R.id.know_type_title).text.toString(), false)
                                }else{
                                    continueDo()
                                }
                            }
                        } else {
                            // With no records but complete == 1, the start button is relabelled
                            // with the continue caption, matching the continueDo branch in
                            // initView.
                            if (complete == 1) {
                                findViewById<TextView>(R.id.startDo).text = "继续做题"
                            }
                            findViewById<LinearLayout>(R.id.mockRecordingLL).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.noResultRl).visibility = View.VISIBLE
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            })
    }

    /**
     * Stays null until a successful load returns a non-empty list.
     */
    var rvAdapter: MockStartRecordAdapter? = null
    private fun initRv(list: MutableList<MockRecordData>) {
        // The layout manager is set before the adapter, and the list is handed to the adapter
        // last.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = rvAdapter
        rvAdapter?.setNewInstance(list)
    }
}
