/*
 * Shows a one-button dialog whose commit button dismisses it and reports onSuccess(true) through
 * the callback passed to getInstance. The callback is nulled right after reporting and again in
 * onDestroyView, so a second tap or a later teardown reports nothing.
 */
package io.dcloud.H58E83894.ui.make.practice.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.ui.common.BaseDialog

class ParsingReviewDialog : BaseDialog() {
    private var callBack: ICallBack<Boolean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // Here dismiss runs before the report, the reverse of the order in AddWeChatTipDialog.
            dismiss()
            callBack?.onSuccess(true)
            callBack = null
        }
    }


    companion object {
        fun getInstance(callBack: ICallBack<Boolean>): ParsingReviewDialog {
            val parsingReviewDialog = ParsingReviewDialog()
            parsingReviewDialog.callBack = callBack
            return parsingReviewDialog
        }
    }

    override fun getContentViewLayId(): Int = R.layout.dialog_parsing_review

    override fun onDestroyView() {
        super.onDestroyView()
        if (callBack != null) {
            callBack = null
        }
    }
}
