/*
 * Shows a writing question above an editor for the answer, with a live word count below. The
 * question must be passed to setQuestionTxt before the view is created, because onViewCreated
 * reads questionTxt once to fill the label, and later calls do not refresh it. Each edit first
 * goes through EditeTextLimitEnglishHepler.setLimit, then the counter is hidden or updated.
 * setLastDeftData puts saved text into the editor only after the view exists.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseFragment
import io.dcloud.H58E83894.ui.make.practice.write.EditeTextLimitEnglishHepler
import io.dcloud.H58E83894.utils.HtmlUtil

class WriteWriteAnswerFragment : BaseFragment() {
    /**
     * The text the editor holds now, read at each access. Reading it before the view exists throws
     * on getView()!!.
     */
    val answerContent: String get() = getView()!!.findViewById<EditText>(R.id.et_content).text.toString()

    private var questionTxt: String = ""

    fun getQuestionTxt(): String {
        return questionTxt
    }

    fun setQuestionTxt(questionTxt: String) {
        this.questionTxt = questionTxt
    }

    override fun onCreateViewInit(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_write_write_answer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // HTML tags are removed from the question before it is shown, under a fixed "Question:"
        // heading.
        getView()!!.findViewById<TextView>(R.id.tvWriteQuestion).text = "Question:\n" + HtmlUtil.delHtmlTag(questionTxt)
        getView()!!.findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable) {
                //限制英文字符
                EditeTextLimitEnglishHepler.setLimit(p0)
                // INVISIBLE rather than GONE keeps the counter's space in the layout, so the
                // editor does not shift when the first character is typed.
                if (p0.isEmpty()) {
                    getView()!!.findViewById<TextView>(R.id.tv_text_count).visibility = View.INVISIBLE

                } else {
                    getView()!!.findViewById<TextView>(R.id.tv_text_count).visibility = View.VISIBLE
                    // Counts words separated by any run of whitespace, line breaks included;
                    // empty entries are not counted.
                    var words = p0.split(Regex("\\s+")).filter { it.isNotEmpty() }
                    getView()!!.findViewById<TextView>(R.id.tv_text_count).text = "共${words.size}字"
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }
        })

    }
    /**
     * When the view does not exist yet, the safe call makes this do nothing. Otherwise setText
     * fires the watcher above, so the counter matches the restored text.
     */
    fun setLastDeftData(deftContent:String){
        val et = view?.findViewById<EditText>(R.id.et_content)
        et?.setText(deftContent)
    }
}
