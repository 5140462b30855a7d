/*
 * Shows one reading question in this fragment's layout, from either practice data (setUIData) or
 * mock-exam data (setMockUIData): a title, a subtitle, an optional hint ending in an orange
 * diamond, and a choice view. Type codes 0, 1, 2, 3, 6 and 9 build a single-select layout, and 4,
 * 5 and 7 build a multi-select layout. Any other code adds no choice view. getAnswer and
 * getMockAnswer read the answer back from whichever view the same mapping chose. setNextBottonView
 * must be called before either setter, because the button is handed to the choice view when that
 * view is built.
 */
package io.dcloud.H58E83894.ui.make.practice.read.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseCoreFragment
import io.dcloud.H58E83894.data.make.practice.MockExamResultData
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.utils.web.HtmlParser
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout
import io.dcloud.H58E83894.weiget.measurelayout.questionview.PracticeMutliSelectLayout

/**
 * 朗读的答疑信息
 */
class ReadQuestionFragment : BaseCoreFragment() {
    /**
     * Practice source, set by setUIData and read by setUI, addQuestionUI and getAnswer.
     */
    var data: PracticeReadQuestionData? = null
    /**
     * Mock source, set by setMockUIData and read by setMockUI, addMockQuestionUI and
     * getMockAnswer.
     */
    var mockData :MockQuestionDetailResult? = null
    /**
     * Not cleared when a multi-select question is built later, so both getters pick the view by
     * type code, not by which field is non-null.
     */
    var viewSingle: MeasureSingleSelectLayout? = null
    var viewMulti: PracticeMutliSelectLayout? = null
    /**
     * Stays null until setNextBottonView is called, and is passed to each choice view as it is
     * built.
     */
    private var nextButton: TextView? = null

    fun setUIData(data: PracticeReadQuestionData) {
        this.data = data
        setUI()
    }
    fun setMockUIData(mockData :MockQuestionDetailResult) {
        this.mockData = mockData
        setMockUI()
    }

    private fun setMockUI() {
        mockData?.let {
            val resources = context?.resources
            // Every view lookup is force-unwrapped, so this must run after the layout from
            // onCreateFragment exists.
            view?.findViewById<TextView>(R.id.tvQuestionTitle)!!
                .setText(HtmlParser.fromHtml(it.question.question).toString())
            view?.findViewById<TextView>(R.id.tvQuestionTitleSub)!!
                .setText(it.question.content)
            if (it.question.hint.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.tvQuestionHint)!!.visibility = View.VISIBLE
                // The last two characters of the hint are replaced by an orange " ◆". For example,
                // "Para 2XY" (8 chars) becomes "Para 2" plus the diamond.
                SpanUtils.with(view?.findViewById(R.id.tvQuestionHint))
                    .append(it.question.hint.substring(0, it.question.hint.length - 2))
                    .append(" ◆").setForegroundColor(resources!!.getColor(R.color.font_orange_mark))
                    .create()
            } else {
                view?.findViewById<TextView>(R.id.tvQuestionHint)!!.visibility = View.GONE
            }
            // A null or empty type code falls back to 1, which is single-select. A non-numeric
            // code makes toInt throw.
            if (mockData!!.question.questionType.isNullOrEmpty()){
                addMockQuestionUI(1,mockData!!.myAnswer)
            }else{
                addMockQuestionUI(mockData!!.question.questionType.toInt(),mockData!!.myAnswer)
            }
        }
    }

    /**
     * Uses the same type mapping as setMockUI. Returns null for unmapped codes or when no choice
     * view has been built.
     */
    fun getMockAnswer(): String? {
        if (mockData!!.question.questionType.isNullOrEmpty()){
            return viewSingle?.getAnswer()
        }else{
            when (mockData!!.question.questionType.toInt()) {
                0, 1, 2, 3, 6, 9 -> {
                    return viewSingle?.getAnswer()
                }
                5, 4, 7 -> {
                    return viewMulti?.getAnswer()
                }
                else -> {
                }
            }
        }
        return null
    }
    fun addMockQuestionUI(type: Int, answer: MockExamResultData.MyAnswer?) {
        // Clearing the parent first keeps only one choice view in it when a question is shown
        // again.
        if (listOf(0, 1, 2, 3, 6, 9).contains(type)) {
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.removeAllViews()
            viewSingle = MeasureSingleSelectLayout(context)
            viewSingle?.setData(this.mockData!!.question.questionSelect)
            if (answer != null) {
                viewSingle?.fillAnswer(false, answer.answer,"")
            }
            viewSingle?.setViewClickAble(nextButton)
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.addView(viewSingle)
        } else if (listOf(4, 5, 7).contains(type)) {
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.removeAllViews()
            viewMulti = PracticeMutliSelectLayout(context)
            // The multi-select view also receives the correct answer along with the options.
            viewMulti?.setData(this.mockData!!.question.questionSelect,this.mockData!!.question.answer)
            if (answer != null) {
                viewMulti?.fillAnswer(false, answer.answer)
            }
            viewMulti?.setCommitVisible(nextButton)
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.addView(viewMulti)
        }

    }

    /**
     * Inflates the layout that holds every id looked up in this class.
     */
    override fun onCreateFragment(arguments: Bundle?) {
        setContentView(R.layout.frag_read_question)
    }

    private fun setUI() {
        data?.let {
            val resources = context?.resources
            view?.findViewById<TextView>(R.id.tvQuestionTitle)!!
                .setText(HtmlParser.fromHtml(it.questionTitle))
            view?.findViewById<TextView>(R.id.tvQuestionTitleSub)!!
                .setText(it.questionSubTitle)
            // Here the choice view is built before the hint is set, while setMockUI builds it
            // last.
            addQuestionUI(it.questionType)
            if (it.positionTip.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.tvQuestionHint)!!.visibility = View.VISIBLE
                // Every "♦" is removed from the tip, then an orange "◆ " is appended at the end.
                SpanUtils.with(view?.findViewById(R.id.tvQuestionHint))
                    .append(it.positionTip.replace("♦", ""))
                    .append("◆ ").setForegroundColor(resources!!.getColor(R.color.font_orange_mark))
                    .create()
            } else {
                view?.findViewById<TextView>(R.id.tvQuestionHint)!!.visibility = View.GONE
            }
        }
    }

     fun addQuestionUI(type: Int) {
        if (listOf(0, 1, 2, 3, 6, 9).contains(type)) {
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.removeAllViews()
            viewSingle = MeasureSingleSelectLayout(context)
            viewSingle?.setData(this.data?.option)
            // The single-select view gets both the user's answer and the correct one. The
            // multi-select branch below pre-fills no user answer.
            viewSingle?.fillAnswer(false, this.data?.userAnswer, this.data?.answer)
            viewSingle?.setViewClickAble(nextButton)
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.addView(viewSingle)
        } else if (listOf(4, 5, 7).contains(type)) {
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.removeAllViews()
            viewMulti = PracticeMutliSelectLayout(context)
            viewMulti?.setData(this.data?.option, this.data?.answer)
            viewMulti?.setCommitVisible(nextButton)
            view?.findViewById<LinearLayout>(R.id.llQuestionParent)!!.addView(viewMulti)
        }

    }

    fun setNextBottonView(nextButton: TextView) {
        this.nextButton = nextButton
    }

    /**
     * Returns null when data was never set or when its type code is unmapped.
     */
    fun getAnswer(): String? {
        when (data?.questionType) {
            0, 1, 2, 3, 6, 9 -> {
                return viewSingle?.getAnswer()
            }
            5, 4, 7 -> {
                return viewMulti?.getAnswer()
            }
            else -> {
            }
        }
        return null
    }


}
