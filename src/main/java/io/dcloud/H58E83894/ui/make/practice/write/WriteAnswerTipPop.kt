/*
 * Shows a centered popup warning that the essay is below a minimum word count, with one button
 * that closes it. The minimum defaults to 300 and can be changed with setLimitWord. Back press and
 * outside touch do not close the popup.
 */
package io.dcloud.H58E83894.ui.make.practice.write

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import io.dcloud.H58E83894.R

class WriteAnswerTipPop(context: Context) : CenterPopupView(context) {
    private var limitNum =300
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tvMiss).setOnClickListener {
            dismiss()
        }
        val tvTipContent = findViewById<TextView>(R.id.tvTipContent)
        // This writes the message from the stored limit, so a value set before the content is
        // built still appears.
        tvTipContent?.text ="考试至少要求${limitNum}字，你没有达到考试要求字数，建议继续完善作文"
    }
    fun setLimitWord(num:Int){
        limitNum = num
        // The safe call skips the update when the label is not found; initPopupContent then writes
        // the stored number later.
        val tvTipContent = findViewById<TextView>(R.id.tvTipContent)
        tvTipContent?.text ="考试至少要求${limitNum}字，你没有达到考试要求字数，建议继续完善作文"
    }

    fun showPop() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_write_tip
    }
}
