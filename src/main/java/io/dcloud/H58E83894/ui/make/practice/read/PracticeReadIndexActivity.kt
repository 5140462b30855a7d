/*
 * Shows a reading passage before its questions, in practice or mock-exam mode as chosen by the
 * onLine extra. getArgs reads the mode and content id from the intent. onCreate asks
 * ReadHomePresenter for matching content, and the presenter answers through showReadContent or
 * showMockExamContent. Each of these fills two text panes and starts the timer. The switch picks
 * which pane is visible, and commit hands the loaded data to PracticeReadActivity and closes this
 * screen. Until content arrives, commit does nothing.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.LogUtils

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.ReadPracticeHomeData
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadHomeConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadHomePresenter
import io.dcloud.H58E83894.utils.TimeUtils
import io.dcloud.H58E83894.utils.web.HtmlParser
import kotlinx.android.synthetic.main.activity_read_page.*

import java.io.Serializable

class PracticeReadIndexActivity : BaseActivity(), ReadHomeConstruct.View {
    override fun showMockError() {
    }

    var orderPersenter: ReadHomePresenter? = null
    var keepId:Int = 0
    var idData: OrderPracticeBodyBean? = null
    var data: PracticeReadData?=null
    var articleData: MockQuestionArticleResult?=null
    var mockData: StartMockResult?=null
    var title:String = ""
    var contentId: Long=0
    var isOnline:Boolean = false   //是否是模考
    /**
     * Elapsed seconds from the presenter's timer; they are passed on to PracticeReadActivity in
     * practice mode.
     */
    var useTime:Int = 0
    /**
     * Mock mode needs a mockData extra with a non-null pid. Practice mode needs idData with a
     * non-null id and title, or the casts and !! throw.
     */
    override fun getArgs() {
        super.getArgs()
        isOnline =  intent.getBooleanExtra("onLine",false)
        if(isOnline){
            mockData = intent.getSerializableExtra("mockData") as StartMockResult
            contentId = mockData!!.pid!!.toLong()
            title = if(TextUtils.isEmpty(mockData?.questionTitle)) "" else mockData?.questionTitle!!
        }else{
            idData = intent.getSerializableExtra("idData") as OrderPracticeBodyBean
            contentId = idData!!.id!!
            title = idData?.title!!
        }
        keepId = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_page)

        orderPersenter = ReadHomePresenter()
        setPresenter(orderPersenter)
        if(isOnline){
            // Mock content is requested by the id as a string, practice content by the id narrowed
            // to Int.
            orderPersenter!!.getMockReadQuestion(contentId.toString())
        }else{
            orderPersenter!!.getReadQuestion(contentId.toInt())
        }
    }

    override fun initView() {
        super.initView()

        // A selected switch shows the cnPage pane; each tap shows one pane and hides the other.
        tvSwitch.setOnClickListener {
            tvSwitch.setSelected(!tvSwitch.isSelected())
            if(tvSwitch.isSelected()){
                cnPage.setVisibility(View.VISIBLE)
                tvPage.setVisibility(View.GONE)
            }else{
                cnPage.setVisibility(View.GONE)
                tvPage.setVisibility(View.VISIBLE)
            }
        }

        tvCommit.setOnClickListener{
            if(isOnline){
                if(articleData!=null){
                    PracticeReadActivity.show(this,mockData!!,articleData!!)
                    finish()
                }
            }else{
              if(  data!=null){
                  showLoading()
                  // The record id comes from history, so the reader can resume an earlier attempt
                  // at this content.
                  data!!.recordId = PracticeDataHelper.getRecordIdInHistory(data!!.contentId)
                  LogUtils.dTag("测试测试", data!!.toString())
                  val lastQuestionId =
                      PracticeDataHelper.getLastQuestionId(data!!.contentId, data!!.recordId)

                  // Starts at the question after the last one answered, clamped to the last index.
                  // For ids [5, 8, 9] and last id 8 the start is index 2; for last id 9 it stays
                  // 2. If no id matches, the start index is left unchanged.
                  for ((index, item) in data!!.ids.withIndex()) {
                      if (item != null && item == lastQuestionId) {
                          data!!.setStartQuestionIndex(if (index >= data!!.ids.size - 1) data!!.ids.size - 1 else index + 1)
                          break
                      }
                  }
                  hideLoading()
                  // idData must carry a non-null questionType here.
                  PracticeReadActivity.show(this,data!!,useTime,idData?.questionType!!)
                  finish()

              }
            }

        }

    }

    override fun initData() {
        super.initData()

    }

    /**
     * Practice callback. Keeping data enables commit in practice mode, and the timer starts only
     * once the passage is shown.
     */
    override fun showReadContent(data: PracticeReadData) {
        tvPage.text = HtmlParser.fromHtml(data.readContent)
        cnPage.text = HtmlParser.fromHtml(data.readContentCn)
        this.data =data
        orderPersenter?.startTime()
    }

    override fun showUseTime(timeSeconds: Long) {
        useTime = timeSeconds.toInt()
        // The formatter takes milliseconds, so 75 seconds is passed as 75000.
        title_time.text = TimeUtils.getMicSecondsFotmat(useTime*1000)
    }

    /**
     * Mock callback: tvPage gets the question and cnPage the article, and storing articleData
     * enables commit in mock mode.
     */
    override fun showMockExamContent(articleData: MockQuestionArticleResult) {

        tvPage.text = HtmlParser.fromHtml(articleData.question)
        cnPage.text = HtmlParser.fromHtml(articleData.article)
        this.articleData =articleData
        orderPersenter?.startTime()
    }

    override fun showResult(data: ReadPracticeHomeData) {
    }

    companion object {
        fun show(context: Context, idData: OrderPracticeBodyBean) {
            val intent = Intent(context, PracticeReadIndexActivity::class.java)
            // Without the onLine extra, getArgs falls back to practice mode.
            intent.putExtra("idData", idData as Serializable)
            context.startActivity(intent)
        }

        fun show(context: Context, mockData: StartMockResult) {
            val intent = Intent(context, PracticeReadIndexActivity::class.java)
            intent.putExtra("mockData", mockData as Serializable)
            intent.putExtra("onLine", true)
            context.startActivity(intent)
        }
    }
}
