/*
 * Shows the review of one answered reading or listening question. The arguments pick the question,
 * and ReadDetailPresenter is asked for it. Its showQuestion callback fills the title, the correct
 * answer and the user answer, then builds a question widget inside ll_dd_question_body. The flag
 * argument chooses between the two builders, addQuestionUI and addListenQuestionUI, and each of
 * them maps questionType to a drag, multi-select or single-select layout. A NetParingFragment for
 * the same contentId is placed in the netParaFragment container as a child fragment, and instance
 * is the way to build the fragment so the three argument keys exist.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseCoreFragment
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.ui.make.practice.fragment.NetParingFragment
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadDetailConstruct
import io.dcloud.H58E83894.ui.make.practice.read.mvp.ReadDetailPresenter
import io.dcloud.H58E83894.utils.web.HtmlParser
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureDragLayout
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureMutilSelectLayout
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout
import kotlin.collections.listOf

class ReadAndListenDetailFragment : BaseCoreFragment(), ReadDetailConstruct.View {
    /**
     * Each argument is read lazily from the Bundle. getInt gives 0 for a missing key, but the
     * value is null when no Bundle was set, and the !! uses in onCreateFragment then throw.
     */
    val flag by lazy { arguments?.getInt("flag", 0) }
    val contentId by lazy { arguments?.getInt("contentId", 0) }
    val recordId by lazy { arguments?.getInt("recordId", 0) }
    val presenter by lazyOf(ReadDetailPresenter())
    var viewSingle: MeasureSingleSelectLayout? = null
    var viewDrag: MeasureDragLayout?= null
    var viewMulti: MeasureMutilSelectLayout?= null
    override fun onCreateFragment(arguments: Bundle?) {
        setContentView(R.layout.frag_practice_read_listen_detail)
        setPresenter(presenter)
        // This only requests the question. The views are filled in showQuestion, which needs the
        // fragment view to exist because it uses requireView.
        presenter.getQuestion(flag!!, contentId!!, recordId!!)
        val transaction = childFragmentManager.beginTransaction()
        LogUtils.dTag("解析llQuestionParent", contentId)
        // contentId is passed with true to NetParingFragment, which is added through
        // childFragmentManager so it belongs to this fragment.
        transaction.add(R.id.netParaFragment, NetParingFragment.getInstance(contentId!!, true)).commit()
    }

    override fun showQuestion(data: PracticeReadQuestionData) {
        requireView().findViewById<TextView>(R.id.tvDetailQuestionTitle).text = HtmlParser.fromHtml(data.questionTitle)
        requireView().findViewById<TextView>(R.id.tvCorrectAnswer).text = data.answer
        requireView().findViewById<TextView>(R.id.tvUserAnswer).text = data.userAnswer
        requireView().findViewById<TextView>(R.id.tvUserAnswer).setTextColor(
            if (TextUtils.equals(data.answer, data.userAnswer)) {
                resources.getColor(R.color.color_green)
            } else {
                resources.getColor(R.color.color_red)
            }
        )
        // Flag 38 takes the listening layout builder, and every other flag, including the default
        // 0, takes addQuestionUI.
        if (flag != 38) {
            addQuestionUI(data)
        } else {
            addListenQuestionUI(data)
        }
    }

    // 精听题目展示
    fun addListenQuestionUI(data: PracticeReadQuestionData) {
        when (data.questionType) {
            in listOf(2) -> {
                // Clearing first means a repeated showQuestion replaces the previous widget
                // instead of stacking a second one.
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).removeAllViews()
                viewDrag = MeasureDragLayout(context).apply {
                    setData(data.option)
                }
                viewDrag?.setFragmentManager(childFragmentManager)
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).addView(viewDrag)
            }

            in listOf(3) -> {
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).removeAllViews()
                viewMulti = MeasureMutilSelectLayout(context).apply {
                    // Here fillAnswer receives the correct answer before the user answer plus an
                    // extra true, and it runs before setData. The multi-select branch in
                    // addQuestionUI omits that last argument.
                    fillAnswer(true, data.answer, data.userAnswer,true)
                }
                viewMulti?.setData(data.option)
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).addView(viewMulti)
            }

            else -> {
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).removeAllViews()
                viewSingle = MeasureSingleSelectLayout(context).apply {
                    setData(data.option)
                }
                // The single-select layout gets the user answer first and the correct answer
                // second, after setData has filled its options.
                viewSingle?.fillAnswer(true, data.userAnswer, data.answer)
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).addView(viewSingle)
            }
        }
    }

    // 精读题目展示
    fun addQuestionUI(data: PracticeReadQuestionData) {
        when (data.questionType) {
            in listOf(4,7) -> {
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).removeAllViews()
                viewDrag = MeasureDragLayout(context).apply {
                    setData(data.option)
                }
                viewDrag?.setFragmentManager(childFragmentManager)
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).addView(viewDrag)
            }

            in listOf(5) -> {
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).removeAllViews()
                viewMulti = MeasureMutilSelectLayout(context).apply {
                    fillAnswer(true, data.answer, data.userAnswer)
                }
                viewMulti?.setData(data.option)
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).addView(viewMulti)
            }

            else -> {
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).removeAllViews()
                viewSingle = MeasureSingleSelectLayout(context).apply {
                    setData(data.option)
                }
                viewSingle?.fillAnswer(true, data.userAnswer, data.answer)
                requireView().findViewById<LinearLayout>(R.id.ll_dd_question_body).addView(viewSingle)
            }
        }
    }

    override fun showContent(data: PracticeReadData) {
        TODO("not implemented")
    }

    override fun showTabData(data: List<X2UserAnswer>) {

    }

    companion object {
        /**
         * The questionId parameter is stored under the "contentId" key, which is the key the lazy
         * contentId property reads.
         */
        fun instance(flag: Int, questionId: Int, recordId: Int): ReadAndListenDetailFragment {
            val bundle = Bundle()
            bundle.putInt("flag", flag)
            bundle.putInt("contentId", questionId)
            bundle.putInt("recordId", recordId)
            val fragment = ReadAndListenDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
