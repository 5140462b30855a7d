/*
 * Lists the exam-point series for one question type and lets the user open one. The type arrives
 * as an Intent extra that initData reads; getData depends on that value being set first. initView
 * builds the tip header, wires the adapter and starts a database query on a new thread. The query
 * result replaces the adapter's data on the main thread. Tapping a row's main layout opens
 * ExamPointsCollectionActivity for that series.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.question.X2CateGory
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.make.practice.adapter.ExamPointsPracticeAdapter
import io.dcloud.H58E83894.weiget.CenterAlignImageSpan
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExamPointQuestionActivity : BaseActivity() {

    /**
     * Falls back to 38 both here and in initData when the extra is absent.
     */
    private var questionType = 38
    private val adapter = ExamPointsPracticeAdapter()
    private var examPointList: MutableList<X2CateGory> = ArrayList()

    companion object {
        // Writes the questionType extra under the same key that initData reads.
        fun show(context: Context, questionType: Int) {
            val intent = Intent(context, ExamPointQuestionActivity::class.java)
            intent.putExtra("questionType", questionType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_point_question)
    }

    override fun initData() {
        super.initData()
        questionType = intent.getIntExtra("questionType", 38)
    }

    override fun initView() {
        super.initView()
        // setBounds is needed because the image span sizes and draws the drawable by its bounds;
        // with empty bounds the icon would not show.
        val drawable = ContextCompat.getDrawable(this, R.drawable.listen_advice)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.topTipTv).let {
            // The placeholder text 图片 is covered by the centred icon, and the tip string is
            // converted to half-width characters before it is appended.
            it.text = SpanUtils().append("图片").setSpans(CenterAlignImageSpan(drawable)).append(StringUtils.toDBC(
                    getString(R.string.str_topic_tip))).create()
        }
        initRecycler(findViewById(R.id.recycler),LinearLayoutManager(this,RecyclerView.VERTICAL,false))
        initAdapter()
        getData()
    }

    private fun getData() {
        // The query runs on a new thread through subscribeOn and the list arrives on the main
        // thread, so the adapter is only touched on the UI thread; a thrown exception is routed to
        // onError.
        Flowable.create<MutableList<X2CateGory>>({
            try {
                it.onNext(DBQueryHelper.queryExamPointsSeriesList(questionType))
            }catch (ex : Exception){
                it.onError(ex)
                ex.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe({
            examPointList = it
            adapter.setNewData(it)
        }, {
            // The stack trace is already printed where the error is emitted.
        })
    }

    private fun initAdapter(){
        adapter.addChildClickViewIds(R.id.ly_question_main)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ly_question_main){
                // The clicked row's series id and name go to the collection screen together with
                // the current question type.
                val gory = adapter.data[position] as X2CateGory
                ExamPointsCollectionActivity.show(this@ExamPointQuestionActivity,gory.id.toInt(),gory.name,questionType)
            }
        }
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }
}
