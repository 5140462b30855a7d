/*
 * Shows the detailed results of one reading or listening practice record. The start intent
 * supplies flag, contentId and recordId. initData asks ReadDetailPresenter for the question ids
 * and the content. The showContent and showTabData callbacks then fill in the score header, the
 * original text and a ViewPager with one ReadAndListenDetailFragment per answer. A horizontal tab
 * list stays in step with the pager in both directions: tapping a tab moves the pager, and
 * changing the page moves the tab selection.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.ui.make.listen.ListenCanvasActivity
import io.dcloud.H58E83894.ui.make.practice.QuestionDiscussActivity
import io.dcloud.H58E83894.ui.make.practice.read.adapter.PracticeResultAdapterHorizontal
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadDetailConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadDetailPresenter
import io.dcloud.H58E83894.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_practice_detail_read_listen.*

/**
 * 阅读/听力查看详情
 */
class ReadAndListenDetailActivity : BaseActivity(), ReadDetailConstruct.View {

    override fun initView() {
        super.initView()
        // Only one of the two buttons is shown: with flag 38 (also the default when the extra is
        // missing) the listening-details button stays and the original-text toggle is hidden; with
        // any other flag it is the other way round.
        if (flag != 38) {
            tvToListenDetails.visibility = View.GONE
        } else {
            tvSeeOrginOrQuestion.visibility = View.GONE
        }

        tvDiscuss.setOnClickListener {
            QuestionDiscussActivity.show(this, contentId, titleText)
        }
        tvReset.setOnClickListener {
            // Redo opens the practice home screen with this content's id, type and title, then
            // closes this result screen.
            var bean = OrderPracticeBodyBean()
            bean.setId(contentId.toLong())
            bean.setQuestionType(flag)
            bean.setTitle(titleText)
            ReadAndListenHomeActivity.show(this, bean)
            finishWithAnim()
        }
        tvToListenDetails.setOnClickListener {
            ListenCanvasActivity.start(this, contentId.toString(), titleText, 2)
            finishWithAnim()
        }
        // 查看原文/切换试题
        tvSeeOrginOrQuestion.setOnClickListener {
            // The button's own label holds the toggle state. "查看原文" swaps the pager for the
            // original text and hides redo; the other label swaps them back.
            if (tvSeeOrginOrQuestion.text == "查看原文") {
                viewPager.visibility = View.GONE
                sc_show_orgin_txt.visibility = View.VISIBLE
                tvSwitch.visibility = View.VISIBLE
                tvSeeOrginOrQuestion.text = "查看解析"
                tvReset.visibility = View.GONE
            } else {
                viewPager.visibility = View.VISIBLE
                sc_show_orgin_txt.visibility = View.GONE
                tvSwitch.visibility = View.GONE
                tvSeeOrginOrQuestion.text = "查看原文"
                tvReset.visibility = View.VISIBLE
            }

        }

        tvSwitch.setOnClickListener {
            // isShowCn and the button's selected state are flipped together, so the Chinese
            // translation is shown only while the button looks selected.
            if (isShowCn) {
                isShowCn = false
                tvSwitch.isSelected = false
                tv_orgin_txt_cn.visibility = View.GONE
            } else {
                isShowCn = true

                tvSwitch.isSelected = true
                tv_orgin_txt_cn.visibility = View.VISIBLE
            }
        }

        tv_orgin_txt_cn.showDarkModel()
        tv_orgin_txt.showDarkModel()
    }

    var isShowCn = false
    // contentId and recordId default to 0 when the extra is missing, and all three values are read
    // from the intent on first access.
    val contentId by lazy {
        intent.getIntExtra("contentId", 0)
    }

    val recordId by lazy {
        intent.getIntExtra("recordId", 0)
    }

    val flag by lazy {
        intent.getIntExtra("flag", 38)
    }

    val tabAdapter by lazyOf(PracticeResultAdapterHorizontal())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_detail_read_listen)
    }

    override fun initData() {
        super.initData()
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvList.layoutManager = layoutManager
        rvList.adapter = tabAdapter
        setPresenter(presenter)

        // Both requests use recordId. Their results come back through the View callbacks below,
        // not as return values.
        presenter.getQuestionIds(recordId)
        presenter.getContent(flag, contentId, recordId)
        // Setting the pager item also fires onPageSelected, which calls setSelectTabIndex again
        // with the same position.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
                viewPager.setCurrentItem(position, true)
                tabAdapter.selectIndex = position
            }
    }

    val presenter by lazyOf(ReadDetailPresenter())

    var titleText = ""
    // titleText is kept so that the discuss, redo and listen buttons can pass it on later. Until
    // this runs it is empty.
    override fun showContent(data: PracticeReadData) {

        // Builds a two-size score such as "3/5": the correct count is set at 28dp and "/" plus the
        // total at 20dp.
        val spannableBuilder = SpanUtils.with(tvDoNum)
            .append("${data.doStatistics.correctNum}")
            .setFontSize(SizeUtils.dp2px(28f))
            .append("/${data.doStatistics.allNum}")
            .setFontSize(SizeUtils.dp2px(20f))

        titleText = data.title
        title_content.text = titleText
        tv_orgin_title.text = data.title
        // The original text and its translation are filled in only for non-38 flags with non-empty
        // readContent; otherwise they keep the layout's contents.
        if (flag != 38 && !TextUtils.isEmpty(data.readContent)) {
            tv_orgin_txt.setText(data.readContent)
            tv_orgin_txt_cn.setText(data.readContentCn)
        }

        tvDoNum.text = spannableBuilder.create()
        // useTime is multiplied by 1000 before formatting, so 90 becomes 90000.
        tvDoUseTime.text = TimeUtils.getMicSecondsFotmat((data.doStatistics.useTime) * 1000)
        title_content.text = titleText
    }

    override fun showQuestion(data: PracticeReadQuestionData) {
    }

    override fun showTabData(data: List<X2UserAnswer>) {
        tabAdapter.setNewData(data)
        tabAdapter.selectIndex = 0
        val titles = ArrayList<String>()
        val fragList = ArrayList<ReadAndListenDetailFragment>()
        // Each answer gets a fragment built from the screen's flag and that answer's own contentId
        // and recordId. Its tab title is the contentId as text.
        data.forEach {
            fragList.add(
                ReadAndListenDetailFragment.instance(
                    flag,
                    it.contentId,
                    it.recordId
                )
            )
            titles.add("${it.contentId}")
        }
        // The limit equals the page count, so every page stays alive while the user swipes. With
        // an empty list ViewPager raises the limit of 0 to its minimum of 1.
        viewPager.offscreenPageLimit = fragList.size
        viewPager.setAdapter(object : TabPagerAdapter(supportFragmentManager, titles) {
            override fun getItem(position: Int): Fragment {
                return fragList[position]
            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setSelectTabIndex(position)
            }
        })
    }

    fun setSelectTabIndex(index: Int) {
        tabAdapter.selectIndex = index
        // The scroll is posted so it runs after the pending adapter and layout work, which keeps
        // the selected tab in view.
        rvList.post {
            rvList.scrollToPosition(index)
        }
    }

    companion object {
        /**
         * The int ids go in as the "contentId" and "recordId" extras that the lazy fields read.
         */
        fun show(flag: Int, context: Context, contentId: Int, recordId: Int) {
            val intent = Intent(context, ReadAndListenDetailActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("recordId", recordId)
            intent.putExtra("flag", flag)
            context.startActivity(intent)

        }

        /**
         * The mock result's passage id and record id stand for contentId and recordId, as in
         * PracticeReadIndexActivity.
         */
        fun show(flag: Int, context: Context, data: StartMockResult) {
            val intent = Intent(context, ReadAndListenDetailActivity::class.java)
            // Unlike the other overload, this one also puts the whole mock result in the "data"
            // extra.
            intent.putExtra("data", data)
            intent.putExtra("contentId", data.pid.toInt())
            intent.putExtra("recordId", data.recordId.toInt())
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }
}
