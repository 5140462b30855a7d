/*
 * Shows a drop-down list of sort and difficulty filters under a tapped view, laid out three per
 * row. Callers pass the selected id, the items and a listener to initData, then call showView;
 * when the popup content is built, the list is bound to an adapter. Tapping an item reports its
 * order and difficulty types, stores the new selected id and closes the popup, and closing also
 * tells the listener.
 */
package io.dcloud.H58E83894.weiget.orderfilterview

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.enums.PopupType

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.data.make.practice.PraticeOrderQuestionFilterBean
import io.dcloud.H58E83894.ui.make.practice.adapter.OrderQuestionFilterAdapter

/**
 * Des:排序筛选弹框
 */
class OrderSelectPop(context: Context) : AttachPopupView(context) {
    /**
     * mSelectId 默认排序ID
     * mData 弹框展示Data
     * mListener Data返回
     */

    private var mSelectId = 0
    private var mData: List<PraticeOrderQuestionFilterBean>? = null
    private var mListener: OnOrderSelectDataListener? = null
    private lateinit var recyclerFilter: RecyclerView

    private var filterAdaper: OrderQuestionFilterAdapter? = null


    /**
     * Finds the grid and gives it three columns before initContent binds the items, because
     * initContent reads recyclerFilter.
     */
    protected override fun initPopupContent() {
        super.initPopupContent()
        recyclerFilter = findViewById(R.id.recycler_filter)
        recyclerFilter.layoutManager = GridLayoutManager(context, 3)
        recyclerFilter.setHasFixedSize(true)
        recyclerFilter.isNestedScrollingEnabled = false
        initContent()
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.layout_order_select
    }

    /**
     * 初始化Data
     */
    fun initData(selectId: Int, data: List<PraticeOrderQuestionFilterBean>, listener: OnOrderSelectDataListener): OrderSelectPop {
        // Must run before the popup content is built, since initContent only binds the list when
        // mData is set; it returns this so the call can chain into showView.
        mSelectId = selectId
        mData = data
        mListener = listener
        return this

    }

    private fun initContent() {
        // With no data the list gets no adapter, so there is nothing to tap.
        mData?.let {
            filterAdaper = OrderQuestionFilterAdapter(context, it)
            recyclerFilter.adapter = filterAdaper
            filterAdaper?.setSelected(mSelectId)
            filterAdaper?.setOnItemClickListener { view, position ->
                val bean = filterAdaper!!.adapterData[position] as PraticeOrderQuestionFilterBean
                mListener?.onSelect(bean.orderType, bean.difficultyType)
                // Example: an item with orderType 0 and difficultyType 3 stores 3, and an item
                // with orderType 2 stores 2 whatever its difficulty; the stored id only reaches
                // the adapter when initContent runs again.
                mSelectId = when (bean.orderType) {
                    0 -> bean.difficultyType
                    else -> bean.orderType
                }
                dismiss()
            }
        }
    }


    override fun dismiss() {
        // The listener hears onDismiss before the popup closes, so after a tap it gets onSelect
        // first and then onDismiss.
        mListener?.onDismiss()
        super.dismiss()
    }

    private var basePopupView: BasePopupView? = null

    /**
     * 展示弹框
     * view 触发弹框View
     */
    fun showView(view: View) {
        // Only the first call builds the popup at the given view; later calls reuse it through
        // show(), so their view argument is not used.
        if (basePopupView != null) {
            show()
        } else {
            basePopupView = XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.AttachView)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(view)// 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .asCustom(this)
                    .show()
        }
    }

    interface OnOrderSelectDataListener {

        fun onSelect(orderType: Int, difficult: Int)

        fun onDismiss()
    }
}
