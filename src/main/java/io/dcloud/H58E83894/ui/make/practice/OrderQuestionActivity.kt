/*
 * Hosts a filterable list of ordered questions for one question type taken from the launching
 * intent. The list view is created lazily, so it is built with the intent's type once initData has
 * read it and adds it to the container. onResume refreshes the list only after it has been
 * attached. The header tip pairs an inline icon with localized text.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.ui.make.practice.hleper.PracticePermissionHelper
import io.dcloud.H58E83894.weiget.CenterAlignImageSpan
import io.dcloud.H58E83894.weiget.orderfilterview.OrderQuestionFilterView

class OrderQuestionActivity : BaseActivity() {

    /**
     * 38 is kept when the intent has no QuestionType extra.
     */
    private var questionType = 38

    /**
     * The first access is the addView in initData, which comes after questionType is read, so the
     * constructor sees the intent value.
     */
    val orderListView by lazy {
        OrderQuestionFilterView(this, questionType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_question)
        PracticePermissionHelper.showPracticePermission(this, supportFragmentManager)
    }

    override fun initData() {
        super.initData()
        questionType = intent.getIntExtra(
            "QuestionType", questionType
        )

        LogUtils.dTag("OrderQuestionActivity", questionType)
        val drawable = ContextCompat.getDrawable(this, R.drawable.listen_advice)!!
        // An ImageSpan drawable needs bounds set, otherwise it draws with zero size. Its intrinsic
        // minimum size is used here.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // The placeholder text is covered by the centered image span, and toDBC turns full-width
        // characters in the tip into half-width ones.
        findViewById<TextView>(R.id.tv_practice_suggest).text = SpanUtils()
            .append("图片")
            .setSpans(CenterAlignImageSpan(drawable))
            .append(StringUtils.toDBC(getString(R.string.str_topic_tip)))
            .create()

        // There is only one lazy list view, and a View may have only one parent. Clearing the
        // container first lets initData re-add the same instance without an IllegalStateException.
        findViewById<FrameLayout>(R.id.container).removeAllViews()
        findViewById<FrameLayout>(R.id.container).addView(orderListView)
    }

    override fun onResume() {
        super.onResume()
        // 列表视图已添加后才刷新数据
        if (findViewById<FrameLayout>(R.id.container).childCount!=0){
            orderListView.refreshData()
        }
    }

    companion object {
        fun show(context: Context, type: Int) {
            val intent = Intent(context, OrderQuestionActivity::class.java)
            intent.putExtra("QuestionType", type)
            context.startActivity(intent)
        }
    }


}
