/*
 * Shows a bottom popup with three choices when leaving the writing screen. "Keep" only closes it.
 * "Save" calls onSave and then closes it. "Quit" calls onQuite and leaves the popup open, so the
 * listener decides what happens next. showPop turns off closing by back press and by outside
 * touch, so only these buttons can close it.
 */
package io.dcloud.H58E83894.ui.make.practice.write

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import io.dcloud.H58E83894.R

class WriteAnswerQuiteTipPop(context: Context) : BottomPopupView(context) {
    interface OnWriteQuiteListener{
        fun onQuite()
        fun onSave()
    }
    /**
     * When no listener is set, Save and Quit run without any callback.
     */
    var onWriteQuiteListener:OnWriteQuiteListener?=null

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tvKeep).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvQuiteSave).setOnClickListener {
            onWriteQuiteListener?.onSave()
                dismiss()
        }
        findViewById<TextView>(R.id.tvQuite).setOnClickListener {
            onWriteQuiteListener?.onQuite()
        }
    }

    fun showPop() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_write_quite
    }
}
