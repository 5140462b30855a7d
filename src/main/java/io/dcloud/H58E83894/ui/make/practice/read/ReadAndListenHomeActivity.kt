/*
 * Shows the home screen for one practice item passed in as an OrderPracticeBodyBean. setUI fills
 * the titles, topic and difficulty from it, and ReadHomePresenter is asked for past results, which
 * come back through showResult. showResult sets the start button text, shows or hides the reset
 * button for questionType 187, and puts either an empty view or a PracticeRecordListView into
 * flView. The two buttons route by questionType to the reading or listening practice screens and
 * then close this activity. Launch it through show so the "data" extra is present.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.ReadPracticeHomeData
import io.dcloud.H58E83894.ui.make.listen.ListenCanvasActivity
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadHomeConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadHomePresenter

class ReadAndListenHomeActivity : BaseActivity(), ReadHomeConstruct.View {
    var readHomePresenter: ReadHomePresenter? = null
    var idData: OrderPracticeBodyBean? = null
    var recordListView : PracticeRecordListView? = null

    override fun getArgs() {
        super.getArgs()
        // The cast is non-null, so a missing "data" extra or one of another type throws here.
        idData = intent.getSerializableExtra("data") as OrderPracticeBodyBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_home)
        readHomePresenter = ReadHomePresenter()
        setPresenter(readHomePresenter)
        // This depends on getArgs having filled idData before this point, since with idData null
        // the !! throws.
        readHomePresenter?.getPracticeResult(idData?.id!!.toInt(),idData?.questionType!!)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvReadReset).setOnClickListener {
            // Reset opens ListenCanvasActivity for type 38 and the reading index for every other
            // type, then closes this screen with finishWithAnim.
            if (idData!!.questionType == 38) {
                ListenCanvasActivity.start(this, idData!!.id.toString(), idData!!.title, 2)
            } else {
                PracticeReadIndexActivity.show(this@ReadAndListenHomeActivity, idData!!)
            }
            finishWithAnim()
        }

        findViewById<TextView>(R.id.tvReadStart).setOnClickListener {
            // Types 187 and 231 open the reading index and type 38 opens the listening index. Any
            // other type opens nothing, yet finish still closes this screen.
            if (idData?.questionType == 187 || idData?.questionType == 231) {
                PracticeReadIndexActivity.show(this@ReadAndListenHomeActivity, idData!!)
            } else if (idData?.questionType == 38) {
                PracticeListenIndexActivity.show(this@ReadAndListenHomeActivity, idData!!)
            }
            finish()
        }
    }

    override fun initData() {
        super.initData()
        setUI()
    }

    private fun setUI() {
        LogUtils.dTag("测试数据", idData.toString())
        idData?.let {
            findViewById<TextView>(R.id.know_type_title).text = it.tpoLabel+" "+it.contentTitle
            findViewById<TextView>(R.id.rTitle).text = it.title
            // isEmpty covers both null and an empty string, so the topic view is hidden in either
            // case and otherwise keeps its default visibility.
            if (TextUtils.isEmpty(it.topic)) {
                findViewById<TextView>(R.id.tvTopic).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvTopic).text = it.topic
            }
            if (it.questionType == 38) {
                findViewById<TextView>(R.id.tvLittleTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvLittleTitle).text = it.contentTitle
                findViewById<TextView>(R.id.tvReadReset).text = "精听练习"
                findViewById<TextView>(R.id.tvReadReset).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvReadReset).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvLittleTitle).visibility = View.GONE
            // Difficulty 2 shows the hard icon, 3 the normal icon and 4 the easy icon. Any other
            // value leaves the layout's default image.
            when (it.difficulty) {
                2 -> {
                    findViewById<ImageView>(R.id.iv_difficulty).setImageResource(R.drawable.level_hard)
                }
                3 -> {
                    findViewById<ImageView>(R.id.iv_difficulty).setImageResource(R.drawable.level_normal)

                }
                4 -> {
                    findViewById<ImageView>(R.id.iv_difficulty).setImageResource(R.drawable.level_easy)
                }
                else -> {}
            }
        }
    }

    override fun showMockError() {

    }

    override fun showReadContent(data: PracticeReadData) {

    }

    override fun showMockExamContent(mockData: MockQuestionArticleResult) {

    }

    override fun showUseTime(timeSeconds: Long) {

    }

    override fun showResult(data: ReadPracticeHomeData) {
        // The reset button is changed here only for type 187, where it is shown as a redo button
        // when isBreak and hidden otherwise. Other types keep what setUI chose.
        if (data.isBreak){
            if (idData!!.questionType == 187){
                findViewById<TextView>(R.id.tvReadReset).text = "重新做题"
                findViewById<TextView>(R.id.tvReadReset).visibility = View.VISIBLE
            }
        }else{
            if (idData!!.questionType == 187){
                findViewById<TextView>(R.id.tvReadReset).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.tvReadStart).text = if (data.isBreak) "继续做题" else "开始做题"
        // Both branches clear flView first, so each result replaces the previous content. A null
        // or empty resultData gives the empty view, and a list of, say, two records gives a
        // PracticeRecordListView holding those two.
        if (data.resultData.isNullOrEmpty()){
            findViewById<FrameLayout>(R.id.flView).removeAllViews()
            // Inflating with a null parent means the root layout_ attributes of empty_result_view
            // are not applied when it is added.
            val inflate = LayoutInflater.from(this).inflate(R.layout.empty_result_view, null)
            findViewById<FrameLayout>(R.id.flView).addView(inflate)
        }else{
            findViewById<FrameLayout>(R.id.flView).removeAllViews()
            recordListView = PracticeRecordListView(this).apply {
                resultData = data.resultData!!
            }
            findViewById<FrameLayout>(R.id.flView).addView(recordListView)
        }
    }

    companion object {
        fun show(context: Context,idData: OrderPracticeBodyBean){
            val intent = Intent(context, ReadAndListenHomeActivity::class.java)
            // The key matches the one getArgs reads back.
            intent.putExtra("data",idData)
            context.startActivity(intent)
        }
    }
}
