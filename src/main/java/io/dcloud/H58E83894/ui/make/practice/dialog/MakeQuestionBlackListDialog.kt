/*
 * Shows a centered XPopup notice and reports through a public ICallBack<Boolean>, which the caller
 * sets before calling showPop. The submit button reports onSuccess(true) but neither dismisses nor
 * clears the callback, so each tap reports again. beforeDismiss reports onFail on every dismissal,
 * including one that follows a submit. onDestroy drops the callback.
 */
package io.dcloud.H58E83894.ui.make.practice.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.callback.ICallBack

class MakeQuestionBlackListDialog(
    context: Context
) : CenterPopupView(context) {
    var callBack: ICallBack<Boolean>? = null

    override fun initPopupContent() {
        super.initPopupContent()
        // Tapping submit leaves the popup open, so closing it is up to whoever receives the
        // callback.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            callBack?.onSuccess(true)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_question_black_list_tip
    fun showPop() {
        // Outside touches do not close the popup and no soft keyboard is opened; asCustom(this)
        // shows this same instance.
        XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView) {

                }

                override fun onDismiss(popupView: BasePopupView) {

                }

                // Returning false does not consume the back press, so XPopup's default back
                // handling still applies.
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return false
                }

                override fun onCreated(popupView: BasePopupView) {

                }

                override fun beforeShow(popupView: BasePopupView) {

                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    callBack?.onFail()
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onKeyBoardStateChanged(
                    popupView: BasePopupView?,
                    height: Int
                ) {
                }

            }).asCustom(this).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (callBack != null) {
            callBack = null
        }
    }
}
