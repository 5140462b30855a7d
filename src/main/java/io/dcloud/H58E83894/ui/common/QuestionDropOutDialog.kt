/*
 * Confirmation dialog asking whether to quit a question session. Tapping continue only dismisses
 * it. Tapping drop out reports true to the callback, then dismisses. The callback is set through
 * getInstance and cleared when the dialog is destroyed.
 */
package io.dcloud.H58E83894.ui.common

import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.callback.ICallBack

class QuestionDropOutDialog : BaseDialog() {

    /**
     * Stays null for a dialog built without getInstance, so drop out then only dismisses.
     */
    var callback: ICallBack<Boolean>? = null

    companion object {
        fun getInstance(callback: ICallBack<Boolean>): QuestionDropOutDialog {
            val dropOutDialog = QuestionDropOutDialog()
            dropOutDialog.callback = callback
            return dropOutDialog
        }
    }

    override fun getContentViewLayId(): Int = R.layout.dialog_question_drop_out

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.findViewById<TextView>(R.id.tv_continue)!!.setOnClickListener {
            dismiss()
        }
        getView()?.findViewById<TextView>(R.id.tv_drop_out)!!.setOnClickListener {
            // The callback only ever receives true; continuing never notifies it.
            callback?.onSuccess(true)
            dismiss()
        }
    }

    override fun onDestroy() {
        // Dropping the reference here stops the destroyed dialog from holding on to the caller.
        super.onDestroy()
        if (callback != null)
            callback = null
    }
}
