/*
 * Renders one practice question inside a RelativeLayout by inflating frag_read_question into
 * itself. It shows an HTML-parsed title and, inside llQuestionParent, either a multi-select or a
 * single-select option layout. Call setNextBottonView before setUIData, because the option layout
 * receives nextButton when it is built. setUIData builds the options and then hides them until
 * showOptionView(true) is called. getAnswer reads from whichever layout matches the current
 * question type.
 */
package io.dcloud.H58E83894.ui.make.practice.listen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.utils.web.HtmlParser
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout
import io.dcloud.H58E83894.weiget.measurelayout.questionview.PracticeMutliSelectLayout

class ListenQuestionView : RelativeLayout {
    var tvQuestionTitle: TextView? = null
    var llQuestionParent: LinearLayout? = null
    var viewMulti: PracticeMutliSelectLayout? = null
    var viewSingle: MeasureSingleSelectLayout? = null
    /**
     * The question currently shown; its questionType decides both which layout is built and which
     * one getAnswer reads.
     */
    var data: PracticeReadQuestionData? = null
    private var nextButton: TextView? = null
    var fragmentManager: FragmentManager? = null
    var mockData: MockQuestionDetailResult? = null

    /**
     * All three constructors inflate the same layout with this as the root and look up the same
     * two views, so any change must be made in all of them.
     */
    constructor(context: Context?) : super(context) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.frag_read_question, this)
        tvQuestionTitle = inflate.findViewById(R.id.tv_question_title)
        llQuestionParent = inflate.findViewById(R.id.ll_question_parent)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.frag_read_question, this)
        tvQuestionTitle = inflate.findViewById(R.id.tv_question_title)
        llQuestionParent = inflate.findViewById(R.id.ll_question_parent)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.frag_read_question, this)
        tvQuestionTitle = inflate.findViewById(R.id.tv_question_title)
        llQuestionParent = inflate.findViewById(R.id.ll_question_parent)
    }


    fun setUIData(data: PracticeReadQuestionData) {
        this.data = data
        setUI()
        // Options start hidden after every rebuild, even if they were visible for the previous
        // question.
        showOptionView(false)
    }

    fun showOptionView(isShow: Boolean) {
        if (isShow) {
            llQuestionParent?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the option area keeps its space while hidden.
            llQuestionParent?.visibility = View.INVISIBLE
        }
    }

    private fun setUI() {
        data?.also {
            tvQuestionTitle?.text = HtmlParser.fromHtml(it.questionTitle)
            addQuestionUI(it.questionType)
        }
    }

    private fun addQuestionUI(type: Int) {
        // Types 2 and 3 get the multi-select layout, and any other type (for example 1) gets
        // single-select. Clearing first stops repeated setUIData calls from stacking layouts.
        if (type in (listOf(2, 3))) {
            llQuestionParent?.removeAllViews()
            viewMulti = PracticeMutliSelectLayout(context)
            viewMulti!!.setData(data?.option, data?.answer)
            viewMulti?.setCommitVisible(nextButton)
            llQuestionParent?.addView(viewMulti)
        } else {
            llQuestionParent?.removeAllViews()
            viewSingle = MeasureSingleSelectLayout(context)
            viewSingle!!.setData(data?.option)
            viewSingle?.fillAnswer(false, data?.userAnswer, data?.answer)
            // nextButton is null here if setNextBottonView has not been called yet.
            viewSingle?.setViewClickAble(nextButton)
            llQuestionParent?.addView(viewSingle)
        }
    }

    fun setNextBottonView(nextButton: TextView) {
        this.nextButton = nextButton
    }

    fun getAnswer(): String? {
        // Uses the same type rule as addQuestionUI. An old layout from an earlier question of the
        // other type may still be referenced, but it is never read. If data is null, the type is
        // null, so the single-select branch runs and can return null.
        if (data?.questionType in (listOf(2, 3))) {
            // 多选答案
            return viewMulti?.answer
        } else {
            // 单选答案
            return viewSingle?.answer
        }
    }


}
