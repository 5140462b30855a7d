/*
 * Shows a tip dialog whose "go login" text closes the dialog and reports true to the callback set
 * through getInstance. The callback is released when the dialog's view is destroyed.
 */
package io.dcloud.H58E83894.ui.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.ui.common.BaseDialog

class AlreadyRegisterTipDialog : BaseDialog() {



    companion object {
        fun getInstance(callBack : ICallBack<Boolean>): AlreadyRegisterTipDialog {
            val dialog = AlreadyRegisterTipDialog()
            dialog.callBack = callBack
            return dialog
        }
    }

    var callBack : ICallBack<Boolean> ?= null

    override fun getContentViewLayId(): Int = R.layout.dialog_already_register_tip

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_go_login).setOnClickListener{
            dismiss()
            callBack?.onSuccess(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the callback on view teardown, so the dialog no longer holds it and later taps
        // cannot reach it.
        callBack?.let{
            callBack = null
        }
    }

}
