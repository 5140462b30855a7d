/*
 * Offers two choices, reply and copy, and reports them as onSuccess(true) and onSuccess(false) on
 * the callback given to getInstance. Whichever button is tapped first clears the callback after
 * reporting, so the other button then does nothing, and onDestroyView clears it too. No result is
 * reported if the dialog closes without a tap.
 */
package io.dcloud.H58E83894.ui.make.practice.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.ui.common.BaseDialog

class QuestionDiscussTipDialog : BaseDialog() {
    private var callBack: ICallBack<Boolean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_reply).setOnClickListener {
            callBack?.onSuccess(true)
            dismiss()
            callBack = null
        }
        // Copy reports false, and the caller can tell the two choices apart only by this flag.
        requireView().findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            dismiss()
            callBack?.onSuccess(false)
            callBack = null
        }
    }


    companion object {
        fun getInstance(callBack: ICallBack<Boolean>): QuestionDiscussTipDialog {
            val questionDiscussTipDialog = QuestionDiscussTipDialog()
            questionDiscussTipDialog.callBack = callBack
            return questionDiscussTipDialog
        }
    }

    override fun getContentViewLayId(): Int = R.layout.dialog_question_discuss_tip

    override fun onDestroyView() {
        super.onDestroyView()
        if (callBack != null) {
            callBack = null
        }
    }
}
