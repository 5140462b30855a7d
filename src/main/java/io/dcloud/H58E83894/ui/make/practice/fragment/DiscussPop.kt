/*
 * Bottom XPopup with a text box for writing a discussion entry; submit passes the entered text to
 * the OnContentListener given in the constructor. The submit button is enabled only while the text
 * is non-empty, and this is checked after each edit. showPop builds the popup once, keeps the
 * returned view in show, and on later calls re-shows this same instance. The popup neither
 * dismisses itself nor clears its text on submit, so that is left to the listener.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import io.dcloud.H58E83894.R

class DiscussPop(context: Context, listener: OnContentListener) : BottomPopupView(context) {
    var etWrite: EditText? = null
    var tvCommit: TextView? = null
    var show: BasePopupView? = null
    var contentListener: OnContentListener? = null

    init {
        contentListener = listener
    }

    override fun initPopupContent() {
        super.initPopupContent()
        etWrite = findViewById<EditText>(R.id.et_write)
        tvCommit = findViewById<TextView>(R.id.tv_submit)
        etWrite?.requestFocus()
        etWrite?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Only changes are watched, so before the first edit the button keeps whatever
                // enabled state the layout gives it.
                tvCommit?.isEnabled = s.isNotEmpty()
            }
        })
        tvCommit?.setOnClickListener {
            contentListener?.onContent("${etWrite?.text}")
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_write_question_discuss_popup
    fun showPop() {
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(this)
                .show()
        }
    }

    interface OnContentListener {
        fun onContent(content: String)
    }
}
