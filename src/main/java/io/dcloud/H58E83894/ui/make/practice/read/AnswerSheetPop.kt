/*
 * Shows an answer sheet as a screen-wide, part-shadow popup anchored to a view, with the entries
 * in a five-column grid. Callers fill it with showData and open it with showPop. The first showPop
 * builds the popup through XPopup and keeps the returned handle, and later calls reuse that
 * handle. Tapping an entry passes the item and its position to itemClick, then dismisses the
 * popup. showOrDismissListener is told when the popup opens and when it closes.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.data.make.practice.read.AnswerSheetData
import io.dcloud.H58E83894.ui.make.practice.read.adapter.AnswerSheetAdapter
import kotlinx.android.synthetic.main.pop_layout_answer_sheet.view.*

/**
 * 答题卡
 */
class AnswerSheetPop(context: Context) : PartShadowPopupView(context) {
    private val adapter by lazy { AnswerSheetAdapter() }
    var showOrDismissListener: OnSheetShowOrDismissListener? = null
    var itemClick: OnSheetClickListener? = null
    // Handle returned by XPopup on the first showPop; whether it is null decides between building
    // the popup and reshowing it.
    private var show: BasePopupView? = null

    override fun show(): BasePopupView {
        showOrDismissListener?.onShow()

        return super.show()
    }

    override fun onDismiss() {
        showOrDismissListener?.onDismiss()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_layout_answer_sheet
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val manager = GridLayoutManager(context, 5)
        rvAnswerSheet.layoutManager = manager
        rvAnswerSheet.adapter = adapter
        // A tap does nothing, not even dismissing, unless itemClick is set.
        adapter.setOnItemClickListener { adapter, view, position ->
            itemClick?.run {
                (adapter.data[position] as AnswerSheetData).run {
                    onClick(this, position)
                }
                show!!.dismiss()

            }
        }
    }

    // Only the map's values are kept, in the map's iteration order, so the positions passed to
    // listeners are list indexes, not map keys.
    fun showData(data: Map<Int, AnswerSheetData>) {
        val dataList = mutableListOf<AnswerSheetData>()
        for (item in data) {
            dataList.add(item.value)
        }
        adapter.setNewData(dataList)
    }

    fun showPop(view: View) {
        if (show != null) {

            show()
        } else {
            show = XPopup.Builder(context)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .popupWidth(ScreenUtils.getScreenWidth())
                .atView(
                    view
                )
                .asCustom(
                    this@AnswerSheetPop
                )
                .show()
        }


    }

    interface OnSheetClickListener {
        fun onClick(data: AnswerSheetData, position: Int)
    }

    interface OnSheetShowOrDismissListener {
        fun onShow()
        fun onDismiss()
    }

}
